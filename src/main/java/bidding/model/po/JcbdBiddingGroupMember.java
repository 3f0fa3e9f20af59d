/*
 * Entity for a member of a bidding's group, identified by member id and email, with a
 * conformanceSubmit flag that starts false.
 */
package bidding.model.po;

import javax.persistence.Entity;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@Entity
public class JcbdBiddingGroupMember extends BaseEntity {
    private String jcbdBiddingId;
    private String biddingCode;
    private String memberId;
    private String memberName;
    private String email;
    private String status;
    private Boolean conformanceSubmit = false;
}
