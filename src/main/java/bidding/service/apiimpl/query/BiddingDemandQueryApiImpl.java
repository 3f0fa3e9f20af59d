/*
 * Serves over Motan RPC the lookups of bidding demands by bidding id or by bidding code. Each key
 * goes straight to BiddingDemandQueryService unchanged and its list is returned as is.
 */
package bidding.service.apiimpl.query;

import api.query.BiddingDemandApi;

import bidding.service.service.query.BiddingDemandQueryService;

import com.weibo.api.motan.config.springsupport.annotation.MotanService;

import dto.JcbdBiddingDemandDto;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * @description: 竞价需求查询服务
 **/
@MotanService
public class BiddingDemandQueryApiImpl implements BiddingDemandApi {

    @Autowired
    BiddingDemandQueryService biddingDemandQueryService;


    @Override
    public List<JcbdBiddingDemandDto> findByJcbdBiddingIdAndIsDelete(String jcbdBiddingId) {
        return biddingDemandQueryService.findByJcbdBiddingIdAndIsDelete(jcbdBiddingId);
    }

    @Override
    public List<JcbdBiddingDemandDto> findByJcbdBiddingCodeAndIsDelete(String biddingCode) {
        // Keyed by bidding code rather than by the bidding id used above.
        return biddingDemandQueryService.findByJcbdBiddingCodeAndIsDelete(biddingCode);
    }
}
