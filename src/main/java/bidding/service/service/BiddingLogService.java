/*
 * Contract for persisting bidding operation logs, one at a time or as a list, and purchase logs as
 * a list. Every method returns void, so callers get no saved records or status back.
 */
package bidding.service.service;

import dto.JcbdBiddingOperationLogDto;
import dto.JcbdBiddingPurchaseLogDto;

import java.util.List;

public interface BiddingLogService {
    /**
     * 保存竞标单的操作记录
     *
     * @param operationLogDto
     */
    void saveBiddingOperationLog(JcbdBiddingOperationLogDto operationLogDto);

    /**
     * 批量保存竞标单的操作
     *
     * @param operationLogDtoList
     */
    void saveBiddingOperationLogs(List<JcbdBiddingOperationLogDto> operationLogDtoList);

    void savePurchaseLog(List<JcbdBiddingPurchaseLogDto> purchaseList);
}
