/*
 * Per-demand outline of a supplier response: demand data, budget, offered price and whether a
 * response exists.
 */
package dto;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

@Data
public class BiddingResponseDemandOutlineDto implements Serializable {
    private String demandCode;
    private String demandName;
    private String sku;
    private Integer num;
    private BigDecimal budget;
    private BigDecimal price;
    private Boolean responded;
}
