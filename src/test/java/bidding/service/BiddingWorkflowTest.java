package bidding.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import api.query.BdDemandCodeRuleApi;
import api.query.BiddingCodeRuleApi;
import api.query.BiddingConformityReviewQueryApi;
import api.query.BiddingQueryApi;

import dto.BiddingStateResponseDto;
import dto.JcbdBiddingDemandDto;
import dto.JcbdBiddingDto;
import dto.JcbdBiddingGroupMemberDto;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import query.BiddingDemandListQuery;

/**
 * J1 to J5: numbers, base info, demands, the review group and the bidding's state changes.
 */
public class BiddingWorkflowTest extends ApiTestBase {
    @Autowired
    BiddingCodeRuleApi codeRuleApi;
    @Autowired
    BdDemandCodeRuleApi demandCodeRuleApi;
    @Autowired
    BiddingQueryApi queryApi;
    @Autowired
    BiddingConformityReviewQueryApi reviewQueryApi;

    private String status(String code) {
        return mainQueryApi.queryBidding(code).getStatus();
    }

    @Test
    public void biddingNumbersFollowTheMaximumAndAreNeverGivenTwice() {
        JcbdBiddingDto bidding = draft();
        assertTrue(bidding.getBiddingCode().startsWith("JB" + Calendar.getInstance().get(Calendar.YEAR)));
        assertTrue(codeRuleApi.findMaxBiddingCode().compareTo(bidding.getBiddingCode()) >= 0);
        assertTrue(ok(mainApi.getBiddingNo()).compareTo(codeRuleApi.findMaxBiddingCode()) > 0);
        Set<String> codes = IntStream.range(0, 8).parallel().mapToObj(i -> ok(mainApi.getBiddingNo())).collect(Collectors.toSet());
        assertEquals(8, codes.size());
        JcbdBiddingDemandDto demand = demand(bidding.getBiddingCode(), "5");
        assertTrue(demandCodeRuleApi.findMaxBemandCode().compareTo(demand.getDemandCode()) >= 0);
        assertEquals(Integer.valueOf(1), demandCodeRuleApi.findDemandCountByBid(bidding.getId()));
    }

    @Test
    public void biddingIsCreatedEditedTimedAndDeleted() {
        JcbdBiddingDto bidding = draft("s" + uid());
        String code = bidding.getBiddingCode();
        assertEquals("DRAFT", bidding.getStatus());
        bidding.setBiddingName("renamed");
        bidding.setProviders(null);
        assertEquals(code, ok(mainApi.saveOrUpdateBiddingBaseInfo(bidding)).getBiddingCode());
        assertEquals("renamed", mainQueryApi.queryBidding(code).getBiddingName());
        Date start = new Date(System.currentTimeMillis() / 1000 * 1000);
        Date end = new Date(start.getTime() + 3600000);
        assertFalse(mainApi.updateBiddingTime(code, end, start).isSuccess());
        ok(mainApi.updateBiddingTime(code, start, end));
        assertEquals(end.getTime(), mainQueryApi.queryBidding(code).getTimeEndResponse().getTime());
        demand(code, "1");
        ok(mainApi.deleteBidding(code));
        assertNull(mainQueryApi.queryBidding(code));
        assertTrue(demandApi.findByJcbdBiddingIdAndIsDelete(bidding.getId()).isEmpty());
    }

    @Test
    public void demandsCarryTheirItemsAndMakeTheBudget() {
        JcbdBiddingDto bidding = draft();
        String code = bidding.getBiddingCode();
        JcbdBiddingDemandDto first = demand(code, "100.50", "quality", "delivery");
        JcbdBiddingDemandDto second = demand(code, "50");
        assertEquals(0, new BigDecimal("150.50").compareTo(mainQueryApi.getBiddingGeneralBudget(code)));
        ok(mainApi.deleteBiddingDemand(second.getDemandCode()));
        assertEquals(0, new BigDecimal("100.50").compareTo(mainQueryApi.getBiddingGeneralBudget(code)));
        first.setDemandName("edited");
        ok(mainApi.saveOrUpdateBiddingDemand(first));
        JcbdBiddingDemandDto found = mainApi.findDemandsByIds(Collections.singletonList(first.getId())).get(0);
        assertEquals("edited", found.getDemandName());
        assertEquals(first.getDemandCode(), found.getDemandCode());
        assertEquals(2, found.getConformances().size());
        assertEquals(1, demandApi.findByJcbdBiddingIdAndIsDelete(bidding.getId()).size());
        assertEquals(1, reviewQueryApi.findDemands(bidding.getId()).size());
        assertEquals("edited", ok(mainQueryApi.getBiddingDemandInfo(first.getDemandCode())).getDemandName());
        JcbdBiddingDemandDto probe = new JcbdBiddingDemandDto();
        probe.setDemandCode(first.getDemandCode());
        assertEquals(first.getId(), mainQueryApi.getBiddingDemandFindOne(probe).getId());
        assertEquals(first.getSku(), mainQueryApi.getBiddingDemandSku(code).get(0).getSku());
        BiddingDemandListQuery query = new BiddingDemandListQuery();
        query.setBiddingCode(code);
        assertEquals(1, ok(mainQueryApi.getBiddingDemandList(query)).getTotalElements());
    }

    @Test
    public void reviewGroupIsReplacedAndItsMembersFound() {
        JcbdBiddingDto bidding = draft();
        String code = bidding.getBiddingCode();
        String replaced = "a" + uid();
        String member = "b" + uid();
        members(code, replaced);
        members(code, member);
        List<JcbdBiddingGroupMemberDto> group = ok(reviewQueryApi.findBiddingGroupMember(code));
        assertEquals(1, group.size());
        assertEquals(member, group.get(0).getMemberId());
        mainApi.changeBiddingGroupMemberStatus(code, member, "LEADER", member + "@mail");
        assertEquals("LEADER", mainApi.findByMemberId(member).getStatus());
        assertEquals(member, queryApi.findGroupStatus(member + "@mail", bidding.getId()).getMemberId());
        assertNull(queryApi.findGroupStatus(replaced + "@mail", bidding.getId()));
    }

    @Test
    public void biddingMovesOnlyAsTheTransformsAllow() {
        String code = draft().getBiddingCode();
        BiddingStateResponseDto refused = change(code, "OPEN");
        assertFalse(refused.getSuccess());
        assertTrue(refused.getMessage().contains("DRAFT"));
        assertEquals("DRAFT", status(code));
        assertFalse(change("unknown" + uid(), "SUBMIT").getSuccess());
        assertTrue(change(code, "SUBMIT").getSuccess());
        ok(mainApi.auditBiddingDemand(audit(code, "REJECT")));
        assertEquals("DRAFT", status(code));
        assertFalse(mainApi.openPrice(code).isSuccess());
    }

    @Test
    public void answeringIsValidatedOpenedAndSkusAudited() {
        String answered = "s" + uid();
        String gaveUp = "s" + uid();
        String code = responding(answered, gaveUp);
        ok(answer(code, answered, "10"));
        assertFalse(mainApi.biddingResponseFinishValidate(code).isSuccess());
        assertEquals("RESPONDING", status(code));
        ok(responseApi.responseGiveUp(code, gaveUp));
        ok(mainApi.biddingResponseFinishValidate(code));
        assertEquals("WAIT_OPEN", status(code));
        ok(mainApi.openPrice(code));
        JcbdBiddingDto opened = mainQueryApi.queryBidding(code);
        assertEquals("OPENED", opened.getStatus());
        assertEquals(Integer.valueOf(1), opened.getOpenNo());
        assertEquals("OPENED", mainQueryApi.getProvider(code, answered).getStatus());
        assertEquals("GIVE_UP", mainQueryApi.getProvider(code, gaveUp).getStatus());
        ok(mainApi.auditBiddingSku(audit(code, "REJECT")));
        assertEquals("OPENED", status(code));
        ok(mainApi.auditBiddingSku(audit(code, "PASS")));
        assertEquals("CONFORMANCE_REVIEW", status(code));
    }

    @Test
    public void endedWindowsAreValidatedAndAllGivenUpFails() {
        String supplier = "s" + uid();
        String ended = responding(supplier);
        ok(answer(ended, supplier, "10"));
        Date past = new Date(System.currentTimeMillis() - 60000);
        ok(mainApi.updateBiddingTime(ended, new Date(past.getTime() - 60000), past));
        List<JcbdBiddingDto> changed = (List<JcbdBiddingDto>) ok(mainApi.biddingResponseFinishValidateAll());
        assertTrue(changed.stream().anyMatch(b -> b.getBiddingCode().equals(ended) && "WAIT_OPEN".equals(b.getStatus())));
        String abandoned = responding(supplier);
        ok(responseApi.responseGiveUp(abandoned, supplier));
        ok(mainApi.biddingResponseFinishValidate(abandoned));
        assertEquals("FAILED", status(abandoned));
    }
}
