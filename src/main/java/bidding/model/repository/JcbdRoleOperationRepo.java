/*
 * Repository listing the operations attached to roles; every finder sorts by showIndex ascending,
 * the Spring Data default direction.
 */
package bidding.model.repository;

import java.util.List;

import bidding.model.po.JcbdRoleOperation;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface JcbdRoleOperationRepo extends JpaRepository<JcbdRoleOperation, String>, JpaSpecificationExecutor<JcbdRoleOperation> {
    List<JcbdRoleOperation> findByRoleCodeAndStatusAndIsDeleteOrderByShowIndex(String roleCode, String status, Boolean isDelete);
    /**
     * Accepts several role codes at once and, unlike the other two finders, applies no status
     * filter.
     */
    List<JcbdRoleOperation> findByRoleCodeInAndIsDeleteOrderByShowIndex(List<String> roleCodes, Boolean isDelete);
    /**
     * Same filter as the single-role finder, further narrowed to one module.
     */
    List<JcbdRoleOperation> findByRoleCodeAndStatusAndModuleAndIsDeleteOrderByShowIndex(String roleCode, String status, String module, Boolean isDelete);
}
