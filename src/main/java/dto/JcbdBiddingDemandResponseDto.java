/*
 * A supplier's response to one demand, with SKU, price, stock and conformance answers.
 */
package dto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

@Data
public class JcbdBiddingDemandResponseDto implements Serializable {
    private String id;
    private String jcbdBiddingDemandId;
    private String demandCode;
    private String biddingCode;
    private String providerId;
    private String sku;
    private String status;
    private BigDecimal price;
    private Integer stock;
    /**
     * ApiTestBase.answer fills one entry per demand conformance, setting conformanceId to that
     * conformance's id.
     */
    private List<JcbdProviderConformanceRespDto> conformanceResps;
}
