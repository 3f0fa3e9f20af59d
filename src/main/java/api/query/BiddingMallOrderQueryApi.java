/*
 * Declares mall-order reads and status changes, keyed mostly by order number.
 */
package api.query;

import dto.BiddingOrderInfoDto;
import dto.JcbdMallOrderDto;
import java.util.List;

public interface BiddingMallOrderQueryApi {
    List<JcbdMallOrderDto> findByJcbdOrderId(String jcbdOrderId);
    /**
     * Takes the status before the order number; both are strings, so swapped arguments would still
     * compile.
     */
    JcbdMallOrderDto updateStatusByOrderNo(String status, String orderNo);
    JcbdMallOrderDto deleteJcbdMallOrderByOrderNo(String orderNo);
    BiddingOrderInfoDto getOrderInfoByOrderNo(String orderNo);
    JcbdMallOrderDto findByOrderNo(String orderNo);
    void updateStatusAndSupplierStatus(String mallOrderNo, String status, String supplierOrderStatus);
    void cancelPurchaseLogOrder(String orderNo);
}
