/*
 * Declares one lookup of purchase logs by bidding demand id.
 */
package api.query;

import dto.JcbdBiddingPurchaseLogDto;
import java.util.List;

public interface BiddingPurchaseLogApi {
    List<JcbdBiddingPurchaseLogDto> findByJcbdBiddingDemandId(String biddingDemandId);
}
