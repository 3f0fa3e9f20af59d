/*
 * Exposes one lookup that returns the largest bidding code as a String.
 */
package bidding.service.service.query;

public interface BiddingCodeRuleService {
    /**
     * 获取最大编号
     * @return
     */
    String findMaxBiddingCode();

}
