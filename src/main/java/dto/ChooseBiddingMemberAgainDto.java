/*
 * Group member selection entry; ApiTestBase.members sends one per member id, with a derived email.
 */
package dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class ChooseBiddingMemberAgainDto implements Serializable {
    private String biddingNo;
    private String memberId;
    private String memberName;
    private String email;
}
