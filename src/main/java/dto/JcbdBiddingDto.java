/*
 * Bidding header with status, response window, counters and provider list; ApiTestBase.draft sends
 * only a name and providers, then reads biddingCode from the saved result.
 */
package dto;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import lombok.Data;

@Data
public class JcbdBiddingDto implements Serializable {
    private String id;
    private String biddingCode;
    private String biddingName;
    private String status;
    private String purchaserId;
    private String resultRemark;
    private Date timeStartResponse;
    private Date timeEndResponse;
    private Integer openNo;
    private Integer voteNo;
    private Integer groupCheckNo;
    private List<JcbdBdProviderDto> providers;
}
