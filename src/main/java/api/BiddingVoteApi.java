/*
 * Declares bidding vote operations: random supplier confirmation, casting a vote, and listing vote
 * results by bidding number.
 */
package api;

import dto.VoteDetailDto;
import dto.VoteQueryResultDto;
import java.util.List;
import sinomall.global.common.response.BaseResponse;

public interface BiddingVoteApi {
    BaseResponse randomConfirmSupplier(String biddingCode);
    BaseResponse voteSelectionSupplier(VoteDetailDto voteDetailDto);
    List<VoteQueryResultDto> voteDetailsQuery(String biddingNo);
}
