/*
 * Declares a single lookup returning the largest bidding code as a string.
 */
package api.query;

public interface BiddingCodeRuleApi {
    String findMaxBiddingCode();
}
