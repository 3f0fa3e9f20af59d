/*
 * Conformance check repository with lookups by conformance, provider and group member, plus a
 * count of checks whose provider response is still live.
 */
package bidding.model.repository;

import org.springframework.data.jpa.repository.Query;
import java.util.List;
import bidding.model.po.JcbdConformanceCheck;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface JcbdConformanCheckRepo extends JpaRepository<JcbdConformanceCheck, String>, JpaSpecificationExecutor<JcbdConformanceCheck> {
    JcbdConformanceCheck findFirstByBiddingConformanceIdAndProviderIdAndBiddingGroupMemberId(String conformanceId, String providerId, String biddingGroupMemberId);
    List<JcbdConformanceCheck> findByBiddingConformanceBiddingCodeAndBiddingGroupMemberIdAndEmail(String biddingCode, String biddingGroupMemberId, String email);
    /**
     * A null email drops the email condition. The paths to biddingConformance and
     * jcbdProviderConformanceResp are inner joins, so checks without those rows are not counted.
     */
    @Query("select count(c) from JcbdConformanceCheck c where c.biddingConformance.biddingCode = ?1 and c.biddingGroupMemberId = ?2 and (?3 is null or c.email = ?3) and c.jcbdProviderConformanceResp.isDelete = false")
    long countLiveChecks(String biddingCode, String biddingGroupMemberId, String email);
}
