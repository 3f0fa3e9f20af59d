/*
 * One supplier's whole response to a bidding, with one entry per demand as ApiTestBase.answer
 * builds it.
 */
package dto;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class SupplierBiddingResponseDto implements Serializable {
    private String biddingNo;
    private String supplierId;
    private List<JcbdBiddingDemandResponseDto> responses;
}
