/*
 * Lookup key for one supplier's response to a demand.
 */
package query;

import java.io.Serializable;

import lombok.Data;

@Data
public class BiddingDemandRespQuery implements Serializable {
    private String demandCode;
    private String supplierId;
}
