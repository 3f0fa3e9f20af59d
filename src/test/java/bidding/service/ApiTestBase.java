package bidding.service;

import static org.junit.Assert.assertTrue;

import api.BiddingConformityReviewApi;
import api.BiddingMainApi;
import api.BiddingResponseApi;
import api.BiddingVoteApi;
import api.query.BiddingDemandApi;
import api.query.BiddingMainQueryApi;
import api.query.BiddingResponseQueryApi;

import dto.BiddingAuditDTO;
import dto.BiddingChangeStateDto;
import dto.BiddingStateResponseDto;
import dto.ChooseBiddingMemberAgainDto;
import dto.JcbdBdProviderDto;
import dto.JcbdBiddingConformanceDto;
import dto.JcbdBiddingDemandDto;
import dto.JcbdBiddingDemandResponseDto;
import dto.JcbdBiddingDto;
import dto.JcbdProviderConformanceRespDto;
import dto.SupplierBiddingResponseDto;
import dto.VoteDetailDto;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.junit4.SpringRunner;

import sinomall.global.common.response.BaseResponse;

/**
 * Runs the API beans as the program joins them and builds each test's data through those calls,
 * up to the stage of a bidding's life that the test needs.
 */
@RunWith(SpringRunner.class)
@SpringBootTest(classes = BiddingServiceApp.class)
public abstract class ApiTestBase {
    @Autowired
    protected BiddingMainApi mainApi;
    @Autowired
    protected BiddingMainQueryApi mainQueryApi;
    @Autowired
    protected BiddingDemandApi demandApi;
    @Autowired
    protected BiddingResponseApi responseApi;
    @Autowired
    protected BiddingResponseQueryApi responseQueryApi;
    @Autowired
    protected BiddingConformityReviewApi reviewApi;
    @Autowired
    protected BiddingVoteApi voteApi;

    protected static String uid() {
        return UUID.randomUUID().toString().substring(0, 8);
    }

    protected static <T> T ok(BaseResponse<T> response) {
        assertTrue(response.getMessage(), response.isSuccess());
        return response.getData();
    }

    protected JcbdBiddingDto draft(String... suppliers) {
        JcbdBiddingDto bidding = new JcbdBiddingDto();
        bidding.setBiddingName("bidding " + uid());
        List<JcbdBdProviderDto> providers = new ArrayList<>();
        for (String supplier : suppliers) {
            JcbdBdProviderDto provider = new JcbdBdProviderDto();
            provider.setProviderId(supplier);
            provider.setProviderName("name of " + supplier);
            providers.add(provider);
        }
        bidding.setProviders(providers);
        return ok(mainApi.saveOrUpdateBiddingBaseInfo(bidding));
    }

    protected JcbdBiddingDemandDto demand(String biddingCode, String budget, String... items) {
        JcbdBiddingDemandDto demand = new JcbdBiddingDemandDto();
        demand.setBiddingCode(biddingCode);
        demand.setDemandName("demand " + uid());
        demand.setSku("sku-" + uid());
        demand.setNum(2);
        demand.setBudget(new BigDecimal(budget));
        List<JcbdBiddingConformanceDto> conformances = new ArrayList<>();
        for (String item : items) {
            JcbdBiddingConformanceDto conformance = new JcbdBiddingConformanceDto();
            conformance.setContent(item);
            conformances.add(conformance);
        }
        demand.setConformances(conformances);
        return (JcbdBiddingDemandDto) ok(mainApi.saveOrUpdateBiddingDemand(demand));
    }

    protected void members(String biddingCode, String... memberIds) {
        List<ChooseBiddingMemberAgainDto> members = new ArrayList<>();
        for (String memberId : memberIds) {
            ChooseBiddingMemberAgainDto member = new ChooseBiddingMemberAgainDto();
            member.setBiddingNo(biddingCode);
            member.setMemberId(memberId);
            member.setEmail(memberId + "@mail");
            members.add(member);
        }
        ok(mainApi.chooseBiddingGroupMemberAgain(members));
    }

    protected BiddingStateResponseDto change(String biddingCode, String operation) {
        BiddingChangeStateDto change = new BiddingChangeStateDto();
        change.setBiddingNo(biddingCode);
        change.setOperation(operation);
        return mainApi.changeBiddingState(change);
    }

    protected BiddingAuditDTO audit(String biddingCode, String auditStatus) {
        BiddingAuditDTO audit = new BiddingAuditDTO();
        audit.setBiddingNo(biddingCode);
        audit.setAuditStatus(auditStatus);
        return audit;
    }

    /** A bidding in RESPONDING: one demand of budget 100 with one conformance item, members code-m1 and code-m2. */
    protected String responding(String... suppliers) {
        String code = draft(suppliers).getBiddingCode();
        demand(code, "100", "item");
        members(code, code + "-m1", code + "-m2");
        assertTrue(change(code, "SUBMIT").getSuccess());
        ok(mainApi.auditBiddingDemand(audit(code, "PASS")));
        return code;
    }

    /** The supplier answers every demand at the price, accord with every item. */
    protected BaseResponse answer(String code, String supplier, String price) {
        SupplierBiddingResponseDto answer = new SupplierBiddingResponseDto();
        answer.setBiddingNo(code);
        answer.setSupplierId(supplier);
        List<JcbdBiddingDemandResponseDto> responses = new ArrayList<>();
        for (JcbdBiddingDemandDto demand : demandApi.findByJcbdBiddingCodeAndIsDelete(code)) {
            JcbdBiddingDemandResponseDto response = new JcbdBiddingDemandResponseDto();
            response.setDemandCode(demand.getDemandCode());
            response.setSku(demand.getSku());
            response.setPrice(new BigDecimal(price));
            response.setStock(10);
            List<JcbdProviderConformanceRespDto> resps = new ArrayList<>();
            for (JcbdBiddingConformanceDto conformance : demand.getConformances()) {
                JcbdProviderConformanceRespDto resp = new JcbdProviderConformanceRespDto();
                resp.setConformanceId(conformance.getId());
                resp.setContent("yes");
                resp.setIsAccord(true);
                resps.add(resp);
            }
            response.setConformanceResps(resps);
            responses.add(response);
        }
        answer.setResponses(responses);
        return responseApi.supplierBiddingResponse(answer);
    }

    /** A bidding in OPENED: every supplier answered (the first cheapest) and the price opened. */
    protected String opened(String... suppliers) {
        String code = responding(suppliers);
        for (int i = 0; i < suppliers.length; i++) {
            ok(answer(code, suppliers[i], String.valueOf(10 + i)));
        }
        ok(mainApi.biddingResponseFinishValidate(code));
        ok(mainApi.openPrice(code));
        return code;
    }

    /** A bidding in VOTING: skus passed and both members submitted their review. */
    protected String voting(String... suppliers) {
        String code = opened(suppliers);
        ok(mainApi.auditBiddingSku(audit(code, "PASS")));
        for (String member : new String[] {code + "-m1", code + "-m2"}) {
            ok(mainApi.changeGroupMemberConfomanceCheck(code, member, member + "@mail"));
        }
        return code;
    }

    protected BaseResponse vote(String code, String member, String supplier) {
        VoteDetailDto vote = new VoteDetailDto();
        vote.setBiddingNo(code);
        vote.setMemberId(member);
        vote.setSupplierId(supplier);
        return voteApi.voteSelectionSupplier(vote);
    }

    /** A bidding in ORDERING: the first supplier voted, confirmed and the result passed. */
    protected String ordering(String... suppliers) {
        String code = voting(suppliers);
        ok(vote(code, code + "-m1", suppliers[0]));
        ok(voteApi.randomConfirmSupplier(code));
        ok(mainApi.finishBiddingResultAudit(code));
        return code;
    }
}
