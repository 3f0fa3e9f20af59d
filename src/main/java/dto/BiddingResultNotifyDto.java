/*
 * Result notice text for one supplier of a bidding, with both names included.
 */
package dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class BiddingResultNotifyDto implements Serializable {
    private String biddingCode;
    private String biddingName;
    private String supplierId;
    private String supplierName;
    private String notice;
}
