package bidding.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import api.query.BiddingConformityReviewQueryApi;

import dto.BiddingConformAuditInfoDTO;
import dto.BiddingConformAuditSupplierDTO;
import dto.BiddingConformityAuditDTO;
import dto.BiddingConformityQueryDto;
import dto.BiddingResultNotifyDto;
import dto.VoteQueryResultDto;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import query.BiddingConformityReviewAuditListQuery;

/**
 * J8 and J9: the group's conformance review, its votes and the result.
 */
public class ReviewVoteTest extends ApiTestBase {
    @Autowired
    BiddingConformityReviewQueryApi reviewQueryApi;

    private String status(String code) {
        return mainQueryApi.queryBidding(code).getStatus();
    }

    private BiddingConformAuditInfoDTO item(String demandCode, String auditor) {
        return ok(reviewApi.getBiddingConformityReviewInfo(demandCode, auditor)).get(0).getAuditInfos().get(0);
    }

    @Test
    public void auditorsGiveVerdictsAndSubmitTheReview() {
        String supplier = "s" + uid();
        String code = opened(supplier);
        ok(mainApi.auditBiddingSku(audit(code, "PASS")));
        String demandCode = demandApi.findByJcbdBiddingCodeAndIsDelete(code).get(0).getDemandCode();
        String m1 = code + "-m1";
        String m2 = code + "-m2";
        BiddingConformAuditInfoDTO item = item(demandCode, m1);
        assertNull(item.getAuditStatus());
        assertFalse(ok(reviewApi.isBiddingConformityReviewAuditComplished(code, m1, m1 + "@mail")));
        item.setAuditStatus("PASS");
        BiddingConformAuditSupplierDTO verdicts = new BiddingConformAuditSupplierDTO();
        verdicts.setSupplierId(supplier);
        verdicts.setAuditInfos(Collections.singletonList(item));
        BiddingConformityAuditDTO audit = new BiddingConformityAuditDTO();
        audit.setAuditorId(m1);
        audit.setEmail(m1 + "@mail");
        audit.setSuppliers(Collections.singletonList(verdicts));
        ok(reviewApi.saveBiddingConformityReviewAuditData(audit));
        item.setAuditStatus("REJECT");
        ok(reviewApi.saveBiddingConformityReviewAuditData(audit));
        assertEquals("REJECT", item(demandCode, m1).getAuditStatus());
        assertTrue(ok(reviewApi.isBiddingConformityReviewAuditComplished(code, m1, m1 + "@mail")));
        audit.setSuppliers(null);
        assertFalse(reviewApi.saveBiddingConformityReviewAuditData(audit).isSuccess());
        reviewQueryApi.deleteComplianceAudit(code, m1 + "@mail", m1);
        assertNull(item(demandCode, m1).getAuditStatus());

        assertEquals(Integer.valueOf(2), ok(reviewApi.getBiddingComformanceAuditAvailableCount(code)));
        assertFalse(ok(reviewApi.isLastBiddingConformityReviewSubmit(code)));
        ok(mainApi.changeGroupMemberConfomanceCheck(code, m1, m1 + "@mail"));
        assertTrue(ok(reviewApi.isLastBiddingConformityReviewSubmit(code)));
        ok(mainApi.cancelGroupMemberConfomanceCheck(code, m1, m1 + "@mail"));
        assertEquals(Integer.valueOf(2), ok(reviewApi.getBiddingComformanceAuditAvailableCount(code)));
        ok(mainApi.changeGroupMemberConfomanceCheck(code, m1, m1 + "@mail"));
        assertEquals("CONFORMANCE_REVIEW", status(code));
        ok(mainApi.changeGroupMemberConfomanceCheck(code, m2, m2 + "@mail"));
        assertEquals("VOTING", status(code));
        BiddingConformityReviewAuditListQuery list = new BiddingConformityReviewAuditListQuery();
        list.setAuditorId(m1);
        assertTrue(ok(reviewApi.getBiddingConformityReviewAuditList(list)).getContent().get(0).getSubmitted());
    }

    @Test
    public void conformityIsListedOutlinedAndDetailed() {
        String supplier = "s" + uid();
        String code = opened(supplier);
        String demandCode = demandApi.findByJcbdBiddingCodeAndIsDelete(code).get(0).getDemandCode();
        BiddingConformityQueryDto query = new BiddingConformityQueryDto();
        query.setBiddingCode(code);
        assertEquals(1, reviewQueryApi.getConformityListByQueryDto(query).getTotalElements());
        assertTrue(ok(reviewQueryApi.queryConformityOutline(query)).get(0).getAccord());
        assertEquals(supplier, reviewQueryApi.getConformityAuditInfo(demandCode).get(0).getProviderId());
        query.setDemandCode(demandCode);
        query.setSupplierId(supplier);
        assertEquals(1, ok(reviewQueryApi.getConformityDetail(query)).getConformanceResps().size());
    }

    @Test
    public void membersVoteOncePerRoundAndTheResultIsAudited() {
        String first = "s" + uid();
        String second = "s" + uid();
        String code = voting(first, second);
        String m1 = code + "-m1";
        String m2 = code + "-m2";
        ok(vote(code, m1, second));
        assertFalse(vote(code, m1, first).isSuccess());
        assertFalse(vote(code, m2, "stranger").isSuccess());
        assertTrue(ok(mainApi.getVoteStatus(code, m1)));
        assertFalse(ok(mainApi.getVoteStatus(code, m2)));
        ok(vote(code, m2, second));
        VoteQueryResultDto count = voteApi.voteDetailsQuery(code).get(0);
        assertEquals(second, count.getSupplierId());
        assertEquals(Integer.valueOf(2), count.getVoteCount());
        ok(voteApi.randomConfirmSupplier(code));
        assertEquals("RESULT_AUDIT", status(code));
        assertEquals(second, mainQueryApi.getTransactionSupplier(code).getProviderId());
        ok(mainApi.biddingResultNoPass(code));
        assertEquals("VOTING", status(code));
        assertEquals("1", mainApi.updateBiddingVoteNo(code));
        assertTrue(voteApi.voteDetailsQuery(code).isEmpty());
        ok(vote(code, m1, first));
        ok(voteApi.randomConfirmSupplier(code));
        assertEquals(first, mainQueryApi.getTransactionSupplier(code).getProviderId());
        BiddingResultNotifyDto notice = ok(mainApi.finishBiddingResultAudit(code));
        assertEquals(first, notice.getSupplierId());
        assertTrue(notice.getNotice().contains(code));
        assertEquals("ORDERING", status(code));
        String demandCode = demandApi.findByJcbdBiddingCodeAndIsDelete(code).get(0).getDemandCode();
        assertEquals(first, ok(responseQueryApi.getBiddingResultSupplierInfo(demandCode)).getSupplierId());
        String sku = ok(mainQueryApi.getPurchaseGoods(code)).get(0).getSku();
        assertEquals(first, responseQueryApi.findProviderResponsePrice(code, sku).getProviderId());
        assertTrue(responseQueryApi.provBiddingSkuEffective(first, Arrays.asList(sku)).getSkus().isEmpty());
        ok(mainApi.finishBidding(code));
        assertEquals("FINISHED", status(code));
        assertEquals(Arrays.asList(sku), responseQueryApi.provBiddingSkuEffective(first, Arrays.asList(sku, "other")).getSkus());
        assertTrue(responseQueryApi.provBiddingSkuEffective(second, Arrays.asList(sku)).getSkus().isEmpty());
    }

    @Test
    public void aTieIsBrokenAmongTheTiedAndAResultCanBeSentBack() {
        String first = "s" + uid();
        String second = "s" + uid();
        String third = "s" + uid();
        String code = voting(first, second, third);
        assertFalse(voteApi.randomConfirmSupplier(code).isSuccess());
        ok(vote(code, code + "-m1", first));
        ok(vote(code, code + "-m2", second));
        ok(voteApi.randomConfirmSupplier(code));
        List<String> tied = Arrays.asList(first, second);
        assertTrue(tied.contains(mainQueryApi.getTransactionSupplier(code).getProviderId()));
        ok(mainApi.updateBiddingResultResult(code, "check again"));
        assertEquals("CONFORMANCE_REVIEW", status(code));
        assertEquals("check again", mainQueryApi.queryBidding(code).getResultRemark());
        assertEquals("1", mainApi.updateBiddingGroupCheckNo(code));
    }
}
