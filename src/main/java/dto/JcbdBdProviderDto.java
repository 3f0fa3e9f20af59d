/*
 * Provider entry of a bidding; ApiTestBase.draft builds these with only providerId set.
 */
package dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class JcbdBdProviderDto implements Serializable {
    private String id;
    private String providerId;
    private String providerName;
    private String status;
    private Boolean isWin;
}
