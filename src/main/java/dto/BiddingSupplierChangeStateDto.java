/*
 * State-change request scoped to one supplier within a bidding.
 */
package dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class BiddingSupplierChangeStateDto implements Serializable {
    private String biddingNo;
    private String supplierId;
    private String operation;
}
