/*
 * Purchase log repository with list lookups by demand id or by order number, each filtered by the
 * soft-delete flag.
 */
package bidding.model.repository;

import java.util.List;
import bidding.model.po.JcbdBiddingPurchaseLog;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface JcbdBiddingPurchaseLogRepo extends JpaRepository<JcbdBiddingPurchaseLog, String>, JpaSpecificationExecutor<JcbdBiddingPurchaseLog> {
    List<JcbdBiddingPurchaseLog> findByJcbdBiddingDemandIdAndIsDelete(String jcbdBiddingDemandId, Boolean isDelete);
    /**
     * Returns an empty list, not null, when an order has no logs.
     */
    List<JcbdBiddingPurchaseLog> findByOrderNoAndIsDelete(String orderNo, Boolean isDelete);
}
