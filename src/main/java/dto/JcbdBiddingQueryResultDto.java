/*
 * Bidding search result row with id, code, name, status, and response start and end times.
 */
package dto;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class JcbdBiddingQueryResultDto implements Serializable {
    private String id;
    private String biddingCode;
    private String biddingName;
    private String status;
    private Date timeStartResponse;
    private Date timeEndResponse;
}
