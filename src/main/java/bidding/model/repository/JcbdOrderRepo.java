/*
 * Spring Data JPA repository for bid orders keyed by a String id. The explicit query reaches an
 * order through its mall-order link. The derived finders select by order number, bidding code or
 * bidding id, always together with the soft-delete flag.
 */
package bidding.model.repository;

import org.springframework.data.jpa.repository.Query;
import java.util.List;
import bidding.model.po.JcbdOrder;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface JcbdOrderRepo extends JpaRepository<JcbdOrder, String>, JpaSpecificationExecutor<JcbdOrder> {
    /**
     * Joins each mall-order row to its order through jcbdOrderId and requires both rows to be
     * undeleted, so a deleted link hides an otherwise live order.
     */
    @Query("select o from JcbdOrder o, JcbdMallOrder m where m.jcbdOrderId = o.id and m.orderNo = ?1 and m.isDelete = false and o.isDelete = false")
    JcbdOrder findLiveByMallOrderNo(String mallOrderNo);
    JcbdOrder findByOrderNoAndIsDelete(String orderNo, Boolean isDelete);
    /**
     * Counts live orders with this number whose status differs from the given one;
     * findTempOrderBySkus uses it to exclude terminated orders.
     */
    long countByOrderNoAndStatusNotAndIsDelete(String orderNo, String status, Boolean isDelete);
    List<JcbdOrder> findByBiddingCodeAndIsDelete(String biddingCode, Boolean isDelete);
    List<JcbdOrder> findByJcbdBiddingIdAndIsDelete(String jcbdBiddingId, Boolean isDelete);
}
