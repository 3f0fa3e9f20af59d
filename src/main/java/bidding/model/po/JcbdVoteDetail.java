/*
 * Entity for one vote by a group member for a provider in a bidding.
 */
package bidding.model.po;

import javax.persistence.Entity;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@Entity
public class JcbdVoteDetail extends BaseEntity {
    private String biddingCode;
    private String memberId;
    private String email;
    private String providerId;
    private Integer voteNo;
}
