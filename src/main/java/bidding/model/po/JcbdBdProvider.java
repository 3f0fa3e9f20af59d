/*
 * Entity linking a provider to one bidding through a many-to-one reference, with a status and an
 * isWin flag that starts false.
 */
package bidding.model.po;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@Entity
public class JcbdBdProvider extends BaseEntity {
    @ManyToOne
    private JcbdBidding jcbdBidding;
    private String providerId;
    private String providerName;
    private String status;
    private Boolean isWin = false;
}
