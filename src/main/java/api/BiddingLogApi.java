/*
 * Declares void writes for bidding operation logs, one or many, and for a list of purchase logs.
 */
package api;

import dto.JcbdBiddingOperationLogDto;
import dto.JcbdBiddingPurchaseLogDto;
import java.util.List;

public interface BiddingLogApi {
    void saveBiddingOperationLog(JcbdBiddingOperationLogDto biddingOperationLogDto);
    void saveBiddingOperationLogs(List<JcbdBiddingOperationLogDto> biddingOperationLogDtoList);
    void savePurchaseLog(List<JcbdBiddingPurchaseLogDto> purchaseLogDtos);
}
