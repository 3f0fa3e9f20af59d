/*
 * Audit request for a bidding; ApiTestBase.audit fills only biddingNo and auditStatus.
 */
package dto;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class BiddingAuditDTO implements Serializable {
    private String biddingNo;
    private String auditStatus;
    private String supplierId;
    private List<String> demandCodes;
}
