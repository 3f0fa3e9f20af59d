/*
 * Exposes the demand-code rule queries over Motan RPC. Each call goes straight to
 * BdDemandCodeRuleService and its result is returned unchanged, with no checks or conversion here.
 */
package bidding.service.apiimpl.query;

import api.query.BdDemandCodeRuleApi;

import bidding.service.service.query.BdDemandCodeRuleService;

import com.weibo.api.motan.config.springsupport.annotation.MotanService;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * @description: 竞价需求编码规则信息查询服务
 **/
@MotanService
public class BdDemandCodeRuleApiImpl implements BdDemandCodeRuleApi {

    @Autowired
    BdDemandCodeRuleService bdDemandCodeRuleService;

    @Override
    public String findMaxBemandCode() {
        return bdDemandCodeRuleService.findMaxBemandCode();
    }

    @Override
    public Integer findDemandCountByBid(String biddingId) {
        // The bidding id is forwarded as given, so a null or empty id reaches the service
        // unchanged.
        return bdDemandCodeRuleService.findDemandCountByBid(biddingId);
    }
}
