/*
 * Exposes over Motan RPC the links between bidding orders and mall orders, covering both reads and
 * state changes, all routed to BiddingMallOrderQueryService. Each call passes its arguments
 * through and returns the service's result unchanged. Only updateStatusByOrderNo passes its
 * arguments in a different order from the one in which they arrive.
 */
package bidding.service.apiimpl.query;

import api.query.BiddingMallOrderQueryApi;

import bidding.service.service.query.BiddingMallOrderQueryService;
import bidding.service.service.query.BiddingOrderQueryService;

import com.weibo.api.motan.config.springsupport.annotation.MotanService;

import dto.BiddingOrderInfoDto;
import dto.JcbdMallOrderDto;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * @description: 竞价订单和最小单元订单关联关系查询服务
 **/
@MotanService
public class BiddingMallOrderQueryApiImpl implements BiddingMallOrderQueryApi {

    @Autowired
    BiddingMallOrderQueryService biddingMallOrderQueryService;
    @Autowired
    BiddingOrderQueryService biddingOrderQueryService;


    @Override
    public List<JcbdMallOrderDto> findByJcbdOrderId(String jcbdOrderId) {
        // Lists the mall orders linked to one bidding order id.
        return biddingMallOrderQueryService.findByJcbdOrderId(jcbdOrderId);
    }

    @Override
    public JcbdMallOrderDto updateStatusByOrderNo(String status, String orderNo) {
        // The service takes the order number first, then the status.
        return biddingMallOrderQueryService.updateStatusByOrderNo(orderNo, status);
    }

    @Override
    public JcbdMallOrderDto deleteJcbdMallOrderByOrderNo(String orderNo) {
        // Returns the JcbdMallOrderDto that the service hands back from the delete call.
        return biddingMallOrderQueryService.deleteJcbdMallOrderByOrderNo(orderNo);
    }

    @Override
    public BiddingOrderInfoDto getOrderInfoByOrderNo(String orderNo) {
        return biddingMallOrderQueryService.getOrderInfoByOrderNo(orderNo);
    }

    /**
     * @description: 根据订单编号查询商城订单
     **/
    @Override
    public JcbdMallOrderDto findByOrderNo(String orderNo) {
        return biddingMallOrderQueryService.findByOrderNo(orderNo);
    }

    /**
     * @description: 根据订单编号更新订单状态与供应商订单状态
     **/
    @Override
    public void updateStatusAndSupplierStatus(String mallOrderNo, String status, String supplierOrderStatus) {
        // Mall order number, status and supplier order status are forwarded in the order they
        // arrive.
        biddingMallOrderQueryService.updateStatusAndSupplierStatus(mallOrderNo, status, supplierOrderStatus);
    }

    /**
     * @description: 更改子订单信息到采购日志表中
     **/
    @Override
    public void cancelPurchaseLogOrder(String orderNo) {
       // Only the order number is forwarded, and nothing is returned to the caller.
       biddingMallOrderQueryService.cancelPurchaseLogOrder(orderNo);
    }

}
