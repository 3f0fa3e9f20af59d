/*
 * Integration tests that drive a bidding through its whole life by calling the service APIs
 * directly and checking their responses. They cover numbering, base info and the response window,
 * demands and budget, the review group, status transitions, supplier answers and price parity, the
 * conformity review, voting, and the closing of the bidding into orders. Each test builds its own
 * bidding and gives suppliers and members a uid() suffix, so counts and "first element" checks see
 * only that test's rows. Calls that must succeed are wrapped in ok(), whose payload is used as the
 * result. Expected refusals are checked through isSuccess, getSuccess or the returned message.
 */
package bidding.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import api.query.BdDemandCodeRuleApi;
import api.query.BiddingCodeRuleApi;
import api.query.BiddingConformityReviewQueryApi;
import api.query.BiddingOrderResultApi;
import api.query.BiddingQueryApi;

import dto.BiddingConformAuditInfoDTO;
import dto.BiddingConformAuditSupplierDTO;
import dto.BiddingConformityAuditDTO;
import dto.BiddingConformityQueryDto;
import dto.BiddingPriceParityDto;
import dto.BiddingStateResponseDto;
import dto.BiddingSupplierChangeStateDto;
import dto.JcbdBiddingDemandDto;
import dto.JcbdBiddingDemandResponseDto;
import dto.JcbdBiddingDto;
import dto.SupplierBiddingResponseDto;
import dto.UpdateSkuDto;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.PageRequest;

import query.BiddingDemandListQuery;
import query.BiddingDemandRespQuery;
import query.BiddingOrderResultListQuery;

public class BiddingLifeTest extends ApiTestBase {
    @Autowired
    BiddingCodeRuleApi codeRuleApi;
    @Autowired
    BdDemandCodeRuleApi demandCodeRuleApi;
    @Autowired
    BiddingQueryApi queryApi;
    @Autowired
    BiddingConformityReviewQueryApi reviewQueryApi;
    @Autowired
    BiddingOrderResultApi orderResultApi;

    /**
     * Checks that numbers are handed out above the stored maximum and stay unique even when
     * requested at the same moment.
     */
    @Test
    public void biddingNumbersFollowTheMaximumAndAreNeverGivenTwice() {
        JcbdBiddingDto bidding = draft();
        // compareTo on String is lexicographic, so this holds only while codes keep a fixed width:
        // "JB10" sorts below "JB9".
        assertTrue(ok(mainApi.getBiddingNo()).compareTo(codeRuleApi.findMaxBiddingCode()) > 0);
        // Eight parallel requests are collected into a Set, which drops duplicates, so a size of 8
        // means no number was given twice under concurrent calls.
        assertEquals(8, IntStream.range(0, 8).parallel().mapToObj(i -> ok(mainApi.getBiddingNo())).collect(Collectors.toSet()).size());
        // Uses >= because the new demand code may itself be the reported maximum. The rule API
        // must already see the code just issued.
        String demandCode = demand(bidding.getBiddingCode(), "5").getDemandCode();
        assertTrue(demandCodeRuleApi.findMaxBemandCode().compareTo(demandCode) >= 0);
        // Exactly one demand is expected, so draft() must add none of its own.
        assertEquals(Integer.valueOf(1), demandCodeRuleApi.findDemandCountByBid(bidding.getId()));
    }

    /**
     * Covers one bidding from creation through renaming and a change of its response window to
     * deletion, all looked up by its code.
     */
    @Test
    public void biddingIsCreatedEditedTimedAndDeleted() {
        JcbdBiddingDto bidding = draft();
        String code = bidding.getBiddingCode();
        assertEquals("DRAFT", bidding.getStatus());
        bidding.setBiddingName("renamed");
        ok(mainApi.saveOrUpdateBiddingBaseInfo(bidding));
        assertEquals("renamed", mainQueryApi.queryBidding(code).getBiddingName());
        // The first date is later than the second here, and that window is refused.
        assertFalse(mainApi.updateBiddingTime(code, new Date(1000), new Date(0)).isSuccess());
        ok(mainApi.updateBiddingTime(code, new Date(0), new Date(1000)));
        // With (0, 1000), the second date becomes the response end, 1000 ms after the epoch.
        assertEquals(1000, mainQueryApi.queryBidding(code).getTimeEndResponse().getTime());
        ok(mainApi.deleteBidding(code));
        // A deleted bidding comes back as null from the lookup, not as an exception.
        assertNull(mainQueryApi.queryBidding(code));
    }

    @Test
    public void demandsCarryTheirItemsAndMakeTheBudget() {
        JcbdBiddingDto bidding = draft();
        String code = bidding.getBiddingCode();
        // The two trailing strings are expected back as the demand's two conformances (checked
        // below). String.format("%300s", "d") left-pads "d" with 299 spaces, giving a
        // 300-character item.
        JcbdBiddingDemandDto first = demand(code, "100.50", "quality", String.format("%300s", "d"));
        // A 50 demand is created and deleted at once, so the budget below must leave deleted
        // demands out.
        ok(mainApi.deleteBiddingDemand(demand(code, "50").getDemandCode()));
        // BigDecimal.compareTo ignores scale, so 100.5 and 100.50 match here where equals would
        // not.
        assertEquals(0, new BigDecimal("100.50").compareTo(mainQueryApi.getBiddingGeneralBudget(code)));
        first.setDemandName("edited");
        ok(mainApi.saveOrUpdateBiddingDemand(first));
        // Editing and saving the demand must neither drop nor duplicate its two conformances.
        assertEquals(2, mainApi.findDemandsByIds(Collections.singletonList(first.getId())).get(0).getConformances().size());
        assertEquals("edited", ok(mainQueryApi.getBiddingDemandInfo(first.getDemandCode())).getDemandName());
        assertEquals(1, reviewQueryApi.findDemands(bidding.getId()).size());
        assertEquals(1, ok(mainQueryApi.getBiddingDemandList(of(BiddingDemandListQuery.class, "biddingCode", code))).getTotalElements());
        // An unknown bidding code gives a failed response rather than an empty page.
        assertFalse(mainQueryApi.getBiddingDemandList(of(BiddingDemandListQuery.class, "biddingCode", code + "x")).isSuccess());
    }

    @Test
    public void reviewGroupIsReplacedAndItsMembersFound() {
        JcbdBiddingDto bidding = draft();
        String code = bidding.getBiddingCode();
        String member = "b" + uid();
        // The second call is expected to replace the group set by the first, not add to it.
        members(code, "a" + member);
        members(code, member);
        assertEquals(member, ok(reviewQueryApi.findBiddingGroupMember(code)).get(0).getMemberId());
        // Email addresses follow the id + "@mail" pattern, so a null here shows the replaced
        // member is gone.
        assertNull(queryApi.findGroupStatus("a" + member + "@mail", bidding.getId()));
        // The response is not checked here; the LEADER status is verified at the end of the test.
        mainApi.changeBiddingGroupMemberStatus(code, member, "LEADER", member + "@mail");
        // A member's conformance check is refused while the bidding is still a draft.
        assertFalse(mainApi.changeGroupMemberConfomanceCheck(code, member, member + "@mail").isSuccess());
        assertEquals(Integer.valueOf(1), ok(reviewApi.getBiddingComformanceAuditAvailableCount(code)));
        assertEquals("LEADER", mainApi.findByMemberId(member).getStatus());
    }

    @Test
    public void biddingMovesOnlyAsTheTransformsAllow() {
        String code = draft().getBiddingCode();
        // A transition the current status does not allow is refused with a message that names that
        // status.
        BiddingStateResponseDto refused = change(code, "OPEN");
        assertFalse(refused.getSuccess());
        assertTrue(refused.getMessage().contains("DRAFT"));
        assertTrue(change(code, "SUBMIT").getSuccess());
        // After SUBMIT only the demand audit is accepted. A SKU audit is refused, and a rejected
        // demand audit sends the bidding back to DRAFT.
        assertFalse(mainApi.auditBiddingSku(audit(code, "PASS")).isSuccess());
        ok(mainApi.auditBiddingDemand(audit(code, "REJECT")));
        assertEquals("DRAFT", status(code));
        String supplier = "s" + uid();
        // Only one supplier is invited here, so once it gives up, closing the response phase must
        // end the bidding as FAILED.
        String abandoned = responding(supplier);
        ok(responseApi.responseGiveUp(abandoned, supplier));
        ok(mainApi.biddingResponseFinishValidate(abandoned));
        assertEquals("FAILED", status(abandoned));
    }

    @Test
    public void answeringIsValidatedOpenedAndSkusAudited() {
        String answered = "s" + uid();
        String gaveUp = "s" + uid();
        String code = responding(answered, gaveUp);
        ok(answer(code, answered, "10"));
        // Refused at this point; the next steps settle the second supplier and close the window
        // before validation succeeds.
        assertFalse(mainApi.biddingResponseFinishValidate(code).isSuccess());
        // A supplier may still give up after answering.
        ok(answer(code, gaveUp, "1"));
        ok(responseApi.responseGiveUp(code, gaveUp));
        // An end 1000 ms after the epoch is long past, so the batch validation below treats the
        // bidding as expired.
        ok(mainApi.updateBiddingTime(code, new Date(0), new Date(1000)));
        // The batch call returns the biddings it processed as a raw payload, hence the cast to
        // List.
        assertTrue(((List<JcbdBiddingDto>) ok(mainApi.biddingResponseFinishValidateAll())).stream().anyMatch(b -> code.equals(b.getBiddingCode())));
        // Once validation has run, further answers are refused.
        assertFalse(answer(code, answered, "1").isSuccess());
        // Only the supplier that answered and did not give up remains.
        assertEquals(1, ok(responseQueryApi.getAllSupplier(code)).size());
        ok(mainApi.openPrice(code));
        assertEquals("OPENED", mainQueryApi.getProvider(code, answered).getStatus());
        // When the bidding is OPENED, a demand audit is refused and only the SKU audit applies.
        // REJECT keeps the status and PASS moves it to CONFORMANCE_REVIEW.
        assertFalse(mainApi.auditBiddingDemand(audit(code, "PASS")).isSuccess());
        ok(mainApi.auditBiddingSku(audit(code, "REJECT")));
        assertEquals("OPENED", status(code));
        ok(mainApi.auditBiddingSku(audit(code, "PASS")));
        assertEquals("CONFORMANCE_REVIEW", status(code));
    }

    @Test
    public void supplierAnswersAreUpdatedAndItsStatusMovesThroughTheTransforms() {
        String supplier = "s" + uid();
        String code = opened(supplier);
        String demandCode = firstDemand(code).getDemandCode();
        // of() receives field-name/value pairs. The response DTO names the supplier "providerId"
        // while the query DTO below uses "supplierId".
        ok(responseApi.updateBiddingDemandResponse(of(JcbdBiddingDemandResponseDto.class, "demandCode", demandCode, "providerId", supplier,
                "price", "15.5", "stock", 99)));
        JcbdBiddingDemandResponseDto saved = ok(responseQueryApi.queryBiddingDemandResponse(of(BiddingDemandRespQuery.class,
                "demandCode", demandCode, "supplierId", supplier)));
        assertEquals(Integer.valueOf(99), saved.getStock());
        // Putting the supplier into SKU-modify mode is what makes the modify flag read true.
        ok(responseApi.supplierInitModifySku(code, supplier));
        assertTrue((Boolean) ok(responseQueryApi.findModifySkuFlag(code, supplier)));
        ok(responseApi.updateBiddingDemandResponseSku(of(UpdateSkuDto.class, "biddingNo", code, "supplierId", supplier,
                "demandCode", demandCode, "sku", "new-sku")));
        // After the update, the supplier's SKU list for the bidding holds only the new SKU.
        assertEquals(Collections.singletonList("new-sku"), responseQueryApi.findBiddingResponseSkus(code, supplier));
        // REBID is not a transform allowed while OPENED, and the refusal message names that
        // status.
        BiddingStateResponseDto refused = responseApi.supplierBiddingStatusChange(of(BiddingSupplierChangeStateDto.class,
                "biddingNo", code, "supplierId", supplier, "operation", "REBID"));
        assertTrue(refused.getMessage().contains("OPENED"));
    }

    @Test
    public void answersAreComparedLowestFirst() {
        String dear = "s" + uid();
        String cheap = "s" + uid();
        String code = responding(dear, cheap);
        // The dear supplier's answer is built by hand with only a demand code and a price of 20,
        // while the cheap one goes through answer().
        ok(responseApi.supplierBiddingResponse(of(SupplierBiddingResponseDto.class, "biddingNo", code, "supplierId", dear, "responses",
                Arrays.asList(of(JcbdBiddingDemandResponseDto.class, "demandCode", firstDemand(code).getDemandCode(), "price", "20")))));
        ok(answer(code, cheap, "10"));
        BiddingPriceParityDto parity = ok(responseQueryApi.queryBiddingPriceParity(code));
        // The parity list is ordered by lowest total first, so the cheaper supplier leads.
        assertEquals(cheap, parity.getSuppliers().get(0).getSupplierId());
        assertEquals(0, new BigDecimal("20").compareTo(parity.getSuppliers().get(0).getTotalPrice()));
        // The answer made through answer() counts as fully in accord. The hand-built one, carrying
        // only a demand code and price, does not.
        assertTrue((Boolean) ok(responseQueryApi.demandResponseIsAllAccord(code, cheap)));
        assertFalse((Boolean) ok(responseQueryApi.demandResponseIsAllAccord(code, dear)));
        // The outline for one demand holds one entry per answering supplier, here two.
        assertEquals(2, ok(responseQueryApi.queryBiddingResponseOutline(code, firstDemand(code).getDemandCode())).size());
    }

    @Test
    public void auditorsGiveVerdictsAndSubmitTheReview() {
        String supplier = "s" + uid();
        String code = opened(supplier);
        // The SKU audit PASS moves the bidding into CONFORMANCE_REVIEW, where auditors work.
        ok(mainApi.auditBiddingSku(audit(code, "PASS")));
        String demandCode = firstDemand(code).getDemandCode();
        // Member ids are the bidding code plus -m1 and -m2, with emails formed as id + "@mail".
        String m1 = code + "-m1";
        BiddingConformAuditInfoDTO item = ok(reviewApi.getBiddingConformityReviewInfo(demandCode, m1)).get(0).getAuditInfos().get(0);
        item.setAuditStatus("PASS");
        BiddingConformityAuditDTO audit = of(BiddingConformityAuditDTO.class, "auditorId", m1, "email", m1 + "@mail", "suppliers",
                Arrays.asList(of(BiddingConformAuditSupplierDTO.class, "supplierId", supplier, "auditInfos", Arrays.asList(item))));
        // Saving the same verdict twice must succeed, so saving is repeatable for one auditor.
        ok(reviewApi.saveBiddingConformityReviewAuditData(audit));
        ok(reviewApi.saveBiddingConformityReviewAuditData(audit));
        assertTrue(ok(reviewApi.isBiddingConformityReviewAuditComplished(code, m1, m1 + "@mail")));
        audit.setSuppliers(null);
        // A verdict with no suppliers is refused.
        assertFalse(reviewApi.saveBiddingConformityReviewAuditData(audit).isSuccess());
        // Deleting the auditor's records clears the completion flag.
        reviewQueryApi.deleteComplianceAudit(code, m1 + "@mail", m1);
        assertFalse(ok(reviewApi.isBiddingConformityReviewAuditComplished(code, m1, m1 + "@mail")));
        ok(mainApi.changeGroupMemberConfomanceCheck(code, m1, m1 + "@mail"));
        // After m1's check, the last-submit query answers true while the status stays
        // CONFORMANCE_REVIEW.
        assertTrue(ok(reviewApi.isLastBiddingConformityReviewSubmit(code)));
        assertEquals("CONFORMANCE_REVIEW", status(code));
        // m2's check then moves the bidding to VOTING, which the query below relies on.
        ok(mainApi.changeGroupMemberConfomanceCheck(code, code + "-m2", code + "-m2@mail"));
        BiddingConformityQueryDto query = of(BiddingConformityQueryDto.class, "biddingCode", code, "status", "VOTING", "supplierId", supplier);
        assertEquals(1, reviewQueryApi.getConformityListByQueryDto(query).getTotalElements());
        assertTrue(ok(reviewQueryApi.queryConformityOutline(query)).get(0).getAccord());
        // The status filter matches the bidding's current status, so the old status finds nothing.
        query.setStatus("CONFORMANCE_REVIEW");
        assertEquals(0, reviewQueryApi.getConformityListByQueryDto(query).getTotalElements());
        query.setDemandCode(demandCode);
        assertEquals(1, ok(reviewQueryApi.getConformityDetail(query)).getConformanceResps().size());
        assertEquals(supplier, reviewQueryApi.getConformityAuditInfo(demandCode).get(0).getProviderId());
    }

    /**
     * Covers one vote per member per round, refusals for strangers and outsiders, and a second
     * round after a failed result leading to orders.
     */
    @Test
    public void membersVoteOncePerRoundAndTheResultIsAudited() {
        String first = "s" + uid();
        String second = "s" + uid();
        String code = voting(first, second);
        String m1 = code + "-m1";
        ok(vote(code, m1, second));
        // A member gets one vote per round, so m1's second vote in the same round is refused.
        assertFalse(vote(code, m1, first).isSuccess());
        // Votes for a supplier outside the bidding, or by someone outside the group, are both
        // refused.
        assertFalse(vote(code, code + "-m2", "stranger").isSuccess());
        assertFalse(vote(code, "outsider", first).isSuccess());
        assertTrue(ok(mainApi.getVoteStatus(code, m1)));
        assertEquals(Integer.valueOf(1), voteApi.voteDetailsQuery(code).get(0).getVoteCount());
        ok(voteApi.randomConfirmSupplier(code));
        // Rejecting the result starts a new round. The round number comes back as a String, "1"
        // after the first rejection.
        ok(mainApi.biddingResultNoPass(code));
        assertEquals("1", mainApi.updateBiddingVoteNo(code));
        // The new round lets m1 vote again.
        ok(vote(code, m1, first));
        ok(voteApi.randomConfirmSupplier(code));
        // Once a supplier is confirmed for the round, a second confirmation is refused.
        assertFalse(voteApi.randomConfirmSupplier(code).isSuccess());
        assertTrue(ok(mainApi.finishBiddingResultAudit(code)).getNotice().contains(code));
        String sku = ok(mainQueryApi.getPurchaseGoods(code)).get(0).getSku();
        ok(mainApi.finishBidding(code));
        // Of the SKUs asked about, only those the winner supplies in this bidding are returned, so
        // "other" drops out.
        assertEquals(Arrays.asList(sku), responseQueryApi.provBiddingSkuEffective(first, Arrays.asList(sku, "other")).getSkus());
        // The order result of the finished bidding names the winner of the second round.
        assertEquals(first, orderResultApi.getBiddingOrderResultList(of(BiddingOrderResultListQuery.class, "biddingCode", code),
                new PageRequest(0, 5)).getContent().get(0).getSupplierId());
    }

    @Test
    public void aTieIsBrokenAmongTheTiedAndAResultCanBeSentBack() {
        String first = "s" + uid();
        String second = "s" + uid();
        String code = voting(first, second, "s" + uid());
        // Confirmation with no votes cast is refused.
        assertFalse(voteApi.randomConfirmSupplier(code).isSuccess());
        ok(vote(code, code + "-m1", first));
        ok(vote(code, code + "-m2", second));
        // With one vote each the result is a tie. The random pick must fall on one of the two tied
        // suppliers, never on the third.
        ok(voteApi.randomConfirmSupplier(code));
        assertTrue(Arrays.asList(first, second).contains(mainQueryApi.getTransactionSupplier(code).getProviderId()));
        // Sending the result back with a reason returns the bidding to conformance review, with
        // both members able to audit again.
        ok(mainApi.updateBiddingResultResult(code, "check again"));
        assertEquals("CONFORMANCE_REVIEW", status(code));
        assertEquals(Integer.valueOf(2), ok(reviewApi.getBiddingComformanceAuditAvailableCount(code)));
    }
}
