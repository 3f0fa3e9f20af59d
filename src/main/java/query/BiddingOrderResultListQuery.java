/*
 * Result list filters by bidding code, bidding name and supplier id.
 */
package query;

import java.io.Serializable;

import lombok.Data;

@Data
public class BiddingOrderResultListQuery implements Serializable {
    private String biddingCode;
    private String biddingName;
    private String supplierId;
}
