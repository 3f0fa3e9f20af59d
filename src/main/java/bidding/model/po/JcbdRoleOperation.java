/*
 * Entity listing the operations available to a role code by status and module, with showIndex
 * giving display order.
 */
package bidding.model.po;

import javax.persistence.Entity;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@Entity
public class JcbdRoleOperation extends BaseEntity {
    private String roleCode;
    private String status;
    private String module;
    private String operationCode;
    private String operationName;
    private Integer showIndex;
}
