/*
 * Declares lookups of the largest demand code and a bidding's demand count.
 */
package api.query;

public interface BdDemandCodeRuleApi {
    String findMaxBemandCode();
    Integer findDemandCountByBid(String biddingId);
}
