/*
 * Declares the conformity-review operations on a bidding: a paged audit list built from a query
 * object, review info per demand code and auditor, saving audit data, and three per-bidding checks
 * that answer a Boolean or Integer inside BaseResponse.
 */
package api;

import dto.BiddingConformReviewAuditListDTO;
import dto.BiddingConformityAuditDTO;
import dto.BiddingConformityReviewInfoDTO;
import java.util.List;
import org.springframework.data.domain.Page;
import query.BiddingConformityReviewAuditListQuery;
import sinomall.global.common.response.BaseResponse;

public interface BiddingConformityReviewApi {
    BaseResponse<Page<BiddingConformReviewAuditListDTO>> getBiddingConformityReviewAuditList(BiddingConformityReviewAuditListQuery biddingConformityReviewAuditListQuery);
    BaseResponse<List<BiddingConformityReviewInfoDTO>> getBiddingConformityReviewInfo(String demandCode, String auditorId);
    /**
     * Returns a raw BaseResponse, so the save gives callers no typed payload.
     */
    BaseResponse saveBiddingConformityReviewAuditData(BiddingConformityAuditDTO conformityAudit);
    BaseResponse<Boolean> isBiddingConformityReviewAuditComplished(String biddingCode, String auditorId, String email);
    BaseResponse<Boolean> isLastBiddingConformityReviewSubmit(String biddingCode);
    BaseResponse<Integer> getBiddingComformanceAuditAvailableCount(String biddingCode);
}
