package bidding.service.service.query;

import dto.BiddingOrderInfoDto;
import dto.JcbdMallOrderDto;

import java.util.List;

/**
 * Mall orders linked to bidding orders, keyed by middle-platform order number or merchant order
 * number. Several methods here also update or delete data. The update and delete by order number
 * each return a JcbdMallOrderDto.
 */
public interface BiddingMallOrderQueryService {

    /**
     * Returns a List, so one bidding order id can map to several mall orders.
     */
    List<JcbdMallOrderDto> findByJcbdOrderId(String jcbdOrderId);


    /**
     * 根据中台订单号更新订单状态。
     *
     * @param erpOrderNo 中台订单号.
     * @param status     订单状态.
     * @return 更新后的订单对象.
     */
    JcbdMallOrderDto updateStatusByOrderNo(String erpOrderNo,String status);


    /**
     * 删除招采订单关联的商城订单，根据商家订单号
     *
     * @param orderNo 商家订单号.
     */
    JcbdMallOrderDto deleteJcbdMallOrderByOrderNo(String orderNo);


    /**
     * Looks up by orderNo but returns a BiddingOrderInfoDto rather than a JcbdMallOrderDto.
     */
    BiddingOrderInfoDto getOrderInfoByOrderNo(String orderNo);



    /**
     * 查询多供方订单关联的商城订单
     * @param orderNo 订单编号
     * @return 订单信息
     */
    JcbdMallOrderDto findByOrderNo(String orderNo);


    /**
     * 根据中台订单号更新中台订单状态供应链订单状态.
     * @param erpOrderNo 中台订单号.
     * @param status     订单状态.
     * @param scmOrderStatus  供应链状态.
     *
     */
    void updateStatusAndSupplierStatus(String erpOrderNo,String status,String scmOrderStatus);


    /**
     * 根据中台订单号更新临时批次
     * @param erpOrderNo
     */
    void cancelPurchaseLogOrder(String erpOrderNo);



}
