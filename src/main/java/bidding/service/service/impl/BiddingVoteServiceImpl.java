/*
 * Runs the member vote that picks a bidding's winning supplier. voteSelectionSupplier records at
 * most one vote per member for the bidding's current voteNo. voteDetailsQuery counts that round's
 * votes per supplier, highest first. randomConfirmSupplier takes the tally and draws one supplier
 * at random among those tied for the top count. It then confirms the bidding through
 * BiddingMainService and sets isWin on every live provider row of the bidding.
 */
package bidding.service.service.impl;

import bidding.model.po.JcbdBdProvider;
import bidding.model.po.JcbdBidding;
import bidding.model.po.JcbdVoteDetail;
import bidding.model.repository.JcbdBdProviderRepo;
import bidding.model.repository.JcbdBiddingGroupMemberRepo;
import bidding.model.repository.JcbdBiddingRepo;
import bidding.model.repository.JcbdVoteDetailRepo;
import bidding.service.service.BiddingMainService;
import bidding.service.service.BiddingVoteService;

import dto.BiddingChangeStateDto;
import dto.BiddingStateResponseDto;
import dto.VoteDetailDto;
import dto.VoteQueryResultDto;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

import sinomall.global.common.response.BaseResponse;

@Service
public class BiddingVoteServiceImpl implements BiddingVoteService {

    @Autowired
    BiddingMainService biddingMainService;
    @Autowired
    JcbdBiddingRepo jcbdBiddingRepo;
    @Autowired
    JcbdBdProviderRepo jcbdBdProviderRepo;
    @Autowired
    JcbdVoteDetailRepo jcbdVoteDetailRepo;
    @Autowired
    JcbdBiddingGroupMemberRepo jcbdBiddingGroupMemberRepo;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse randomConfirmSupplier(String biddingNo) {
        List<VoteQueryResultDto> votes = voteDetailsQuery(biddingNo);
        if (votes.isEmpty()) {
            return BaseResponse.fail("no votes in bidding " + biddingNo);
        }
        // The tally is sorted by count, highest first, so the tied leaders are the first `tied`
        // entries. Example: counts 3, 3, 1 give tied 2, and index 0 or 1 is drawn with equal
        // chance; a single leader gives tied 1 and is always chosen.
        long tied = votes.stream().filter(v -> v.getVoteCount().equals(votes.get(0).getVoteCount())).count();
        String supplierId = votes.get(ThreadLocalRandom.current().nextInt((int) tied)).getSupplierId();
        BiddingChangeStateDto change = new BiddingChangeStateDto();
        change.setBiddingNo(biddingNo);
        change.setOperation("CONFIRM");
        // The bidding is moved with CONFIRM before any winner flag is written. If the move is
        // refused, the transaction is set rollback-only and no flag changes.
        BiddingStateResponseDto state = biddingMainService.changeBiddingState(change);
        if (!state.getSuccess()) {
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return BaseResponse.fail(state.getMessage());
        }
        // The chosen supplier gets isWin true and every other live provider row of the bidding
        // gets false.
        jcbdBdProviderRepo.findByJcbdBiddingBiddingCodeAndIsDelete(biddingNo, false).forEach(p -> p.setIsWin(supplierId.equals(p.getProviderId())));
        return BaseResponse.success(supplierId);
    }

    /**
     * Checks run in this order: the bidding exists, the supplier is in it, the member is in its
     * group, and the member has not voted in the current round. The first failure is returned and
     * nothing is saved.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse voteSelectionSupplier(VoteDetailDto dto) {
        JcbdBidding bidding = jcbdBiddingRepo.findByBiddingCodeAndIsDelete(dto.getBiddingNo(), false);
        if (bidding == null) {
            return BaseResponse.fail("bidding " + dto.getBiddingNo() + " not found");
        }
        if (jcbdBdProviderRepo.findByJcbdBiddingBiddingCodeAndProviderIdAndIsDelete(dto.getBiddingNo(), dto.getSupplierId(), false) == null) {
            return BaseResponse.fail("supplier " + dto.getSupplierId() + " not in bidding " + dto.getBiddingNo());
        }
        if (jcbdBiddingGroupMemberRepo.findFirstByBiddingCodeAndMemberIdAndIsDelete(dto.getBiddingNo(), dto.getMemberId(), false) == null) {
            return BaseResponse.fail("member " + dto.getMemberId() + " not in bidding " + dto.getBiddingNo());
        }
        // Only votes carrying the bidding's current voteNo are counted, so a member's votes from
        // another round do not block a new vote.
        if (jcbdVoteDetailRepo.countByBiddingCodeAndMemberIdAndVoteNoAndIsDelete(dto.getBiddingNo(), dto.getMemberId(), bidding.getVoteNo(), false) > 0) {
            return BaseResponse.fail("member " + dto.getMemberId() + " already voted");
        }
        JcbdVoteDetail vote = new JcbdVoteDetail();
        vote.setBiddingCode(dto.getBiddingNo());
        vote.setMemberId(dto.getMemberId());
        vote.setEmail(dto.getEmail());
        vote.setProviderId(dto.getSupplierId());
        // Stamping the round number ties the vote to the round that voteDetailsQuery counts.
        vote.setVoteNo(bidding.getVoteNo());
        jcbdVoteDetailRepo.save(vote);
        return BaseResponse.success(null);
    }

    /**
     * Returns an empty list when the bidding is missing or deleted. Live votes of the current
     * round are grouped by supplier id and counted. Each group looks up the supplier's name, which
     * is left null when no live provider row matches.
     */
    @Override
    public List<VoteQueryResultDto> voteDetailsQuery(String biddingNo) {
        List<VoteQueryResultDto> result = new ArrayList<>();
        JcbdBidding bidding = jcbdBiddingRepo.findByBiddingCodeAndIsDelete(biddingNo, false);
        if (bidding == null) {
            return result;
        }
        jcbdVoteDetailRepo.findByBiddingCodeAndVoteNoAndIsDelete(biddingNo, bidding.getVoteNo(), false).stream()
                .collect(Collectors.groupingBy(JcbdVoteDetail::getProviderId, Collectors.counting())).forEach((supplierId, count) -> {
                    VoteQueryResultDto dto = new VoteQueryResultDto();
                    JcbdBdProvider provider = jcbdBdProviderRepo.findByJcbdBiddingBiddingCodeAndProviderIdAndIsDelete(biddingNo, supplierId, false);
                    dto.setSupplierId(supplierId);
                    dto.setSupplierName(provider == null ? null : provider.getProviderName());
                    dto.setVoteCount(count.intValue());
                    result.add(dto);
                });
        // Sorts by count, highest first, which randomConfirmSupplier depends on. Suppliers with
        // equal counts keep the iteration order of the HashMap built by groupingBy, and that order
        // is not defined.
        result.sort((a, b) -> b.getVoteCount() - a.getVoteCount());
        return result;
    }
}
