/*
 * Temporary order line per demand in a batch, with SKU, provider, order number, quantity and
 * price.
 */
package dto;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

@Data
public class JcbdTempOrderDto implements Serializable {
    private String id;
    private String biddingCode;
    private String batchNo;
    private String demandCode;
    private String sku;
    private String providerId;
    private String orderNo;
    private Integer num;
    private BigDecimal price;
}
