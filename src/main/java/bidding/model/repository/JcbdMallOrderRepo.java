/*
 * Mall order repository with a single lookup by order number and a list of the mall orders under
 * one bidding order id.
 */
package bidding.model.repository;

import java.util.List;
import bidding.model.po.JcbdMallOrder;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface JcbdMallOrderRepo extends JpaRepository<JcbdMallOrder, String>, JpaSpecificationExecutor<JcbdMallOrder> {
    JcbdMallOrder findByOrderNoAndIsDelete(String orderNo, Boolean isDelete);
    List<JcbdMallOrder> findByJcbdOrderIdAndIsDelete(String jcbdOrderId, Boolean isDelete);
}
