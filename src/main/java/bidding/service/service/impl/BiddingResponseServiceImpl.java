/*
 * Handles the supplier side of a bidding: submitting and editing demand responses, and moving the
 * supplier's own status within a bidding. Every status change goes through move. It loads the
 * supplier's provider row, asks BiddingMainService for the transition allowed from the current
 * status under the supplier status category, and writes the next status onto that row. Every
 * public method runs in a transaction that rolls back on any exception. Entities loaded inside it
 * and changed without an explicit save are written at commit through JPA dirty checking.
 */
package bidding.service.service.impl;

import bidding.model.po.BiddingStatusTransform;
import bidding.model.po.JcbdBdProvider;
import bidding.model.po.JcbdBidding;
import bidding.model.po.JcbdBiddingDemand;
import bidding.model.po.JcbdBiddingDemandResponse;
import bidding.model.po.JcbdProviderConformanceResp;
import bidding.model.repository.BiddingStatusCategoryRepo;
import bidding.model.repository.JcbdBdProviderRepo;
import bidding.model.repository.JcbdBiddingDemandRepo;
import bidding.model.repository.JcbdBiddingDemandResponseRepo;
import bidding.model.repository.JcbdBiddingRepo;
import bidding.model.repository.JcbdProviderConformanceRespRepo;
import bidding.service.service.BiddingMainService;
import bidding.service.service.BiddingResponseService;

import dto.BiddingChangeStateDto;
import dto.BiddingStateResponseDto;
import dto.BiddingSupplierChangeStateDto;
import dto.JcbdBiddingDemandResponseDto;
import dto.JcbdProviderConformanceRespDto;
import dto.SupplierBiddingResponseDto;
import dto.UpdateSkuDto;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

import sinomall.global.common.response.BaseResponse;

@Service
public class BiddingResponseServiceImpl implements BiddingResponseService {

    @Autowired
    BiddingMainService biddingMainService;
    @Autowired
    BiddingStatusCategoryRepo biddingStatusCategoryRepo;
    @Autowired
    JcbdBiddingRepo jcbdBiddingRepo;
    @Autowired
    JcbdBdProviderRepo jcbdBdProviderRepo;
    @Autowired
    JcbdBiddingDemandRepo jcbdBiddingDemandRepo;
    @Autowired
    JcbdBiddingDemandResponseRepo jcbdBiddingDemandResponseRepo;
    @Autowired
    JcbdProviderConformanceRespRepo jcbdProviderConformanceRespRepo;

    /**
     * Records a supplier's answers to the bidding's demands and conformance items. The bidding
     * status is checked first, then the supplier is moved with RESPONSE, and only then are rows
     * upserted. A refused transition therefore returns before anything is written.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse supplierBiddingResponse(SupplierBiddingResponseDto responseDto) {
        String biddingNo = responseDto.getBiddingNo();
        String supplierId = responseDto.getSupplierId();
        JcbdBidding bidding = jcbdBiddingRepo.findByBiddingCodeAndIsDelete(biddingNo, false);
        // A missing bidding is not rejected here; it passes on to move, which fails when no
        // provider row exists for that code and supplier.
        if (bidding != null && !"RESPONDING".equals(bidding.getStatus())) {
            return BaseResponse.fail("status " + bidding.getStatus() + " does not allow RESPONSE");
        }
        // On success the data holds the supplier's next status, and this same response becomes the
        // method's result.
        BaseResponse<String> moved = move(biddingNo, supplierId, "RESPONSE");
        if (!moved.isSuccess()) {
            return moved;
        }
        for (JcbdBiddingDemandResponseDto dto : responseDto.getResponses()) {
            JcbdBiddingDemand demand = jcbdBiddingDemandRepo.findByDemandCodeAndIsDelete(dto.getDemandCode(), false);
            // The demand must exist and belong to this bidding. Otherwise the transaction is
            // marked rollback-only, because a normal return would commit the status move and the
            // responses already saved for earlier demands.
            if (demand == null || !biddingNo.equals(demand.getBiddingCode())) {
                TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
                return BaseResponse.fail("demand " + dto.getDemandCode() + " not found");
            }
            // Upsert keyed by demand code and supplier: an existing live response is updated in
            // place, so a resubmission replaces sku, price and stock instead of adding a row.
            JcbdBiddingDemandResponse response = jcbdBiddingDemandResponseRepo.findByDemandCodeAndProviderIdAndIsDelete(demand.getDemandCode(), supplierId, false);
            if (response == null) {
                response = new JcbdBiddingDemandResponse();
                response.setJcbdBiddingDemandId(demand.getId());
                response.setDemandCode(demand.getDemandCode());
                response.setBiddingCode(biddingNo);
                response.setProviderId(supplierId);
            }
            response.setSku(dto.getSku());
            response.setPrice(dto.getPrice());
            response.setStock(dto.getStock());
            // The response is saved before the conformance loop so that a new response has the id
            // the conformance rows point to.
            jcbdBiddingDemandResponseRepo.save(response);
            // A null conformance list is skipped; an empty list simply does nothing in the loop.
            if (dto.getConformanceResps() == null) {
                continue;
            }
            for (JcbdProviderConformanceRespDto answer : dto.getConformanceResps()) {
                // Conformance answers are upserted the same way, keyed by conformance id and this
                // response's id.
                JcbdProviderConformanceResp resp = jcbdProviderConformanceRespRepo.findByConformanceIdAndDemandResponseIdAndIsDelete(
                        answer.getConformanceId(), response.getId(), false);
                if (resp == null) {
                    resp = new JcbdProviderConformanceResp();
                    resp.setConformanceId(answer.getConformanceId());
                    resp.setDemandResponseId(response.getId());
                    resp.setBiddingCode(biddingNo);
                    resp.setProviderId(supplierId);
                }
                resp.setContent(answer.getContent());
                resp.setIsAccord(answer.getIsAccord());
                jcbdProviderConformanceRespRepo.save(resp);
            }
        }
        return moved;
    }

    /**
     * Changes stock and price only, with no status move or check. The loaded entity is managed, so
     * the change is written at commit.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse updateBiddingDemandResponse(JcbdBiddingDemandResponseDto dem) {
        JcbdBiddingDemandResponse response = jcbdBiddingDemandResponseRepo.findByDemandCodeAndProviderIdAndIsDelete(dem.getDemandCode(), dem.getProviderId(), false);
        if (response == null) {
            return BaseResponse.fail("response not found");
        }
        response.setStock(dem.getStock());
        response.setPrice(dem.getPrice());
        return BaseResponse.success(null);
    }

    /**
     * Applies whatever operation the caller names to the supplier and copies the outcome of move
     * into a state DTO: success flag, next status from the data, and message.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public BiddingStateResponseDto supplierBiddingStatusChange(BiddingSupplierChangeStateDto dto) {
        BaseResponse<String> moved = move(dto.getBiddingNo(), dto.getSupplierId(), dto.getOperation());
        BiddingStateResponseDto state = new BiddingStateResponseDto();
        state.setSuccess(moved.isSuccess());
        state.setStatus(moved.getData());
        state.setMessage(moved.getMessage());
        return state;
    }

    /**
     * The response must exist before the SKU_MODIFIED move. The new sku is set only when the move
     * succeeds, so a refused move leaves both status and sku unchanged.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse updateBiddingDemandResponseSku(UpdateSkuDto dto) {
        JcbdBiddingDemandResponse response = jcbdBiddingDemandResponseRepo.findByDemandCodeAndProviderIdAndIsDelete(dto.getDemandCode(), dto.getSupplierId(), false);
        if (response == null) {
            return BaseResponse.fail("response not found");
        }
        BaseResponse<String> moved = move(dto.getBiddingNo(), dto.getSupplierId(), "SKU_MODIFIED");
        if (moved.isSuccess()) {
            response.setSku(dto.getSku());
        }
        return moved;
    }

    /**
     * Applies OPEN to every live supplier whose status is RESPONDED. The result of each move is
     * ignored, so a supplier whose transition is refused keeps its status and the method still
     * reports success.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse supplierInitStatus(String biddingNo) {
        if (jcbdBiddingRepo.findByBiddingCodeAndIsDelete(biddingNo, false) == null) {
            return BaseResponse.fail("bidding " + biddingNo + " not found");
        }
        for (JcbdBdProvider provider : jcbdBdProviderRepo.findByJcbdBiddingBiddingCodeAndStatusAndIsDelete(biddingNo, "RESPONDED", false)) {
            move(biddingNo, provider.getProviderId(), "OPEN");
        }
        return BaseResponse.success(null);
    }

    /**
     * After a successful MODIFY_SKU move, clears the status of each of the supplier's live
     * responses in this bidding by changing the managed entities.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse supplierInitModifySku(String biddingNo, String supplierId) {
        BaseResponse<String> moved = move(biddingNo, supplierId, "MODIFY_SKU");
        if (moved.isSuccess()) {
            jcbdBiddingDemandResponseRepo.findByBiddingCodeAndProviderIdAndIsDelete(biddingNo, supplierId, false).forEach(r -> r.setStatus(null));
        }
        return moved;
    }

    /**
     * Giving up is only a status move; responses already saved are left in place.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse responseGiveUp(String biddingNo, String supplierId) {
        return move(biddingNo, supplierId, "GIVE_UP");
    }

    /**
     * Shared transition step. The allowed transition is looked up from the provider's current
     * status plus the operation, within the supplier status category. A null result means that
     * pair is not allowed. The next status is set on the managed provider row, not saved
     * explicitly, and is returned as the response data.
     */
    private BaseResponse<String> move(String biddingNo, String supplierId, String operation) {
        JcbdBdProvider provider = jcbdBdProviderRepo.findByJcbdBiddingBiddingCodeAndProviderIdAndIsDelete(biddingNo, supplierId, false);
        if (provider == null) {
            return BaseResponse.fail("supplier " + supplierId + " not in bidding " + biddingNo);
        }
        BiddingChangeStateDto change = new BiddingChangeStateDto();
        change.setStatus(provider.getStatus());
        change.setOperation(operation);
        BiddingStatusTransform transform = biddingMainService.getBiddingStatusTransform(change,
                biddingStatusCategoryRepo.findByCode(BiddingMainService.BIDDING_STATUS_CATEGORY_SUPPLIER));
        if (transform == null) {
            return BaseResponse.fail("status " + provider.getStatus() + " does not allow " + operation);
        }
        provider.setStatus(transform.getNextStatus());
        return BaseResponse.success(transform.getNextStatus());
    }
}
