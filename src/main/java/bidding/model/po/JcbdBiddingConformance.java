package bidding.model.po;

import javax.persistence.Entity;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@Entity
public class JcbdBiddingConformance extends BaseEntity {
    private String jcbdBiddingDemandId;
    private String biddingCode;
    private String content;
}
