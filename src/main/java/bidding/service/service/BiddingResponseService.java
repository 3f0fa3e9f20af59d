package bidding.service.service;

import dto.BiddingStateResponseDto;
import dto.BiddingSupplierChangeStateDto;
import dto.JcbdBiddingDemandResponseDto;
import dto.SupplierBiddingResponseDto;
import dto.UpdateSkuDto;

import sinomall.global.common.response.BaseResponse;

/**
 * Supplier side of a bidding: submitting responses, applying ERP stock and price updates, status
 * changes, SKU edits and giving up. All return BaseResponse except supplierBiddingStatusChange,
 * which returns BiddingStateResponseDto.
 */
public interface BiddingResponseService {
    /**
     * 供应商竞标应标---复制
     *
     * @param responseDto
     */
    BaseResponse supplierBiddingResponse(SupplierBiddingResponseDto responseDto);

    /**
     * 更新ERP推送过来的库存和价格
     * @param dem
     */
    BaseResponse updateBiddingDemandResponse(JcbdBiddingDemandResponseDto dem);

    /**
     * 供应商竞标放弃/取消供货/再竞标(放弃过)
     *
     * @param changeStateDto
     * @return
     */
    BiddingStateResponseDto supplierBiddingStatusChange(BiddingSupplierChangeStateDto changeStateDto);

    /**
     * 保存修改的sku
     *
     * @param updateSkuDto
     */
    BaseResponse updateBiddingDemandResponseSku(UpdateSkuDto updateSkuDto);


    /**
     * 开标初始化修改sku状态
     * 多线程处理修改
     * @param biddingNo
     */
    BaseResponse supplierInitStatus(String biddingNo);

    /**
     * 更新修改sku的状态
     *
     * @param biddingNo
     */
    BaseResponse supplierInitModifySku(String biddingNo, String supplierId);

    /**
     * 供应商放弃应标 (完成应标 创建订单状态)--复制
     * @param biddingNo
     * @return
     */
    BaseResponse responseGiveUp(String biddingNo,String supplierId);
}
