/*
 * Declares the supplier-side response operations on a bidding: submitting and updating demand
 * responses and their SKUs, changing a supplier's state, and initialising or giving up a response
 * by bidding number and supplier id.
 */
package api;

import dto.BiddingStateResponseDto;
import dto.BiddingSupplierChangeStateDto;
import dto.JcbdBiddingDemandResponseDto;
import dto.SupplierBiddingResponseDto;
import dto.UpdateSkuDto;
import sinomall.global.common.response.BaseResponse;

public interface BiddingResponseApi {
    BaseResponse supplierBiddingResponse(SupplierBiddingResponseDto supplierBiddingResponseDto);
    BaseResponse updateBiddingDemandResponse(JcbdBiddingDemandResponseDto jcbdBiddingDemandResponseDto);
    BaseResponse updateBiddingDemandResponseSku(UpdateSkuDto updateSkuDto);
    /**
     * Unlike its neighbours, returns a BiddingStateResponseDto directly instead of a BaseResponse
     * wrapper.
     */
    BiddingStateResponseDto supplierBiddingStatusChange(BiddingSupplierChangeStateDto biddingChangeStateDto);
    BaseResponse supplierInitStatus(String biddingNo);
    BaseResponse supplierInitModifySku(String biddingNo, String supplierId);
    BaseResponse responseGiveUp(String biddingNo, String supplierId);
}
