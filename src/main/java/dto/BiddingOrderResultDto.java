/*
 * Result row pairing a bidding with a supplier and that supplier's total price.
 */
package dto;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

@Data
public class BiddingOrderResultDto implements Serializable {
    private String biddingCode;
    private String biddingName;
    private String supplierId;
    private String supplierName;
    private BigDecimal totalPrice;
}
