/*
 * Operation entry for a role, status and module; getBiddingShowTitle returns only the
 * operationName values.
 */
package dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class JcbdRoleOperationDto implements Serializable {
    private String roleCode;
    private String status;
    private String module;
    private String operationCode;
    private String operationName;
    private Integer showIndex;
}
