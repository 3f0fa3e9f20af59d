/*
 * Repository for temporary order lines, queried by bidding code with or without a batch number, or
 * by a set of SKUs.
 */
package bidding.model.repository;

import java.util.List;
import bidding.model.po.JcbdTempOrder;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface JcbdTempOrderRepo extends JpaRepository<JcbdTempOrder, String>, JpaSpecificationExecutor<JcbdTempOrder> {
    /**
     * Used when a real order is saved, to stamp its order number onto the temporary lines of one
     * bidding batch.
     */
    List<JcbdTempOrder> findByBiddingCodeAndBatchNoAndIsDelete(String biddingCode, String batchNo, Boolean isDelete);
    /**
     * Used to check whether the given SKUs already sit on live temporary lines.
     */
    List<JcbdTempOrder> findBySkuInAndIsDelete(List<String> skus, Boolean isDelete);
    List<JcbdTempOrder> findByBiddingCodeAndIsDelete(String biddingCode, Boolean isDelete);
}
