/*
 * Answers the demo student query over Motan RPC by handing the query to DemoQueryService and
 * returning its DTO unchanged, with no wrapper or checks.
 */
package bidding.service.apiimpl.query;

import api.query.DemoQueryApi;

import bidding.service.service.query.DemoQueryService;

import com.weibo.api.motan.config.springsupport.annotation.MotanService;

import dto.DemoStudentDto;

import org.springframework.beans.factory.annotation.Autowired;

import query.DemoQuery;

@MotanService
public class DemoQueryApiImpl implements DemoQueryApi {
    @Autowired
    DemoQueryService demoQueryService;
    @Override
    public DemoStudentDto queryStudent(DemoQuery query) {
        return demoQueryService.queryStudent(query);
    }
}
