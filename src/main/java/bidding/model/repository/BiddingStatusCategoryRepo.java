/*
 * Status category repository that adds a lookup by code to standard CRUD.
 */
package bidding.model.repository;

import bidding.model.po.BiddingStatusCategory;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface BiddingStatusCategoryRepo extends JpaRepository<BiddingStatusCategory, String>, JpaSpecificationExecutor<BiddingStatusCategory> {
    /**
     * Returns null when no code matches; duplicate codes cause an exception.
     */
    BiddingStatusCategory findByCode(String code);
}
