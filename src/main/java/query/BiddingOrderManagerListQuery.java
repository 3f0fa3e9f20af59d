/*
 * Order list filters by bidding code, order number, provider and status, without paging fields.
 */
package query;

import java.io.Serializable;

import lombok.Data;

@Data
public class BiddingOrderManagerListQuery implements Serializable {
    private String biddingCode;
    private String orderNo;
    private String providerId;
    private String status;
}
