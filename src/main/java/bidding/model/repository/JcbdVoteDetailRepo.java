/*
 * Repository of individual vote records, counted per bidding, member and vote round or listed per
 * bidding and round.
 */
package bidding.model.repository;

import java.util.List;
import bidding.model.po.JcbdVoteDetail;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface JcbdVoteDetailRepo extends JpaRepository<JcbdVoteDetail, String>, JpaSpecificationExecutor<JcbdVoteDetail> {
    /**
     * A result above zero means the member already voted in that round; the round number comes
     * from the bidding's voteNo counter.
     */
    long countByBiddingCodeAndMemberIdAndVoteNoAndIsDelete(String biddingCode, String memberId, Integer voteNo, Boolean isDelete);
    List<JcbdVoteDetail> findByBiddingCodeAndVoteNoAndIsDelete(String biddingCode, Integer voteNo, Boolean isDelete);
}
