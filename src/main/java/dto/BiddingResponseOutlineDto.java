/*
 * Response outline per demand and supplier, with status, price and an accord flag for conformance.
 */
package dto;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

@Data
public class BiddingResponseOutlineDto implements Serializable {
    private String demandCode;
    private String demandName;
    private String supplierId;
    private String supplierName;
    private String status;
    private BigDecimal price;
    private Boolean accord;
}
