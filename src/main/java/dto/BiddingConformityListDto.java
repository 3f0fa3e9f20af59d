/*
 * List row for conformance work, with bidding code, name, status and response end time.
 */
package dto;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class BiddingConformityListDto implements Serializable {
    private String biddingCode;
    private String biddingName;
    private String status;
    private Date timeEndResponse;
}
