package bidding.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import api.MallAttachmentApi;
import api.query.BiddingPermissionQueryApi;
import api.query.BiddingQueryApi;
import api.query.DemoQueryApi;
import api.query.MallAttachmentQueryApi;

import dto.BiddingPermissionDto;
import dto.JcbdBiddingDto;
import dto.JcbdBiddingQueryDto;
import dto.JcbdRoleOperationDto;
import dto.MallAttachmentDto;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import query.DemoQuery;

/**
 * J13 to J16: attachments, bidding look-ups and search, supplier permissions, the demo.
 */
public class LookupTest extends ApiTestBase {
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

    private MallAttachmentDto attachment(String code, String businessCode) {
        MallAttachmentDto attachment = new MallAttachmentDto();
        attachment.setAttachmentCorrelation(code);
        attachment.setBusinessCode(businessCode);
        attachment.setFileName("file.pdf");
        return attachment;
    }

    @Test
    public void attachmentsAreSavedFoundAndDeleted() {
        String code = "JB" + uid();
        assertTrue(attachmentApi.saveOne(attachment(code, "DEMAND")).getId() != null);
        ok(attachmentApi.batchSave(Arrays.asList(attachment(code, "DEMAND"), attachment(code, "RESULT"))));
        assertEquals(2, ok(attachmentQueryApi.findAttachmentByBiddingCodeAndBusinessCode(code, "DEMAND")).size());
        ok(attachmentApi.deleteMallAttachments(code, "DEMAND"));
        assertTrue(ok(attachmentQueryApi.findAttachmentByBiddingCodeAndBusinessCode(code, "DEMAND")).isEmpty());
        assertEquals(1, ok(attachmentQueryApi.findAttachmentByBiddingCodeAndBusinessCode(code, "RESULT")).size());
    }

    @Test
    public void biddingsAreLookedUpAndSearched() {
        String supplier = "s" + uid();
        JcbdBiddingDto bidding = draft(supplier);
        String code = bidding.getBiddingCode();
        assertEquals(code, ok(mainQueryApi.getBiddingByBiddingCode(code)).getBiddingCode());
        assertEquals(code, ok(mainQueryApi.findOne(bidding.getId())).getBiddingCode());
        assertFalse(mainQueryApi.getBiddingByBiddingCode("unknown" + uid()).isSuccess());
        assertEquals(bidding.getId(), queryApi.findByBiddingCodeAndIsDelete(code).getId());
        assertTrue(queryApi.findAllJcbdBidding().stream().anyMatch(b -> code.equals(b.getBiddingCode())));
        assertEquals(1, queryApi.findJcbdBiddingByBiddingNo(Collections.singletonList(code)).size());
        assertEquals(supplier, queryApi.findByBiddingNoAndStatus(code, "INVITED").get(0).getProviderId());
        JcbdBiddingQueryDto search = new JcbdBiddingQueryDto();
        search.setBiddingName(bidding.getBiddingName().substring(8));
        assertEquals(code, mainQueryApi.operatorFindJcbdBiddingByParams(search).getContent().get(0).getBiddingCode());
        search.setSupplierId(supplier);
        assertEquals(1, mainQueryApi.supplierFindJcbdBiddingByParams(search).getTotalElements());
        search.setSupplierId("s" + uid());
        assertEquals(0, mainQueryApi.supplierFindJcbdBiddingByParams(search).getTotalElements());
        List<String> operations = queryApi.findByRoleCodeAndStatusAndModuleOrderByShowIndex("OPERATOR", "DRAFT", "BIDDING")
                .stream().map(JcbdRoleOperationDto::getOperationCode).collect(Collectors.toList());
        assertEquals(Arrays.asList("EDIT", "SUBMIT", "DELETE"), operations);
    }

    @Test
    public void supplierSeesItsBiddingsWithWhatItMayDo() {
        String supplier = "s" + uid();
        String code = draft(supplier).getBiddingCode();
        draft("s" + uid());
        List<BiddingPermissionDto> permissions = permissionApi.querySupplierPermission(supplier);
        assertEquals(1, permissions.size());
        assertEquals(code, permissions.get(0).getBiddingCode());
        assertEquals("RESPONSE", permissions.get(0).getOperations().get(0).getOperationCode());
        ok(responseApi.responseGiveUp(code, supplier));
        assertEquals("REBID", permissionApi.querySupplierPermission(supplier).get(0).getOperations().get(0).getOperationCode());
    }

    @Test
    public void demoAnswersItsStudent() {
        assertEquals("小明", demoQueryApi.queryStudent(new DemoQuery()).getName());
    }

    @Test
    public void unknownNumbersFailWithoutAnException() {
        String unknown = "unknown" + uid();
        assertFalse(mainApi.openPrice(unknown).isSuccess());
        assertFalse(mainApi.deleteBidding(unknown).isSuccess());
        assertNull(mainQueryApi.queryBidding(unknown));
        assertFalse(responseApi.responseGiveUp(unknown, "s").isSuccess());
        assertTrue(voteApi.voteDetailsQuery(unknown).isEmpty());
        assertNull(mainApi.modifyTempOrderById(unknown));
        assertNull(mainApi.updateBiddingVoteNo(unknown));
    }
}
