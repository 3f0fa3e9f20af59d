/*
 * Supplier order list filters; the supplier order service feeds all three into its order filter.
 */
package query;

import java.io.Serializable;

import lombok.Data;

@Data
public class BiddingSupplierOrderManagerListQuery implements Serializable {
    private String supplierId;
    private String biddingCode;
    private String status;
}
