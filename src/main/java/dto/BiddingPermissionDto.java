/*
 * Bidding header plus the JcbdRoleOperationDto operations a role may perform at its status.
 */
package dto;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class BiddingPermissionDto implements Serializable {
    private String biddingCode;
    private String biddingName;
    private String status;
    private List<JcbdRoleOperationDto> operations;
}
