/*
 * Entity holding conformance content for one demand of a bidding, stored as a large object.
 */
package bidding.model.po;

import javax.persistence.Entity;
import javax.persistence.Lob;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@Entity
public class JcbdBiddingConformance extends BaseEntity {
    private String jcbdBiddingDemandId;
    private String biddingCode;
    @Lob
    private String content;
}
