/*
 * Paged filter for a supplier's demands within one bidding number.
 */
package query;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class SupplierBiddingDamandQuery extends PageQuery {
    private String biddingNo;
    private String supplierId;
}
