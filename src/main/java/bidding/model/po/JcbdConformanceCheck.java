/*
 * Entity for one group member's check of a provider's conformance response, linked many-to-one
 * both to the conformance item and to the provider's response.
 */
package bidding.model.po;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@Entity
public class JcbdConformanceCheck extends BaseEntity {
    @ManyToOne
    private JcbdBiddingConformance biddingConformance;
    @ManyToOne
    private JcbdProviderConformanceResp jcbdProviderConformanceResp;
    private String providerId;
    private String biddingGroupMemberId;
    private String email;
    private String conformanceNo;
    private String status;
}
