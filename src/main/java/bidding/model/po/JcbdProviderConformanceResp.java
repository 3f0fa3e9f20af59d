/*
 * Entity for a provider's response to one conformance item, with large-object content and an
 * isAccord flag that starts null.
 */
package bidding.model.po;

import javax.persistence.Entity;
import javax.persistence.Lob;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@Entity
public class JcbdProviderConformanceResp extends BaseEntity {
    private String conformanceId;
    private String demandResponseId;
    private String biddingCode;
    private String providerId;
    @Lob
    private String content;
    private Boolean isAccord;
}
