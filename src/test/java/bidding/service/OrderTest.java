package bidding.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import api.BiddingLogApi;
import api.query.BiddingLogQueryApi;
import api.query.BiddingMallOrderQueryApi;
import api.query.BiddingOrderManagerApi;
import api.query.BiddingOrderQueryApi;
import api.query.BiddingOrderResultApi;
import api.query.BiddingPurchaseLogApi;
import api.query.BiddingSupplierOrderManagerApi;

import dto.JcbdBiddingDto;
import dto.JcbdBiddingOperationLogDto;
import dto.JcbdBiddingPurchaseLogDto;
import dto.JcbdMallOrderDto;
import dto.JcbdOrderDto;
import dto.JcbdTempOrderDto;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.PageRequest;

import query.BiddingOrderManagerListQuery;
import query.BiddingOrderResultListQuery;
import query.BiddingSupplierOrderManagerListQuery;

/**
 * J10 to J12: order plans, orders with their mall orders, and the logs.
 */
public class OrderTest extends ApiTestBase {
    @Autowired
    BiddingOrderQueryApi orderQueryApi;
    @Autowired
    BiddingMallOrderQueryApi mallOrderQueryApi;
    @Autowired
    BiddingOrderManagerApi orderManagerApi;
    @Autowired
    BiddingSupplierOrderManagerApi supplierOrderManagerApi;
    @Autowired
    BiddingOrderResultApi orderResultApi;
    @Autowired
    BiddingLogApi logApi;
    @Autowired
    BiddingLogQueryApi logQueryApi;
    @Autowired
    BiddingPurchaseLogApi purchaseLogApi;

    private JcbdTempOrderDto plan(String code, String batchNo, String sku) {
        JcbdTempOrderDto plan = new JcbdTempOrderDto();
        plan.setBiddingCode(code);
        plan.setBatchNo(batchNo);
        plan.setSku(sku);
        plan.setNum(2);
        return (JcbdTempOrderDto) ok(mainApi.saveBiddingTempOrderInfo(plan));
    }

    @Test
    public void orderPlansAreSavedFoundAndDeleted() {
        String code = draft().getBiddingCode();
        JcbdTempOrderDto kept = plan(code, "B1", "sku-" + uid());
        JcbdTempOrderDto dropped = plan(code, "B2", "sku-" + uid());
        assertEquals(kept.getSku(), mainApi.modifyTempOrderById(kept.getId()).getSku());
        assertEquals(2, mainQueryApi.getTempBatchList(code).size());
        ok(mainApi.deleteTempOrderById(Collections.singletonList(dropped.getId())));
        assertEquals(1, mainQueryApi.findAllTempOrderByBiddingNo(code).size());
        assertEquals("B1", orderQueryApi.findTempOrderByBiddingCode(code).get(0).getBatchNo());
        assertFalse(mainApi.findTempOrderBySkus(Collections.singletonList(kept.getSku())));
        mainApi.deleteTempOrderByBiddingCode(code);
        assertTrue(mainQueryApi.findAllTempOrderByBiddingNo(code).isEmpty());
    }

    @Test
    public void ordersAreSavedAuditedAndClosedWithTheirMallOrders() {
        String supplier = "s" + uid();
        JcbdBiddingDto bidding = draft(supplier);
        String code = bidding.getBiddingCode();
        String sku = "sku-" + uid();
        plan(code, "B1", sku);
        String mallOrderNo = "M" + uid();
        JcbdMallOrderDto mallOrder = new JcbdMallOrderDto();
        mallOrder.setOrderNo(mallOrderNo);
        JcbdOrderDto order = new JcbdOrderDto();
        order.setBiddingCode(code);
        order.setBatchNo("B1");
        order.setProviderId(supplier);
        order.setTotalPrice(new BigDecimal("30"));
        order.setMallOrders(Collections.singletonList(mallOrder));
        JcbdOrderDto saved = mainApi.saveJcbdOrder(order);
        String orderNo = saved.getOrderNo();
        assertEquals("WAIT_AUDIT", saved.getStatus());
        assertTrue(mainApi.findTempOrderBySkus(Collections.singletonList(sku)));
        assertEquals(1, orderQueryApi.findJcbdOrder(orderNo).getMallOrders().size());
        assertEquals(orderNo, orderQueryApi.findByJcbdBiddingId(bidding.getId()).get(0).getOrderNo());
        assertEquals(orderNo, orderQueryApi.findAllByBiddingCode(code).get(0).getOrderNo());
        assertEquals(orderNo, orderQueryApi.findById(saved.getId()).getOrderNo());
        assertTrue(orderQueryApi.checkIsBiddingOrder(mallOrderNo).getIsBiddingOrder());
        assertFalse(orderQueryApi.checkIsBiddingOrder("M" + uid()).getIsBiddingOrder());
        assertEquals(orderNo, ok(orderQueryApi.queryBiddingOrderNoByMallOrderNo(mallOrderNo)));
        assertEquals(Integer.valueOf(1), orderQueryApi.findOrderOutlineInfo(orderNo).getMallOrderCount());
        assertEquals(orderNo, mallOrderQueryApi.getOrderInfoByOrderNo(mallOrderNo).getOrderNo());
        assertEquals(1, mallOrderQueryApi.findByJcbdOrderId(saved.getId()).size());
        assertEquals("PAID", mallOrderQueryApi.updateStatusByOrderNo("PAID", mallOrderNo).getStatus());
        mallOrderQueryApi.updateStatusAndSupplierStatus(mallOrderNo, "SENT", "SHIPPED");
        assertEquals("SHIPPED", mallOrderQueryApi.findByOrderNo(mallOrderNo).getScmOrderStatus());
        mallOrderQueryApi.deleteJcbdMallOrderByOrderNo(mallOrderNo);
        assertNull(mallOrderQueryApi.findByOrderNo(mallOrderNo));

        assertFalse(mainApi.finishBiddingOrderAudit("unknown" + uid()).isSuccess());
        ok(mainApi.biddingOrderAuditNoPass(orderNo));
        assertEquals("AUDIT_REJECT", orderQueryApi.findJcbdOrder(orderNo).getStatus());
        ok(mainApi.finishBiddingOrderAudit(orderNo));
        assertEquals("AUDIT_PASS", orderQueryApi.updateStatus(orderNo, "AUDIT_PASS").getStatus());
        BiddingOrderManagerListQuery manager = new BiddingOrderManagerListQuery();
        manager.setBiddingCode(code);
        assertEquals(1, orderManagerApi.getBiddingOrderMangerList(manager, new PageRequest(0, 5)).getTotalElements());
        BiddingSupplierOrderManagerListQuery own = new BiddingSupplierOrderManagerListQuery();
        own.setSupplierId(supplier);
        assertEquals(orderNo, supplierOrderManagerApi.getBiddingSupplierOrderMangerList(own, new PageRequest(0, 5)).getContent().get(0).getOrderNo());
        assertEquals(supplier, supplierOrderManagerApi.findJcbdBdProvider(code, supplier).getProviderId());
        assertFalse(mainApi.changeBiddingOrderState(Collections.singletonList(orderNo), "PAID").isSuccess());
        assertTrue(orderManagerApi.getCancelOrders(manager).isEmpty());
        ok(mainApi.changeBiddingOrderState(Collections.singletonList(orderNo), "TERMINATION"));
        assertEquals(orderNo, orderManagerApi.getCancelOrders(manager).get(0).getOrderNo());
    }

    @Test
    public void finishedBiddingsGiveTheFinalResults() {
        String supplier = "s" + uid();
        String code = ordering(supplier);
        ok(mainApi.finishBidding(code));
        BiddingOrderResultListQuery query = new BiddingOrderResultListQuery();
        query.setBiddingCode(code);
        assertEquals(0, new BigDecimal("20").compareTo(orderResultApi.getBiddingOrderResultList(query, new PageRequest(0, 5)).getContent().get(0).getTotalPrice()));
    }

    @Test
    public void operationAndPurchaseLogsAreKeptAndCancelled() {
        String code = "JB" + uid();
        JcbdBiddingOperationLogDto[] logs = new JcbdBiddingOperationLogDto[3];
        for (int i = 0; i < logs.length; i++) {
            logs[i] = new JcbdBiddingOperationLogDto();
            logs[i].setBiddingNo(code);
            logs[i].setOperation("SUBMIT");
        }
        logApi.saveBiddingOperationLog(logs[0]);
        logApi.saveBiddingOperationLogs(Arrays.asList(logs[1], logs[2]));
        assertEquals(3, logQueryApi.findAllByBiddingNo(code, new PageRequest(0, 2)).getTotalElements());
        JcbdBiddingPurchaseLogDto purchase = new JcbdBiddingPurchaseLogDto();
        purchase.setJcbdBiddingDemandId(uid());
        purchase.setOrderNo("M" + uid());
        logApi.savePurchaseLog(Collections.singletonList(purchase));
        assertEquals(1, purchaseLogApi.findByJcbdBiddingDemandId(purchase.getJcbdBiddingDemandId()).size());
        mallOrderQueryApi.cancelPurchaseLogOrder(purchase.getOrderNo());
        JcbdBiddingPurchaseLogDto probe = new JcbdBiddingPurchaseLogDto();
        probe.setOrderNo(purchase.getOrderNo());
        assertEquals("CANCEL", orderQueryApi.findPurchaseLogs(probe).get(0).getStatus());
    }
}
