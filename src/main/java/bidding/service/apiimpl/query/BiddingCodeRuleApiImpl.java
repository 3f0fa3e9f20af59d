/*
 * Publishes the bidding-code rule lookup as a Motan RPC service whose one method returns whatever
 * BiddingCodeRuleService reports as the maximum bidding code.
 */
package bidding.service.apiimpl.query;

import api.query.BiddingCodeRuleApi;

import bidding.service.service.query.BiddingCodeRuleService;

import com.weibo.api.motan.config.springsupport.annotation.MotanService;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * @description: 竞价单编码规则查询接口
 **/
@MotanService
public class BiddingCodeRuleApiImpl implements BiddingCodeRuleApi {

    @Autowired
    BiddingCodeRuleService biddingCodeRuleService;

    @Override
    public String findMaxBiddingCode() {
        return biddingCodeRuleService.findMaxBiddingCode();
    }
}
