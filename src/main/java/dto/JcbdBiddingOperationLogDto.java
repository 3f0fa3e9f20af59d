/*
 * Log entry recording an operation on a bidding, its operator id, content and creation time.
 */
package dto;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class JcbdBiddingOperationLogDto implements Serializable {
    private String id;
    private String biddingNo;
    private String operation;
    private String operatorId;
    private String content;
    private Date createTime;
}
