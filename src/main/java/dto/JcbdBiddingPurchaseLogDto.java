/*
 * Purchase record per demand and provider, with SKU, order number, status, quantity and BigDecimal
 * price.
 */
package dto;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

@Data
public class JcbdBiddingPurchaseLogDto implements Serializable {
    private String id;
    private String jcbdBiddingDemandId;
    private String biddingCode;
    private String sku;
    private String providerId;
    private String orderNo;
    private String status;
    private Integer num;
    private BigDecimal price;
}
