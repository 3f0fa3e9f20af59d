/*
 * Flag plus bidding order number and bidding code for an order.
 */
package dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class BiddingOrderAffiliationDto implements Serializable {
    private Boolean isBiddingOrder;
    private String biddingOrderNo;
    private String biddingCode;
}
