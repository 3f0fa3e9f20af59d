/*
 * One member's vote for a supplier; ApiTestBase.vote fills every field except email.
 */
package dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class VoteDetailDto implements Serializable {
    private String biddingNo;
    private String memberId;
    private String email;
    private String supplierId;
}
