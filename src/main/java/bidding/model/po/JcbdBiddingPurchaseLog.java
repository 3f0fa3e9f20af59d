/*
 * Entity recording a purchase against a bidding demand: SKU, provider, order number, status,
 * quantity and price.
 */
package bidding.model.po;

import java.math.BigDecimal;

import javax.persistence.Entity;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@Entity
public class JcbdBiddingPurchaseLog extends BaseEntity {
    private String jcbdBiddingDemandId;
    private String biddingCode;
    private String sku;
    private String providerId;
    private String orderNo;
    private String status;
    private Integer num;
    private BigDecimal price;
}
