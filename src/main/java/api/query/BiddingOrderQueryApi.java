/*
 * Declares bidding-order reads by bidding id or code, order number or row id, together with
 * purchase log and temporary order lookups and an affiliation check on a parent order number.
 */
package api.query;

import dto.BiddingOrderAffiliationDto;
import dto.BiddingOrderOutlineInfoDto;
import dto.JcbdBiddingPurchaseLogDto;
import dto.JcbdOrderDto;
import dto.JcbdTempOrderDto;
import java.util.List;
import sinomall.global.common.response.BaseResponse;

public interface BiddingOrderQueryApi {
    List<JcbdOrderDto> findByJcbdBiddingId(String jcbdBiddingId);
    List<JcbdOrderDto> findAllByBiddingCode(String biddingCode);
    List<JcbdBiddingPurchaseLogDto> findPurchaseLogs(JcbdBiddingPurchaseLogDto purchaseLogDto);
    BiddingOrderAffiliationDto checkIsBiddingOrder(String parentOrderNo);
    JcbdOrderDto findJcbdOrder(String bdOrderNo);
    List<JcbdTempOrderDto> findTempOrderByBiddingCode(String biddingCode);
    BiddingOrderOutlineInfoDto findOrderOutlineInfo(String orderNo);
    JcbdOrderDto findById(String id);
    BaseResponse queryBiddingOrderNoByMallOrderNo(String mallOrderNo);
    /**
     * Changes an order's status and returns the order DTO, although it sits among read methods.
     */
    JcbdOrderDto updateStatus(String orderNo, String status);
}
