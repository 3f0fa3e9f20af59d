/*
 * Bidding order for one provider, with batch number, status, a BigDecimal total price and a list
 * of JcbdMallOrderDto entries.
 */
package dto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

@Data
public class JcbdOrderDto implements Serializable {
    private String id;
    private String jcbdBiddingId;
    private String biddingCode;
    private String orderNo;
    private String batchNo;
    private String providerId;
    private String providerName;
    private String status;
    private BigDecimal totalPrice;
    private List<JcbdMallOrderDto> mallOrders;
}
