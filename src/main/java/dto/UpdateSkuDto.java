/*
 * Request naming a bidding, a supplier, a demand and a new SKU value.
 */
package dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class UpdateSkuDto implements Serializable {
    private String biddingNo;
    private String supplierId;
    private String demandCode;
    private String sku;
}
