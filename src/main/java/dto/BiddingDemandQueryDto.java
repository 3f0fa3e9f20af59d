/*
 * Demand row returned by queries: codes, name, SKU, unit, status, integer quantity and a
 * BigDecimal budget.
 */
package dto;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

@Data
public class BiddingDemandQueryDto implements Serializable {
    private String id;
    private String demandCode;
    private String demandName;
    private String sku;
    private String unit;
    private String status;
    private Integer num;
    private BigDecimal budget;
}
