/*
 * Per-supplier conformance review rows; its fields match BiddingConformAuditSupplierDTO field for
 * field.
 */
package dto;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class BiddingConformityReviewInfoDTO implements Serializable {
    private String supplierId;
    private String supplierName;
    private String demandResponseId;
    private List<BiddingConformAuditInfoDTO> auditInfos;
}
