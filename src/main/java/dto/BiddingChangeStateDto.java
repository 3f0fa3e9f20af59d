/*
 * State-change request; ApiTestBase.change sends a bidding number and an operation.
 */
package dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class BiddingChangeStateDto implements Serializable {
    private String biddingNo;
    private String status;
    private String operation;
}
