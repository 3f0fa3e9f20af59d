/*
 * Entity for a temporary order line grouped by bidding code and batch number, with demand, SKU,
 * provider, quantity and price.
 */
package bidding.model.po;

import java.math.BigDecimal;

import javax.persistence.Entity;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@Entity
public class JcbdTempOrder extends BaseEntity {
    private String biddingCode;
    private String batchNo;
    private String demandCode;
    private String sku;
    private String providerId;
    private String orderNo;
    private Integer num;
    private BigDecimal price;
}
