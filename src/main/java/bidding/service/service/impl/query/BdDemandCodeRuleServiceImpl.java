/*
 * Thin query service over the demand code rule repository: both methods forward to it and return
 * its result unchanged, with no transaction, caching or conversion of their own.
 */
package bidding.service.service.impl.query;

import bidding.model.repository.BdDemandCodeRuleRepo;
import bidding.service.service.query.BdDemandCodeRuleService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BdDemandCodeRuleServiceImpl implements BdDemandCodeRuleService {

    private static final Logger log = LoggerFactory.getLogger(BdDemandCodeRuleServiceImpl.class);
    @Autowired
    BdDemandCodeRuleRepo bdDemandCodeRuleRepo;
    /**
     * 功能描述
     * 查询当前最大需求编号
     * @return java.lang.String
     */
    @Override
    public String findMaxBemandCode() {
        return bdDemandCodeRuleRepo.findMaxDemandCode();
    }

    /**
     * The bidding id is passed through as given, and the count comes back as the repository's
     * Integer.
     */
    @Override
    public Integer findDemandCountByBid(String biddingId) {
        return bdDemandCodeRuleRepo.findDemandCountByBid(biddingId);
    }


}
