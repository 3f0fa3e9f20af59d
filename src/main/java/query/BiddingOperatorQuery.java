/*
 * Bidding code and role code, read by getOperatorBiddingOperateByBiddingCode.
 */
package query;

import java.io.Serializable;

import lombok.Data;

@Data
public class BiddingOperatorQuery implements Serializable {
    private String biddingCode;
    private String roleCode;
}
