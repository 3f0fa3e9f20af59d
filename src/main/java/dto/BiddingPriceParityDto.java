/*
 * Price comparison view: a bidding's code and name with one BiddingSupplierDTO per supplier.
 */
package dto;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class BiddingPriceParityDto implements Serializable {
    private String biddingCode;
    private String biddingName;
    private List<BiddingSupplierDTO> suppliers;
}
