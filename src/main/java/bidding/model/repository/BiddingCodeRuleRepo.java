/*
 * Returns the largest bidding code in string order over all rows, deleted ones included, or null
 * if there are none.
 */
package bidding.model.repository;

import bidding.model.po.JcbdBidding;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.Repository;

public interface BiddingCodeRuleRepo extends Repository<JcbdBidding, String> {
    @Query("select max(b.biddingCode) from JcbdBidding b")
    String findMaxBiddingCode();
}
