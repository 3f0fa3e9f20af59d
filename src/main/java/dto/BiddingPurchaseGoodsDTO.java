/*
 * Goods line for one demand: SKU, supplier id, integer quantity and BigDecimal price.
 */
package dto;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

@Data
public class BiddingPurchaseGoodsDTO implements Serializable {
    private String demandCode;
    private String demandName;
    private String sku;
    private String supplierId;
    private Integer num;
    private BigDecimal price;
}
