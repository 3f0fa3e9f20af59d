/*
 * List row for conformance review audits: bidding code, name, status and a submitted flag.
 */
package dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class BiddingConformReviewAuditListDTO implements Serializable {
    private String biddingCode;
    private String biddingName;
    private String status;
    private Boolean submitted;
}
