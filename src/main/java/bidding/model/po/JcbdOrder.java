/*
 * Entity for a bidding order placed with one provider, identified by order and batch number, and
 * carrying status and total price.
 */
package bidding.model.po;

import java.math.BigDecimal;

import javax.persistence.Entity;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@Entity
public class JcbdOrder extends BaseEntity {
    private String jcbdBiddingId;
    private String biddingCode;
    private String orderNo;
    private String batchNo;
    private String providerId;
    private String providerName;
    private String status;
    private BigDecimal totalPrice;
}
