/*
 * Demand response row combining demand data with a supplier's SKU, price and stock; budget and
 * price are BigDecimal.
 */
package dto;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

@Data
public class DemandResponseQueryDto implements Serializable {
    private String demandCode;
    private String demandName;
    private String supplierId;
    private String sku;
    private Integer num;
    private BigDecimal budget;
    private BigDecimal price;
    private Integer stock;
}
