/*
 * Conformance audit submission for one demand of a bidding by an auditor, holding per-supplier
 * audit rows.
 */
package dto;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class BiddingConformityAuditDTO implements Serializable {
    private String biddingNo;
    private String demandCode;
    private String auditorId;
    private String email;
    private List<BiddingConformAuditSupplierDTO> suppliers;
}
