/*
 * Entity for one demand line of a bidding, with SKU, quantity and budget; the response repository
 * multiplies num by response prices.
 */
package bidding.model.po;

import java.math.BigDecimal;

import javax.persistence.Entity;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@Entity
public class JcbdBiddingDemand extends BaseEntity {
    private String jcbdBiddingId;
    private String biddingCode;
    private String demandCode;
    private String demandName;
    private String sku;
    private String unit;
    private String status;
    private Integer num;
    private BigDecimal budget;
}
