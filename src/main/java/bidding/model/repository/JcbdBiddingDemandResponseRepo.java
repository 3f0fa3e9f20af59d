/*
 * Demand response repository with derived lookups by demand code, bidding code and provider, in
 * list and paged forms, plus one JPQL total of a provider's offer.
 */
package bidding.model.repository;

import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Page;

import java.util.List;
import org.springframework.data.jpa.repository.Query;
import java.math.BigDecimal;
import bidding.model.po.JcbdBiddingDemandResponse;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface JcbdBiddingDemandResponseRepo extends JpaRepository<JcbdBiddingDemandResponse, String>, JpaSpecificationExecutor<JcbdBiddingDemandResponse> {
    /**
     * Returns one result per demand and provider; two matching responses from one provider for the
     * same demand would throw.
     */
    JcbdBiddingDemandResponse findByDemandCodeAndProviderIdAndIsDelete(String demandCode, String providerId, Boolean isDelete);
    List<JcbdBiddingDemandResponse> findByDemandCodeAndIsDelete(String demandCode, Boolean isDelete);
    Page<JcbdBiddingDemandResponse> findByBiddingCodeAndProviderIdAndIsDelete(String biddingCode, String providerId, Boolean isDelete, Pageable pageable);
    List<JcbdBiddingDemandResponse> findByBiddingCodeAndIsDelete(String biddingCode, Boolean isDelete);
    Page<JcbdBiddingDemandResponse> findByBiddingCodeAndIsDelete(String biddingCode, Boolean isDelete, Pageable pageable);
    List<JcbdBiddingDemandResponse> findByBiddingCodeAndProviderIdAndIsDelete(String biddingCode, String providerId, Boolean isDelete);
    /**
     * Joins each live response to its live demand by id and sums price times demand quantity. For
     * example, prices 2.50 and 4.00 with quantities 10 and 3 give 25.00 + 12.00 = 37.00. Returns
     * null when no rows match.
     */
    @Query("select sum(r.price * d.num) from JcbdBiddingDemandResponse r, JcbdBiddingDemand d where r.jcbdBiddingDemandId = d.id and r.biddingCode = ?1 and r.providerId = ?2 and r.isDelete = false and d.isDelete = false")
    BigDecimal sumPriceTimesNum(String biddingCode, String providerId);
}
