/*
 * Entity for one operation log entry on a bidding number, with operator, content and creation
 * time.
 */
package bidding.model.po;

import java.util.Date;

import javax.persistence.Entity;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@Entity
public class JcbdBiddingOperationLog extends BaseEntity {
    private String biddingNo;
    private String operation;
    private String operatorId;
    private String content;
    private Date createTime;
}
