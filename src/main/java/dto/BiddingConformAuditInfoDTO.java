/*
 * One conformance audit row pairing a compliance item with a supplier response, their contents,
 * the audit status and an accord flag.
 */
package dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class BiddingConformAuditInfoDTO implements Serializable {
    private String complianceId;
    private String complianceIdSupplierResponse;
    private String auditStatus;
    private String content;
    private String responseContent;
    private Boolean isAccord;
}
