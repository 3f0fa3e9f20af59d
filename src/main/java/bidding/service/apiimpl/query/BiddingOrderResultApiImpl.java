/*
 * Publishes the history list of bidding orders over Motan RPC. Unlike the other query APIs here,
 * it delegates to BiddingOrderResultService from the bidding.service.service package.
 */
package bidding.service.apiimpl.query;

import api.query.BiddingOrderResultApi;

import bidding.service.service.BiddingOrderResultService;

import com.weibo.api.motan.config.springsupport.annotation.MotanService;

import dto.BiddingOrderResultDto;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

import query.BiddingOrderResultListQuery;

/**
 * @description: 竞价订单历史记录接口实现类
 **/
@MotanService
public class BiddingOrderResultApiImpl implements BiddingOrderResultApi {

    @Autowired
    BiddingOrderResultService biddingOrderResultService;

    @Override
    public Page<BiddingOrderResultDto> getBiddingOrderResultList(BiddingOrderResultListQuery biddingOrderResultListQuery, Pageable pageable) {
        // The list query and Pageable go to the service unchanged, and its Page is returned as is.
        return biddingOrderResultService.getBiddingOrderResultList(biddingOrderResultListQuery, pageable);
    }
}
