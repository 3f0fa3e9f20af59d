/*
 * Order outline with bidding name, provider name, status, total price and a count of mall orders.
 */
package dto;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

@Data
public class BiddingOrderOutlineInfoDto implements Serializable {
    private String orderNo;
    private String biddingCode;
    private String biddingName;
    private String providerName;
    private String status;
    private BigDecimal totalPrice;
    private Integer mallOrderCount;
}
