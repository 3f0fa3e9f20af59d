/*
 * Supplier column for price comparison, with a total price and a map of BigDecimal prices keyed by
 * string.
 */
package dto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Map;

import lombok.Data;

@Data
public class BiddingSupplierDTO implements Serializable {
    private String supplierId;
    private String supplierName;
    private String status;
    private BigDecimal totalPrice;
    private Map<String, BigDecimal> prices;
}
