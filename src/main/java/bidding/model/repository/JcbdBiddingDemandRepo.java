/*
 * Demand repository with lookups by bidding code, bidding id, demand code or id, each taking the
 * soft-delete flag to match.
 */
package bidding.model.repository;

import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Page;
import java.util.List;
import bidding.model.po.JcbdBiddingDemand;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface JcbdBiddingDemandRepo extends JpaRepository<JcbdBiddingDemand, String>, JpaSpecificationExecutor<JcbdBiddingDemand> {
    List<JcbdBiddingDemand> findByBiddingCodeAndIsDelete(String biddingCode, Boolean isDelete);
    /**
     * Paged overload of the list query; the Pageable sets page, size and sort.
     */
    Page<JcbdBiddingDemand> findByBiddingCodeAndIsDelete(String biddingCode, Boolean isDelete, Pageable pageable);
    List<JcbdBiddingDemand> findByJcbdBiddingIdAndIsDelete(String jcbdBiddingId, Boolean isDelete);
    /**
     * Single-result lookups return null when absent and fail if several rows with that flag share
     * the key.
     */
    JcbdBiddingDemand findByDemandCodeAndIsDelete(String demandCode, Boolean isDelete);
    JcbdBiddingDemand findByIdAndIsDelete(String id, Boolean isDelete);
}
