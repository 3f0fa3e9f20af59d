/*
 * Group member of a bidding with a contact email, a status and a flag for conformance submission.
 */
package dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class JcbdBiddingGroupMemberDto implements Serializable {
    private String id;
    private String jcbdBiddingId;
    private String biddingCode;
    private String memberId;
    private String memberName;
    private String email;
    private String status;
    private Boolean conformanceSubmit;
}
