/*
 * Entity for a bidding with its code, name, status, purchaser and response window; its three
 * counters start at zero.
 */
package bidding.model.po;

import java.util.Date;

import javax.persistence.Entity;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@Entity
public class JcbdBidding extends BaseEntity {
    private String biddingCode;
    private String biddingName;
    private String status;
    private String purchaserId;
    private String resultRemark;
    private Date timeStartResponse;
    private Date timeEndResponse;
    private Integer openNo = 0;
    private Integer voteNo = 0;
    private Integer groupCheckNo = 0;
}
