/*
 * Exposes supplier selection by vote or by random confirmation over Motan RPC, passing each call
 * to BiddingVoteService.
 */
package bidding.service.apiimpl;

import api.BiddingVoteApi;

import bidding.service.service.BiddingVoteService;

import com.weibo.api.motan.config.springsupport.annotation.MotanService;

import dto.VoteDetailDto;
import dto.VoteQueryResultDto;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

import sinomall.global.common.response.BaseResponse;

@MotanService
public class BiddingVoteApiImpl implements BiddingVoteApi {

    @Autowired
    BiddingVoteService biddingVoteService;

    /**
     * Only a bidding code goes in; the selection itself is made by the service.
     */
    @Override
    public BaseResponse randomConfirmSupplier(String biddingCode) {
        return biddingVoteService.randomConfirmSupplier(biddingCode);
    }

    @Override
    public BaseResponse voteSelectionSupplier(VoteDetailDto voteDetailDto) {
        return biddingVoteService.voteSelectionSupplier(voteDetailDto);
    }

    /**
     * Returns a bare list rather than a BaseResponse, so callers get no status field.
     */
    @Override
    public List<VoteQueryResultDto> voteDetailsQuery(String biddingNo) {
        return biddingVoteService.voteDetailsQuery(biddingNo);
    }


}
