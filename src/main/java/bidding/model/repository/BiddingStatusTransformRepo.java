/*
 * Transition-table repository: given a category, a current status and an operation, it finds the
 * transform row that names the next status.
 */
package bidding.model.repository;

import bidding.model.po.BiddingStatusCategory;
import bidding.model.po.BiddingStatusTransform;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface BiddingStatusTransformRepo extends JpaRepository<BiddingStatusTransform, String>, JpaSpecificationExecutor<BiddingStatusTransform> {
    /**
     * Returns null for an undefined transition and does not filter on isDelete.
     */
    BiddingStatusTransform findByCategoryAndCurrentStatusAndOperation(BiddingStatusCategory category, String currentStatus, String operation);
}
