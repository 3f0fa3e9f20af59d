/*
 * Provider repository whose derived queries navigate the jcbdBidding relation to filter by bidding
 * code and by bidding deletion.
 */
package bidding.model.repository;

import bidding.model.po.JcbdBdProvider;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface JcbdBdProviderRepo extends JpaRepository<JcbdBdProvider, String>, JpaSpecificationExecutor<JcbdBdProvider> {
    List<JcbdBdProvider> findByJcbdBiddingBiddingCodeAndIsDelete(String biddingCode, Boolean isDelete);
    /**
     * Checks the deletion flag on both the provider row and its bidding.
     */
    List<JcbdBdProvider> findByProviderIdAndIsDeleteAndJcbdBiddingIsDelete(String providerId, Boolean isDelete, Boolean biddingIsDelete);
    /**
     * findFirst returns one winner even if several rows match, in unspecified order.
     */
    JcbdBdProvider findFirstByJcbdBiddingBiddingCodeAndIsWinAndIsDelete(String biddingCode, Boolean isWin, Boolean isDelete);
    /**
     * Single result: null when absent, and an exception if duplicates exist.
     */
    JcbdBdProvider findByJcbdBiddingBiddingCodeAndProviderIdAndIsDelete(String biddingCode, String providerId, Boolean isDelete);
    List<JcbdBdProvider> findByJcbdBiddingBiddingCodeAndStatusAndIsDelete(String biddingCode, String status, Boolean isDelete);
}
