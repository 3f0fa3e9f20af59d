/*
 * Repository for suppliers' answers to conformance items, keyed by a String id; rows are looked up
 * per conformance and demand response, listed per demand response, or counted per bidding.
 */
package bidding.model.repository;

import java.util.List;

import bidding.model.po.JcbdProviderConformanceResp;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface JcbdProviderConformanceRespRepo extends JpaRepository<JcbdProviderConformanceResp, String>, JpaSpecificationExecutor<JcbdProviderConformanceResp> {
    /**
     * Returns a single entity, so Spring Data raises an error if more than one row matches the
     * pair and flag.
     */
    JcbdProviderConformanceResp findByConformanceIdAndDemandResponseIdAndIsDelete(String conformanceId, String demandResponseId, Boolean isDelete);
    /**
     * The review service compares this total with one auditor's check count to decide whether that
     * auditor has finished.
     */
    long countByBiddingCodeAndIsDelete(String biddingCode, Boolean isDelete);
    List<JcbdProviderConformanceResp> findByDemandResponseIdAndIsDelete(String demandResponseId, Boolean isDelete);
}
