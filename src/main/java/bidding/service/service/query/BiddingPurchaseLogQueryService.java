/*
 * Lists the purchase-log DTOs that belong to one bidding demand id.
 */
package bidding.service.service.query;

import dto.JcbdBiddingPurchaseLogDto;

import java.util.List;

public interface BiddingPurchaseLogQueryService {

    List<JcbdBiddingPurchaseLogDto> findByJcbdBiddingDemandId(String biddingDemandId);

}
