/*
 * Exposes supplier-side bidding responses over Motan RPC: submitting and updating responses,
 * changing SKUs, supplier status changes, reinitialization and giving up. Each method forwards its
 * arguments in the same order to BiddingResponseService and returns its result unchanged.
 */
package bidding.service.apiimpl;

import api.BiddingResponseApi;

import bidding.service.service.BiddingResponseService;

import com.weibo.api.motan.config.springsupport.annotation.MotanService;

import dto.BiddingStateResponseDto;
import dto.BiddingSupplierChangeStateDto;
import dto.JcbdBiddingDemandResponseDto;
import dto.SupplierBiddingResponseDto;
import dto.UpdateSkuDto;

import org.springframework.beans.factory.annotation.Autowired;

import sinomall.global.common.response.BaseResponse;

@MotanService
public class BiddingResponseApiImpl implements BiddingResponseApi {

    /**
     * Field-injected by Spring; every method below depends on it being set.
     */
    @Autowired
    BiddingResponseService biddingResponseService;

    @Override
    public BaseResponse supplierBiddingResponse(SupplierBiddingResponseDto supplierBiddingResponseDto) {
        return biddingResponseService.supplierBiddingResponse(supplierBiddingResponseDto);
    }

    @Override
    public BaseResponse updateBiddingDemandResponse(JcbdBiddingDemandResponseDto jcbdBiddingDemandResponseDto) {
        return biddingResponseService.updateBiddingDemandResponse(jcbdBiddingDemandResponseDto);
    }

    @Override
    public BaseResponse updateBiddingDemandResponseSku(UpdateSkuDto updateSkuDto) {
        return biddingResponseService.updateBiddingDemandResponseSku(updateSkuDto);
    }

    /**
     * 供应商状态变更
     */
    @Override
    public BiddingStateResponseDto supplierBiddingStatusChange(BiddingSupplierChangeStateDto biddingChangeStateDto) {
        // Returns the service's BiddingStateResponseDto, not a BaseResponse, matching
        // changeBiddingState on the main API.
        return biddingResponseService.supplierBiddingStatusChange(biddingChangeStateDto);
    }

    /**
     * Acts on a whole bidding, while supplierInitModifySku and responseGiveUp below also take a
     * supplier id.
     */
    @Override
    public BaseResponse supplierInitStatus(String biddingNo) {
        return biddingResponseService.supplierInitStatus(biddingNo);
    }

    /**
     * 修改sku时，初始化物料供应商报价和状态
     */
    @Override
    public BaseResponse supplierInitModifySku(String biddingNo, String supplierId) {
        return biddingResponseService.supplierInitModifySku(biddingNo,supplierId);
    }

    /**
     * Forwards the bidding number and then the supplier id; swapping them would still compile,
     * since both are Strings.
     */
    @Override
    public BaseResponse responseGiveUp(String biddingNo, String supplierId) {
        return biddingResponseService.responseGiveUp(biddingNo,supplierId);
    }
}
