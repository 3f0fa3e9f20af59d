/*
 * Row of the order management list, with provider id and name, status and a BigDecimal total
 * price.
 */
package dto;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

@Data
public class BiddingOrderMangerDto implements Serializable {
    private String orderNo;
    private String biddingCode;
    private String providerId;
    private String providerName;
    private String status;
    private BigDecimal totalPrice;
}
