/*
 * Paged filter for an auditor's conformance review list by bidding code and status.
 */
package query;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BiddingConformityReviewAuditListQuery extends PageQuery {
    private String auditorId;
    private String biddingCode;
    private String status;
}
