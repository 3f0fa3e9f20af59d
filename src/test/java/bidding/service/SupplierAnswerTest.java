package bidding.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import dto.BiddingPriceParityDto;
import dto.BiddingResponseOutlineDto;
import dto.BiddingStateResponseDto;
import dto.BiddingSupplierChangeStateDto;
import dto.DemanResponseParmDto;
import dto.JcbdBiddingDemandDto;
import dto.JcbdBiddingDemandResponseDto;
import dto.UpdateSkuDto;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import query.BiddingDemandRespQuery;
import query.SupplierBiddingDamandQuery;

/**
 * J6 and J7: a supplier's answers, their changes, and how they are read back.
 */
public class SupplierAnswerTest extends ApiTestBase {

    private JcbdBiddingDemandResponseDto answerOf(String demandCode, String supplier) {
        BiddingDemandRespQuery query = new BiddingDemandRespQuery();
        query.setDemandCode(demandCode);
        query.setSupplierId(supplier);
        return ok(responseQueryApi.queryBiddingDemandResponse(query));
    }

    private BiddingStateResponseDto supplierChange(String code, String supplier, String operation) {
        BiddingSupplierChangeStateDto change = new BiddingSupplierChangeStateDto();
        change.setBiddingNo(code);
        change.setSupplierId(supplier);
        change.setOperation(operation);
        return responseApi.supplierBiddingStatusChange(change);
    }

    @Test
    public void supplierAnswersAndErpUpdatesStockAndPrice() {
        String supplier = "s" + uid();
        String code = responding(supplier);
        ok(answer(code, supplier, "12"));
        assertEquals("RESPONDED", mainQueryApi.getProvider(code, supplier).getStatus());
        String demandCode = demandApi.findByJcbdBiddingCodeAndIsDelete(code).get(0).getDemandCode();
        JcbdBiddingDemandResponseDto push = new JcbdBiddingDemandResponseDto();
        push.setDemandCode(demandCode);
        push.setProviderId(supplier);
        push.setPrice(new BigDecimal("15.5"));
        push.setStock(99);
        ok(responseApi.updateBiddingDemandResponse(push));
        JcbdBiddingDemandResponseDto saved = answerOf(demandCode, supplier);
        assertEquals(0, new BigDecimal("15.5").compareTo(saved.getPrice()));
        assertEquals(Integer.valueOf(99), saved.getStock());
        assertTrue(saved.getConformanceResps().get(0).getIsAccord());
        assertFalse(answer(code, "stranger" + uid(), "1").isSuccess());
    }

    @Test
    public void supplierGivesUpAndBidsAgainThroughTheTransforms() {
        String supplier = "s" + uid();
        String code = responding(supplier);
        ok(responseApi.responseGiveUp(code, supplier));
        assertEquals("GIVE_UP", mainQueryApi.getProvider(code, supplier).getStatus());
        assertFalse(answer(code, supplier, "1").isSuccess());
        assertEquals("INVITED", supplierChange(code, supplier, "REBID").getStatus());
        BiddingStateResponseDto refused = supplierChange(code, supplier, "OPEN");
        assertFalse(refused.getSuccess());
        assertTrue(refused.getMessage().contains("INVITED"));
    }

    @Test
    public void openedSupplierModifiesItsSku() {
        String supplier = "s" + uid();
        String code = opened(supplier);
        assertFalse((Boolean) ok(responseQueryApi.findModifySkuFlag(code, supplier)));
        ok(responseApi.supplierInitModifySku(code, supplier));
        assertTrue((Boolean) ok(responseQueryApi.findModifySkuFlag(code, supplier)));
        UpdateSkuDto update = new UpdateSkuDto();
        update.setBiddingNo(code);
        update.setSupplierId(supplier);
        update.setDemandCode(demandApi.findByJcbdBiddingCodeAndIsDelete(code).get(0).getDemandCode());
        update.setSku("new-sku");
        ok(responseApi.updateBiddingDemandResponseSku(update));
        assertFalse((Boolean) ok(responseQueryApi.findModifySkuFlag(code, supplier)));
        assertEquals(Collections.singletonList("new-sku"), responseQueryApi.findBiddingResponseSkus(code, supplier));
    }

    @Test
    public void answersAreComparedAndOutlined() {
        String cheap = "s" + uid();
        String dear = "s" + uid();
        String code = responding(dear, cheap);
        ok(answer(code, dear, "20"));
        ok(answer(code, cheap, "10"));
        JcbdBiddingDemandDto demand = demandApi.findByJcbdBiddingCodeAndIsDelete(code).get(0);
        BiddingPriceParityDto parity = ok(responseQueryApi.queryBiddingPriceParity(code));
        assertEquals(cheap, parity.getSuppliers().get(0).getSupplierId());
        assertEquals(0, new BigDecimal("20").compareTo(parity.getSuppliers().get(0).getTotalPrice()));
        assertEquals(0, new BigDecimal("40").compareTo(parity.getSuppliers().get(1).getTotalPrice()));
        assertEquals(2, ok(responseQueryApi.getAllSupplier(code)).size());
        assertTrue((Boolean) ok(responseQueryApi.isAllDemandAreResponse(code, cheap)));
        assertTrue((Boolean) ok(responseQueryApi.demandResponseIsAllAccord(code, cheap)));
        List<BiddingResponseOutlineDto> outline = ok(responseQueryApi.queryBiddingResponseOutline(code, demand.getDemandCode()));
        assertEquals(2, outline.size());
        assertTrue(outline.get(0).getAccord());
        SupplierBiddingDamandQuery own = new SupplierBiddingDamandQuery();
        own.setBiddingNo(code);
        own.setSupplierId(cheap);
        assertTrue(ok(responseQueryApi.supplierBiddingResponseDemandOutline(own)).getContent().get(0).getResponded());
        DemanResponseParmDto all = new DemanResponseParmDto();
        all.setBiddingNo(code);
        assertEquals(2, responseQueryApi.findDemandAndResponse(all).getTotalElements());
        String id = answerOf(demand.getDemandCode(), cheap).getId();
        assertEquals(cheap, responseQueryApi.findAll(Collections.singletonList(id)).get(0).getProviderId());
        assertEquals("RESPONDED", responseQueryApi.getProviderByBiddingNoAndSupplierId(code, cheap).getStatus());
    }
}
