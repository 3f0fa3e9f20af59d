/*
 * Entity naming a status category by code and name; status transform rows reference it.
 */
package bidding.model.po;

import javax.persistence.Entity;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@Entity
public class BiddingStatusCategory extends BaseEntity {
    private String code;
    private String name;
}
