package bidding.service.service;

import dto.VoteDetailDto;
import dto.VoteQueryResultDto;

import java.util.List;

import sinomall.global.common.response.BaseResponse;

/**
 * randomConfirmSupplier picks who is voted on and voteSelectionSupplier records a vote.
 * voteDetailsQuery returns a bare list, not a BaseResponse.
 */
public interface BiddingVoteService {
    /**
     * 随机确定被投票人
     * @param biddingNo
     */
    BaseResponse randomConfirmSupplier(String biddingNo);


    /**
     * 真实的投票逻辑
     * @param dto
     * @return
     */
    BaseResponse voteSelectionSupplier(VoteDetailDto dto);

    /**
     * 评审详情查询
     * @param biddingNo
     * @return
     */
    List<VoteQueryResultDto> voteDetailsQuery(String biddingNo);
}
