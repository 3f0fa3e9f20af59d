/*
 * Supplier-side order list row; BiddingSupplierOrderManagerServiceImpl maps order entities into it
 * with Orika.
 */
package dto;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

@Data
public class BiddingSupplierOrderMangerDto implements Serializable {
    private String orderNo;
    private String biddingCode;
    private String status;
    private BigDecimal totalPrice;
}
