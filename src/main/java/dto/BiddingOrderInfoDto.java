/*
 * Order summary linking a bidding order number and a mall order number to bidding, provider,
 * status and total.
 */
package dto;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

@Data
public class BiddingOrderInfoDto implements Serializable {
    private String orderNo;
    private String mallOrderNo;
    private String biddingCode;
    private String providerId;
    private String status;
    private BigDecimal totalPrice;
}
