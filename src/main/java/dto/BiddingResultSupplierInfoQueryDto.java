/*
 * Supplier offer for one demand: supplier id and name, SKU, price and integer stock.
 */
package dto;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

@Data
public class BiddingResultSupplierInfoQueryDto implements Serializable {
    private String demandCode;
    private String supplierId;
    private String supplierName;
    private String sku;
    private BigDecimal price;
    private Integer stock;
}
