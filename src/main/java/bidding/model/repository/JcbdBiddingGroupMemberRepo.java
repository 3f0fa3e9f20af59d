/*
 * Group member repository covering the members of a bidding, single-member lookups and a count of
 * conformance submissions.
 */
package bidding.model.repository;

import java.util.List;
import bidding.model.po.JcbdBiddingGroupMember;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface JcbdBiddingGroupMemberRepo extends JpaRepository<JcbdBiddingGroupMember, String>, JpaSpecificationExecutor<JcbdBiddingGroupMember> {
    /**
     * Matches a member id across all biddings and returns whichever row comes first.
     */
    JcbdBiddingGroupMember findFirstByMemberIdAndIsDelete(String memberId, Boolean isDelete);
    List<JcbdBiddingGroupMember> findByBiddingCodeAndIsDelete(String biddingCode, Boolean isDelete);
    /**
     * With conformanceSubmit true and isDelete false, counts the members of a bidding who have
     * submitted; returns 0, not null, when none match.
     */
    long countByBiddingCodeAndConformanceSubmitAndIsDelete(String biddingCode, Boolean conformanceSubmit, Boolean isDelete);
    JcbdBiddingGroupMember findFirstByBiddingCodeAndMemberIdAndIsDelete(String biddingCode, String memberId, Boolean isDelete);
    JcbdBiddingGroupMember findByEmailAndJcbdBiddingIdAndIsDelete(String email, String jcbdBiddingId, Boolean isDelete);
}
