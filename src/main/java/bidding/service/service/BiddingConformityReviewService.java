/*
 * Declares the conformity-review operations. Every method wraps its result in BaseResponse except
 * the supplier bidding search at the end, which returns a bare Page.
 */
package bidding.service.service;

import dto.BiddingConformReviewAuditListDTO;
import dto.BiddingConformityAuditDTO;
import dto.BiddingConformityReviewInfoDTO;
import dto.JcbdBiddingQueryDto;
import dto.JcbdBiddingQueryResultDto;

import java.util.List;

import org.springframework.data.domain.Page;

import query.BiddingConformityReviewAuditListQuery;

import sinomall.global.common.response.BaseResponse;

/**
 * Conformity review of bidding demands: lists audits, saves results, and checks completion per
 * bidding code and auditor.
 */
public interface BiddingConformityReviewService {
    BaseResponse<Page<BiddingConformReviewAuditListDTO>> getBiddingConformityReviewAuditList(BiddingConformityReviewAuditListQuery query);

    BaseResponse<List<BiddingConformityReviewInfoDTO>> getBiddingConformityReviewInfo(String demandCode, String auditorId);

    BaseResponse saveBiddingConformityReviewAuditData(BiddingConformityAuditDTO conformityAudit);

    /**
     * Completion is asked per bidding code together with the auditor's id and email, so all three
     * identify whose review is being checked.
     */
    BaseResponse<Boolean> isBiddingConformityReviewAuditComplished(String biddingCode, String auditorId, String email);

    BaseResponse<Boolean> isLastBiddingConformityReviewSubmit(String biddingCode);

    /**
     * The available count comes back as an Integer inside BaseResponse, so callers read it from
     * the response payload rather than from a bare return value.
     */
    BaseResponse<Integer> getBiddingComformanceAuditAvailableCount(String biddingCode);

    Page<JcbdBiddingQueryResultDto> supplierFindJcbdBiddingByParams(JcbdBiddingQueryDto jcbdBiddingQueryDto);
}
