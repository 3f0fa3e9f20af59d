/*
 * Serves over Motan RPC the purchase records of one bidding demand, fetched by
 * BiddingPurchaseLogQueryService.
 */
package bidding.service.apiimpl.query;

import api.query.BiddingPurchaseLogApi;

import bidding.service.service.query.BiddingPurchaseLogQueryService;

import com.weibo.api.motan.config.springsupport.annotation.MotanService;

import dto.JcbdBiddingPurchaseLogDto;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * @description: 竞价采购记录查询服务内部接口
 **/
@MotanService
public class BiddingPurchaseLogQueryApiImpl implements BiddingPurchaseLogApi {

    @Autowired
    BiddingPurchaseLogQueryService biddingPurchaseLogQueryService;

    @Override
    public List<JcbdBiddingPurchaseLogDto> findByJcbdBiddingDemandId(String biddingDemandId) {
        // Keyed by the demand id, not the bidding id. The list comes back exactly as the service
        // returns it.
        return biddingPurchaseLogQueryService.findByJcbdBiddingDemandId(biddingDemandId);
    }

}
