/*
 * Shared base for Spring Boot API tests that drives a bidding through its lifecycle. The stage
 * helpers chain, each one starting with the previous: draft, responding, opened, voting, ordering.
 * A test can therefore begin at any stage with a fresh bidding whose names, SKUs and member ids
 * come from random UUID fragments. Requests are built by of from name and value pairs, and ok
 * fails the test on an unsuccessful response.
 */
package bidding.service;

import static org.junit.Assert.assertTrue;

import api.BiddingConformityReviewApi;
import api.BiddingMainApi;
import api.BiddingResponseApi;
import api.BiddingVoteApi;
import api.query.BiddingDemandApi;
import api.query.BiddingMainQueryApi;
import api.query.BiddingResponseQueryApi;

import com.alibaba.fastjson.JSONObject;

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

import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.junit4.SpringRunner;

import sinomall.global.common.response.BaseResponse;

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
        // Keeps the eight characters before the first hyphen of a random UUID string.
        return UUID.randomUUID().toString().substring(0, 8);
    }

    protected static <T> T ok(BaseResponse<T> response) {
        // Fails with the response message when success is false, so helpers can return the payload
        // directly.
        assertTrue(response.getMessage(), response.isSuccess());
        return response.getData();
    }

    /**
     * Arguments alternate name and value, e.g. of(X.class, "a", 1, "b", 2) sets a and b on a new
     * X; an odd count throws ArrayIndexOutOfBoundsException and a non-String name throws
     * ClassCastException.
     */
    protected static <T> T of(Class<T> type, Object... fieldsAndValues) {
        JSONObject json = new JSONObject();
        for (int i = 0; i < fieldsAndValues.length; i += 2) {
            json.put((String) fieldsAndValues[i], fieldsAndValues[i + 1]);
        }
        return json.toJavaObject(type);
    }

    protected String status(String code) {
        return mainQueryApi.queryBidding(code).getStatus();
    }

    protected JcbdBiddingDemandDto firstDemand(String code) {
        // Assumes the bidding has at least one demand; an empty list makes get(0) throw.
        return demandApi.findByJcbdBiddingCodeAndIsDelete(code).get(0);
    }

    protected JcbdBiddingDto draft(String... suppliers) {
        List<JcbdBdProviderDto> providers = Arrays.stream(suppliers)
                .map(s -> of(JcbdBdProviderDto.class, "providerId", s)).collect(Collectors.toList());
        // Each supplier id becomes a provider with only providerId set, and the returned bidding
        // supplies the biddingCode that later helpers use.
        return ok(mainApi.saveOrUpdateBiddingBaseInfo(of(JcbdBiddingDto.class, "biddingName", "bidding " + uid(), "providers", providers)));
    }

    protected JcbdBiddingDemandDto demand(String code, String budget, String... items) {
        List<JcbdBiddingConformanceDto> conformances = Arrays.stream(items)
                .map(item -> of(JcbdBiddingConformanceDto.class, "content", item)).collect(Collectors.toList());
        // Every item string becomes one conformance and the quantity is fixed at 2; the cast
        // assumes the response data is a demand DTO.
        return (JcbdBiddingDemandDto) ok(mainApi.saveOrUpdateBiddingDemand(of(JcbdBiddingDemandDto.class, "biddingCode", code,
                "demandName", "demand " + uid(), "sku", "sku-" + uid(), "num", 2, "budget", budget, "conformances", conformances)));
    }

    protected void members(String code, String... memberIds) {
        // Each email is the member id plus "@mail", and voting repeats that rule when confirming
        // conformance checks.
        ok(mainApi.chooseBiddingGroupMemberAgain(Arrays.stream(memberIds).map(m -> of(ChooseBiddingMemberAgainDto.class,
                "biddingNo", code, "memberId", m, "email", m + "@mail")).collect(Collectors.toList())));
    }

    protected BiddingStateResponseDto change(String code, String operation) {
        return mainApi.changeBiddingState(of(BiddingChangeStateDto.class, "biddingNo", code, "operation", operation));
    }

    protected BiddingAuditDTO audit(String code, String auditStatus) {
        return of(BiddingAuditDTO.class, "biddingNo", code, "auditStatus", auditStatus);
    }

    /**
     * Creates a bidding with one demand of budget 100 and one conformance, adds members code-m1
     * and code-m2, submits it and passes the demand audit.
     */
    protected String responding(String... suppliers) {
        String code = draft(suppliers).getBiddingCode();
        demand(code, "100", "item");
        members(code, code + "-m1", code + "-m2");
        // SUBMIT reports through BiddingStateResponseDto rather than BaseResponse, so its success
        // flag is asserted directly.
        assertTrue(change(code, "SUBMIT").getSuccess());
        ok(mainApi.auditBiddingDemand(audit(code, "PASS")));
        return code;
    }

    protected BaseResponse answer(String code, String supplier, String price) {
        // Answers every demand with the same price and a stock of 10, plus an accord "yes" for
        // each conformance.
        List<JcbdBiddingDemandResponseDto> responses = demandApi.findByJcbdBiddingCodeAndIsDelete(code).stream()
                .map(d -> of(JcbdBiddingDemandResponseDto.class, "demandCode", d.getDemandCode(), "sku", d.getSku(), "price", price,
                        "stock", 10, "conformanceResps", d.getConformances().stream().map(c -> of(JcbdProviderConformanceRespDto.class,
                                "conformanceId", c.getId(), "content", "yes", "isAccord", true)).collect(Collectors.toList())))
                .collect(Collectors.toList());
        // Returns the raw response so tests can check rejected answers.
        return responseApi.supplierBiddingResponse(of(SupplierBiddingResponseDto.class, "biddingNo", code, "supplierId", supplier,
                "responses", responses));
    }

    protected String opened(String... suppliers) {
        String code = responding(suppliers);
        for (int i = 0; i < suppliers.length; i++) {
            // Supplier i bids 10 + i, so with two suppliers the prices are 10 and 11 and the first
            // supplier is lowest.
            ok(answer(code, suppliers[i], String.valueOf(10 + i)));
        }
        ok(mainApi.biddingResponseFinishValidate(code));
        ok(mainApi.openPrice(code));
        return code;
    }

    protected String voting(String... suppliers) {
        String code = opened(suppliers);
        ok(mainApi.auditBiddingSku(audit(code, "PASS")));
        // These ids must match the ones registered in responding.
        for (String member : new String[] {code + "-m1", code + "-m2"}) {
            ok(mainApi.changeGroupMemberConfomanceCheck(code, member, member + "@mail"));
        }
        return code;
    }

    protected BaseResponse vote(String code, String member, String supplier) {
        return voteApi.voteSelectionSupplier(of(VoteDetailDto.class, "biddingNo", code, "memberId", member, "supplierId", supplier));
    }

    protected String ordering(String... suppliers) {
        String code = voting(suppliers);
        // Only member m1 votes, for the first supplier, before the supplier confirmation and the
        // result audit run.
        ok(vote(code, code + "-m1", suppliers[0]));
        ok(voteApi.randomConfirmSupplier(code));
        ok(mainApi.finishBiddingResultAudit(code));
        return code;
    }
}
