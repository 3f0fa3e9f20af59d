/*
 * Spring Data queries used for demand code numbering and counting.
 */
package bidding.model.repository;

import bidding.model.po.JcbdBiddingDemand;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.Repository;

public interface BdDemandCodeRuleRepo extends Repository<JcbdBiddingDemand, String> {
    /**
     * Takes the max over all rows, deleted ones included, in string order; returns null when the
     * table is empty.
     */
    @Query("select max(d.demandCode) from JcbdBiddingDemand d")
    String findMaxDemandCode();

    @Query("select count(d) from JcbdBiddingDemand d where d.jcbdBiddingId = ?1 and d.isDelete = false")
    Integer findDemandCountByBid(String biddingId);
}
