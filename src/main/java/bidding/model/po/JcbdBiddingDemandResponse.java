/*
 * Entity for one provider's priced response to a demand, linked to the demand by an id string
 * rather than a mapped relation.
 */
package bidding.model.po;

import java.math.BigDecimal;

import javax.persistence.Entity;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@Entity
public class JcbdBiddingDemandResponse extends BaseEntity {
    private String jcbdBiddingDemandId;
    private String demandCode;
    private String biddingCode;
    private String providerId;
    private String sku;
    private String status;
    private BigDecimal price;
    private Integer stock;
}
