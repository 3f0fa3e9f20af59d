/*
 * Conformance repository with a lookup of the conformance items attached to one demand id,
 * filtered by the deletion flag.
 */
package bidding.model.repository;

import java.util.List;
import bidding.model.po.JcbdBiddingConformance;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface JcbdBiddingConformanceRepo extends JpaRepository<JcbdBiddingConformance, String>, JpaSpecificationExecutor<JcbdBiddingConformance> {
    /**
     * Pass false to exclude soft-deleted rows.
     */
    List<JcbdBiddingConformance> findByJcbdBiddingDemandIdAndIsDelete(String jcbdBiddingDemandId, Boolean isDelete);
}
