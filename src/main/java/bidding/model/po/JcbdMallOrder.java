/*
 * Entity for a mall order tied to a bidding order id, with two separate status fields.
 */
package bidding.model.po;

import javax.persistence.Entity;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@Entity
public class JcbdMallOrder extends BaseEntity {
    private String jcbdOrderId;
    private String orderNo;
    private String status;
    private String scmOrderStatus;
}
