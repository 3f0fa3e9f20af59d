/*
 * Declares a void save of conformity audit data, next to the BaseResponse-returning save in
 * BiddingConformityReviewService.
 */
package bidding.service.service;

import dto.BiddingConformityAuditDTO;

public interface BiddingConformityReviewTransactionalService {

    void saveBiddingConformityReviewAuditData(BiddingConformityAuditDTO conformityAudit);
}
