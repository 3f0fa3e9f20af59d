/*
 * Read-only service that returns the current maximum bidding code straight from the repository,
 * adding no transaction, conversion or check of its own.
 */
package bidding.service.service.impl.query;

import bidding.model.repository.BiddingCodeRuleRepo;
import bidding.service.service.query.BiddingCodeRuleService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BiddingCodeRuleServiceImpl implements BiddingCodeRuleService {

    private static final Logger log = LoggerFactory.getLogger(BiddingCodeRuleServiceImpl.class);

    @Autowired
    BiddingCodeRuleRepo biddingCodeRuleRepo;
    /**
     * 功能描述
     * 查询当前最大招标编号
     * @return java.lang.String
     */
    @Override
    public String findMaxBiddingCode() {
        // Whatever the repository returns, including null, reaches the caller unchanged.
        return biddingCodeRuleRepo.findMaxBiddingCode();
    }
}
