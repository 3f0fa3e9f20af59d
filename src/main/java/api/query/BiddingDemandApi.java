/*
 * Declares two demand lookups for one bidding, by bidding id or by bidding code.
 */
package api.query;

import dto.JcbdBiddingDemandDto;
import java.util.List;

public interface BiddingDemandApi {
    List<JcbdBiddingDemandDto> findByJcbdBiddingIdAndIsDelete(String jcbdBiddingId);
    List<JcbdBiddingDemandDto> findByJcbdBiddingCodeAndIsDelete(String biddingCode);
}
