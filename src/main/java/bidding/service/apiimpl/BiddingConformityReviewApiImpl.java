/*
 * Exposes conformity-review operations over Motan RPC by forwarding every call to
 * BiddingConformityReviewService and returning its BaseResponse unchanged. No argument is checked
 * or transformed here, so paging, null handling and validation live in the service. Any exception
 * the service throws reaches the RPC caller as is.
 */
package bidding.service.apiimpl;

import api.BiddingConformityReviewApi;

import bidding.service.service.BiddingConformityReviewService;

import com.weibo.api.motan.config.springsupport.annotation.MotanService;

import dto.BiddingConformReviewAuditListDTO;
import dto.BiddingConformityAuditDTO;
import dto.BiddingConformityReviewInfoDTO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;

import query.BiddingConformityReviewAuditListQuery;

import sinomall.global.common.response.BaseResponse;

/**
 * Marks the bean for export as a Motan service, so the interface methods become remotely callable.
 */
@MotanService
public class BiddingConformityReviewApiImpl implements BiddingConformityReviewApi {

    /**
     * Null until Spring calls the setter below, so an instance built with new outside the
     * container would fail on its first call.
     */
    private BiddingConformityReviewService biddingConformityReviewService;

    @Override
    public BaseResponse<Page<BiddingConformReviewAuditListDTO>> getBiddingConformityReviewAuditList(BiddingConformityReviewAuditListQuery biddingConformityReviewAuditListQuery) {
        return biddingConformityReviewService.getBiddingConformityReviewAuditList(biddingConformityReviewAuditListQuery);
    }

    @Override
    public BaseResponse<List<BiddingConformityReviewInfoDTO>> getBiddingConformityReviewInfo(String demandCode, String auditorId) {
        return biddingConformityReviewService.getBiddingConformityReviewInfo(demandCode, auditorId);
    }

    @Override
    public BaseResponse saveBiddingConformityReviewAuditData(BiddingConformityAuditDTO conformityAudit) {
        return biddingConformityReviewService.saveBiddingConformityReviewAuditData(conformityAudit);
    }

    @Override
    public BaseResponse<Boolean> isBiddingConformityReviewAuditComplished(String biddingCode, String auditorId, String email) {
        return biddingConformityReviewService.isBiddingConformityReviewAuditComplished(biddingCode, auditorId, email);
    }

    @Override
    public BaseResponse<Boolean> isLastBiddingConformityReviewSubmit(String biddingCode) {
        return biddingConformityReviewService.isLastBiddingConformityReviewSubmit(biddingCode);
    }

    @Override
    public BaseResponse<Integer> getBiddingComformanceAuditAvailableCount(String biddingCode) {
        return biddingConformityReviewService.getBiddingComformanceAuditAvailableCount(biddingCode);
    }

    /**
     * Spring injects through this private method by reflection, and keeping it private stops other
     * classes from swapping the service after startup.
     */
    @Autowired
    private void setBiddingConformityReviewService(BiddingConformityReviewService biddingConformityReviewService) {
        this.biddingConformityReviewService = biddingConformityReviewService;
    }
}
