/*
 * Demand of a bidding with quantity, a BigDecimal budget and its conformance items.
 */
package dto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

@Data
public class JcbdBiddingDemandDto implements Serializable {
    private String id;
    private String jcbdBiddingId;
    private String biddingCode;
    private String demandCode;
    private String demandName;
    private String sku;
    private String unit;
    private String status;
    private Integer num;
    private BigDecimal budget;
    /**
     * DemandMapper.map replaces this list with the stored conformance rows, and ApiTestBase.answer
     * reads their ids.
     */
    private List<JcbdBiddingConformanceDto> conformances;
}
