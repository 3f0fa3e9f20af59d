/*
 * Operation log repository with one paged lookup by bidding number.
 */
package bidding.model.repository;

import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Page;
import bidding.model.po.JcbdBiddingOperationLog;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface JcbdBiddingOperationLogRepo extends JpaRepository<JcbdBiddingOperationLog, String>, JpaSpecificationExecutor<JcbdBiddingOperationLog> {
    /**
     * Does not filter on isDelete, so soft-deleted log rows are included; ordering comes only from
     * the Pageable's sort.
     */
    Page<JcbdBiddingOperationLog> findByBiddingNo(String biddingNo, Pageable pageable);
}
