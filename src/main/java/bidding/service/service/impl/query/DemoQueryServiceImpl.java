/*
 * queryStudent ignores its query argument and returns a fixed student DTO; along the way it loads
 * every BiddingStatusTransform row and logs the list as JSON at info level.
 */
package bidding.service.service.impl.query;

import bidding.model.po.BiddingStatusTransform;
import bidding.model.repository.BiddingStatusTransformRepo;
import bidding.service.service.query.DemoQueryService;

import com.alibaba.fastjson.JSON;

import dto.DemoStudentDto;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import query.DemoQuery;

/**
 * 演示查询服务实现类
 */
@Service
public class DemoQueryServiceImpl implements DemoQueryService {

    final Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    BiddingStatusTransformRepo biddingStatusTransformRepo;

    @Override
    public DemoStudentDto queryStudent(DemoQuery demoQuery) {
        // The name, age and sex are constants, identical on every call whatever the query holds.
        DemoStudentDto demoStudentDto = new DemoStudentDto();
        demoStudentDto.setName("小明");
        demoStudentDto.setAge(15);
        demoStudentDto.setSex("男");

        // findAll reads the whole table on each call, so the cost grows with the table size.
        List<BiddingStatusTransform>  biddingStatusTransforms = biddingStatusTransformRepo.findAll();

        logger.info(JSON.toJSONString(biddingStatusTransforms));

        return demoStudentDto;
    }
}
