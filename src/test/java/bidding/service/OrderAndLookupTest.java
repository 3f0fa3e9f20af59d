/*
 * Integration tests for what surrounds a bidding: temporary order plans, orders with their mall
 * orders and audits, operation and purchase logs, attachments, searches and supplier permissions.
 * One test also checks how calls fail for numbers that do not exist. Each test keys its data by
 * its own bidding code or uid-suffixed values, so counts and first elements see only that test's
 * rows. plan() is the shared step that stores one plan for a bidding and SKU.
 */
package bidding.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import api.BiddingLogApi;
import api.MallAttachmentApi;
import api.query.BiddingLogQueryApi;
import api.query.BiddingMallOrderQueryApi;
import api.query.BiddingOrderManagerApi;
import api.query.BiddingOrderQueryApi;
import api.query.BiddingPermissionQueryApi;
import api.query.BiddingPurchaseLogApi;
import api.query.BiddingQueryApi;
import api.query.DemoQueryApi;
import api.query.MallAttachmentQueryApi;

import dto.BiddingPermissionDto;
import dto.JcbdBiddingDto;
import dto.JcbdBiddingOperationLogDto;
import dto.JcbdBiddingPurchaseLogDto;
import dto.JcbdBiddingQueryDto;
import dto.JcbdMallOrderDto;
import dto.JcbdOrderDto;
import dto.JcbdTempOrderDto;
import dto.MallAttachmentDto;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.PageRequest;

import query.BiddingOrderManagerListQuery;
import query.DemoQuery;

public class OrderAndLookupTest extends ApiTestBase {
    @Autowired
    BiddingOrderQueryApi orderQueryApi;
    @Autowired
    BiddingMallOrderQueryApi mallOrderQueryApi;
    @Autowired
    BiddingOrderManagerApi orderManagerApi;
    @Autowired
    BiddingLogApi logApi;
    @Autowired
    BiddingLogQueryApi logQueryApi;
    @Autowired
    BiddingPurchaseLogApi purchaseLogApi;
    @Autowired
    MallAttachmentApi attachmentApi;
    @Autowired
    MallAttachmentQueryApi attachmentQueryApi;
    @Autowired
    BiddingQueryApi queryApi;
    @Autowired
    BiddingPermissionQueryApi permissionApi;
    @Autowired
    DemoQueryApi demoQueryApi;

    /**
     * Every plan goes into batch B1, so all plans of one bidding share a single batch. The ok()
     * payload is cast to the plan DTO so its id and SKU can be read.
     */
    private JcbdTempOrderDto plan(String code, String sku) {
        return (JcbdTempOrderDto) ok(mainApi.saveBiddingTempOrderInfo(of(JcbdTempOrderDto.class, "biddingCode", code, "batchNo", "B1", "sku", sku)));
    }

    @Test
    public void orderPlansAreSavedFoundAndDeleted() {
        String code = draft().getBiddingCode();
        JcbdTempOrderDto kept = plan(code, "sku-" + uid());
        // The second plan is deleted by id straight after saving, leaving only the kept one.
        ok(mainApi.deleteTempOrderById(Collections.singletonList(plan(code, "sku-" + uid()).getId())));
        // modifyTempOrderById loads a plan by id; its SKU must match the kept plan's.
        assertEquals(kept.getSku(), mainApi.modifyTempOrderById(kept.getId()).getSku());
        assertEquals(1, mainQueryApi.getTempBatchList(code).size());
        assertEquals(1, orderQueryApi.findTempOrderByBiddingCode(code).size());
        // The response is not checked; the emptiness check below shows the effect.
        mainApi.deleteTempOrderByBiddingCode(code);
        assertTrue(mainQueryApi.findAllTempOrderByBiddingNo(code).isEmpty());
    }

    @Test
    public void ordersAreSavedWithTheirMallOrdersAuditedAndClosed() {
        String supplier = "s" + uid();
        JcbdBiddingDto bidding = draft(supplier);
        String sku = plan(bidding.getBiddingCode(), "sku-" + uid()).getSku();
        // The SKU check reads false before any order exists, true once an order for batch B1 is
        // saved, and false again after termination. It therefore reports whether a live order
        // covers a planned SKU.
        assertFalse(mainApi.findTempOrderBySkus(Collections.singletonList(sku)));
        String mallOrderNo = "M" + uid();
        // The order is tied to the plan by bidding code and batch B1, not by SKU.
        JcbdOrderDto saved = mainApi.saveJcbdOrder(of(JcbdOrderDto.class, "biddingCode", bidding.getBiddingCode(), "batchNo", "B1",
                "providerId", supplier, "mallOrders", Arrays.asList(of(JcbdMallOrderDto.class, "orderNo", mallOrderNo))));
        String orderNo = saved.getOrderNo();
        assertTrue(mainApi.findTempOrderBySkus(Collections.singletonList(sku)));
        assertEquals(orderNo, orderQueryApi.findByJcbdBiddingId(bidding.getId()).get(0).getOrderNo());
        assertEquals(orderNo, ok(orderQueryApi.queryBiddingOrderNoByMallOrderNo(mallOrderNo)));
        // The call returns the updated mall order, so its status can be checked at once.
        assertEquals("PAID", mallOrderQueryApi.updateStatusByOrderNo("PAID", mallOrderNo).getStatus());
        ok(mainApi.biddingOrderAuditNoPass(orderNo));
        // Rejecting the order audit sets AUDIT_REJECT; the audit is then finished before the state
        // change below.
        assertEquals("AUDIT_REJECT", orderQueryApi.findJcbdOrder(orderNo).getStatus());
        ok(mainApi.finishBiddingOrderAudit(orderNo));
        // PAID is refused as a manual state change, while TERMINATION is accepted.
        assertFalse(mainApi.changeBiddingOrderState(Collections.singletonList(orderNo), "PAID").isSuccess());
        ok(mainApi.changeBiddingOrderState(Collections.singletonList(orderNo), "TERMINATION"));
        assertFalse(mainApi.findTempOrderBySkus(Collections.singletonList(sku)));
        BiddingOrderManagerListQuery query = of(BiddingOrderManagerListQuery.class, "biddingCode", bidding.getBiddingCode());
        // The terminated order shows up among the cancel orders of its bidding.
        assertEquals(orderNo, orderManagerApi.getCancelOrders(query).get(0).getOrderNo());
    }

    @Test
    public void operationAndPurchaseLogsAreKeptAndCancelled() {
        String code = "JB" + uid();
        logApi.saveBiddingOperationLog(of(JcbdBiddingOperationLogDto.class, "biddingNo", code));
        logApi.saveBiddingOperationLogs(Arrays.asList(of(JcbdBiddingOperationLogDto.class, "biddingNo", code),
                of(JcbdBiddingOperationLogDto.class, "biddingNo", code)));
        // Three logs are saved, one singly and two in a batch. The total counts all of them even
        // though the page size is 2.
        assertEquals(3, logQueryApi.findAllByBiddingNo(code, new PageRequest(0, 2)).getTotalElements());
        JcbdBiddingPurchaseLogDto purchase = of(JcbdBiddingPurchaseLogDto.class, "jcbdBiddingDemandId", uid(), "orderNo", "M" + uid());
        logApi.savePurchaseLog(Collections.singletonList(purchase));
        // Cancelling by mall order number marks the matching purchase log CANCEL.
        mallOrderQueryApi.cancelPurchaseLogOrder(purchase.getOrderNo());
        assertEquals("CANCEL", purchaseLogApi.findByJcbdBiddingDemandId(purchase.getJcbdBiddingDemandId()).get(0).getStatus());
    }

    @Test
    public void attachmentsAreSavedFoundAndDeleted() {
        String code = "JB" + uid();
        attachmentApi.saveOne(of(MallAttachmentDto.class, "attachmentCorrelation", code, "businessCode", "DEMAND"));
        ok(attachmentApi.batchSave(Arrays.asList(of(MallAttachmentDto.class, "attachmentCorrelation", code, "businessCode", "RESULT"))));
        // Deletion is keyed by correlation and business code, so the RESULT attachment survives.
        ok(attachmentApi.deleteMallAttachments(code, "DEMAND"));
        assertTrue(ok(attachmentQueryApi.findAttachmentByBiddingCodeAndBusinessCode(code, "DEMAND")).isEmpty());
        assertEquals(1, ok(attachmentQueryApi.findAttachmentByBiddingCodeAndBusinessCode(code, "RESULT")).size());
    }

    @Test
    public void biddingsAreLookedUpAndSearched() {
        String supplier = "s" + uid();
        JcbdBiddingDto bidding = draft(supplier);
        String code = bidding.getBiddingCode();
        assertEquals(code, ok(mainQueryApi.findOne(bidding.getId())).getBiddingCode());
        // A supplier given to draft() is stored with status INVITED.
        assertEquals(supplier, queryApi.findByBiddingNoAndStatus(code, "INVITED").get(0).getProviderId());
        // substring(8) searches by the name's tail, so the name match is partial. It also needs a
        // draft name longer than 8 characters or substring throws.
        JcbdBiddingQueryDto search = of(JcbdBiddingQueryDto.class, "biddingName", bidding.getBiddingName().substring(8), "supplierId", supplier);
        assertEquals(code, mainQueryApi.operatorFindJcbdBiddingByParams(search).getContent().get(0).getBiddingCode());
        assertEquals(1, mainQueryApi.supplierFindJcbdBiddingByParams(search).getTotalElements());
        search.setSupplierId("s" + uid());
        // The supplier search only returns biddings the supplier is part of, so a fresh supplier
        // id finds none.
        assertEquals(0, mainQueryApi.supplierFindJcbdBiddingByParams(search).getTotalElements());
        // Operations come ordered by show index; for an operator on a draft, the second is SUBMIT.
        assertEquals("SUBMIT", queryApi.findByRoleCodeAndStatusAndModuleOrderByShowIndex("OPERATOR", "DRAFT", "BIDDING").get(1).getOperationCode());
    }

    @Test
    public void supplierSeesItsBiddingsWithWhatItMayDo() {
        String supplier = "s" + uid();
        String code = draft(supplier).getBiddingCode();
        // After giving up, the supplier's single permission entry offers REBID first.
        ok(responseApi.responseGiveUp(code, supplier));
        List<BiddingPermissionDto> permissions = permissionApi.querySupplierPermission(supplier);
        assertEquals(1, permissions.size());
        assertEquals("REBID", permissions.get(0).getOperations().get(0).getOperationCode());
    }

    @Test
    public void demoAnswersItsStudent() {
        // The demo query answers an empty DemoQuery with this fixed name.
        assertEquals("小明", demoQueryApi.queryStudent(new DemoQuery()).getName());
    }

    /**
     * Unknown numbers give a failed response, an empty list or null. Any thrown exception would
     * fail the test.
     */
    @Test
    public void unknownNumbersFailWithoutAnException() {
        String unknown = "unknown" + uid();
        assertFalse(mainApi.deleteBidding(unknown).isSuccess());
        assertFalse(mainQueryApi.getBiddingByBiddingCode(unknown).isSuccess());
        assertFalse(responseApi.responseGiveUp(unknown, "s").isSuccess());
        assertTrue(voteApi.voteDetailsQuery(unknown).isEmpty());
        assertNull(mainApi.modifyTempOrderById(unknown));
        assertNull(mallOrderQueryApi.findByOrderNo(unknown));
        assertFalse(mainApi.finishBiddingOrderAudit(unknown).isSuccess());
        assertFalse(mainApi.saveBiddingTempOrderInfo(of(JcbdTempOrderDto.class, "biddingCode", unknown)).isSuccess());
    }
}
