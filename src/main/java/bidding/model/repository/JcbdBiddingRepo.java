/*
 * Bidding repository with lookups by code, by code list, by expired status and by group
 * membership.
 */
package bidding.model.repository;

import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Page;
import org.springframework.data.jpa.repository.Query;
import bidding.model.po.JcbdBidding;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface JcbdBiddingRepo extends JpaRepository<JcbdBidding, String>, JpaSpecificationExecutor<JcbdBidding> {
    /**
     * The before comparison is strict: an end time equal to the given time is excluded.
     */
    List<JcbdBidding> findByStatusAndTimeEndResponseBeforeAndIsDelete(String status, java.util.Date time, Boolean isDelete);
    /**
     * A null code or status drops that condition. A bidding appears only if the member has a live
     * group row for its code, and because exists is used rather than a join, each bidding appears
     * once even with duplicate member rows.
     */
    @Query("select b from JcbdBidding b where b.isDelete = false and (?2 is null or b.biddingCode = ?2) and (?3 is null or b.status = ?3) and exists (select m.id from JcbdBiddingGroupMember m where m.biddingCode = b.biddingCode and m.memberId = ?1 and m.isDelete = false)")
    Page<JcbdBidding> findByGroupMember(String memberId, String biddingCode, String status, Pageable pageable);
    List<JcbdBidding> findByBiddingCodeInAndIsDelete(List<String> biddingCodes, Boolean isDelete);
    JcbdBidding findByBiddingCodeAndIsDelete(String biddingCode, Boolean isDelete);
}
