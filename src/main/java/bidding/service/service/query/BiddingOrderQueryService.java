/*
 * Reads bidding orders by bidding id, bidding code, order number or mall order number, and
 * updateStatus changes one order's status and returns the resulting DTO. Only
 * queryBiddingOrderNoByMallOrderNo wraps its result, in a raw BaseResponse, so its caller must
 * cast the payload.
 */
package bidding.service.service.query;

import dto.BiddingOrderAffiliationDto;
import dto.BiddingOrderOutlineInfoDto;
import dto.JcbdBiddingPurchaseLogDto;
import dto.JcbdOrderDto;
import dto.JcbdTempOrderDto;

import java.util.List;

import sinomall.global.common.response.BaseResponse;

public interface BiddingOrderQueryService {

    /**
     * 根据招标Id查询招标订单
     * @param jcbdBiddingId
     * @return
     */
    List<JcbdOrderDto> findByJcbdBiddingId(String jcbdBiddingId);



    List<JcbdOrderDto> findAllByBiddingCode(String biddingCode);

    /**
     * Takes a whole purchase-log DTO as its criteria rather than a single key.
     */
    List<JcbdBiddingPurchaseLogDto> findPurchaseLogs(JcbdBiddingPurchaseLogDto jcbdBiddingPurchaseLogDto);

    /**
     * 判断当前订单是不是招标单
     * @param mallOrderNo
     * @return
     */
    BiddingOrderAffiliationDto checkIsBiddingOrder(String mallOrderNo);

    /**
     * Returns a single order DTO for one order number, unlike the bidding-code lookups that return
     * lists.
     */
    JcbdOrderDto findJcbdOrder(String orderNo);

    /**
     * Lists temp orders, not bidding orders, for a bidding code.
     */
    List<JcbdTempOrderDto> findTempOrderByBiddingCode(String biddingCode);


    BiddingOrderOutlineInfoDto findOrderOutlineInfo(String orderNo);

    /**
     * 查询指定的招标订单
     *
     * @param orderId 订单编号
     * @return jcbdOrder
     */
    JcbdOrderDto findById(String orderId);



    /**
     * 根据商城订单查询招标订单
     * @param mallOrderNo mallOrderNo
     * @return
     */
    BaseResponse queryBiddingOrderNoByMallOrderNo(String mallOrderNo);


    /**
     * 更新招标订单状态
     * @param orderNo
     * @param status
     * @return
     */
    JcbdOrderDto updateStatus(String orderNo,String status);


}
