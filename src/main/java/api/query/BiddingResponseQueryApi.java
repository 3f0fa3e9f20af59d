/*
 * Declares read operations over supplier responses to a bidding's demands: supplier lists,
 * response outlines and details, price parity, result lists, and two checks across all demands for
 * one supplier. Most methods return BaseResponse wrappers, and a few return DTOs or lists
 * directly. Queries are keyed by bidding number, demand code, supplier id or dedicated query
 * objects.
 */
package api.query;

import dto.BiddingPriceParityDto;
import dto.BiddingResponseDemandOutlineDto;
import dto.BiddingResponseOutlineDto;
import dto.BiddingResultDemandQueryDto;
import dto.BiddingResultSupplierInfoQueryDto;
import dto.BiddingSupplierDTO;
import dto.DemanResponseParmDto;
import dto.DemandResponseQueryDto;
import dto.JcbdBdProviderDto;
import dto.JcbdBiddingDemandResponseDto;
import dto.ProvSkuEffectieResultDto;
import java.util.List;
import org.springframework.data.domain.Page;
import query.BiddingDemandListQuery;
import query.BiddingDemandRespQuery;
import query.SupplierBiddingDamandQuery;
import sinomall.global.common.response.BaseResponse;

public interface BiddingResponseQueryApi {
    BaseResponse<List<BiddingSupplierDTO>> getAllSupplier(String biddingNo);
    /**
     * Takes a store id and a list of SKUs and returns one result DTO for the whole list.
     */
    ProvSkuEffectieResultDto provBiddingSkuEffective(String storeId, List<String> skus);
    BaseResponse<BiddingResultSupplierInfoQueryDto> getBiddingResultSupplierInfo(String demandCode);
    BaseResponse<JcbdBiddingDemandResponseDto> queryBiddingDemandResponse(BiddingDemandRespQuery query);
    BaseResponse<Page<BiddingResponseDemandOutlineDto>> supplierBiddingResponseDemandOutline(SupplierBiddingDamandQuery biddingDemandQuery);
    BaseResponse<List<BiddingResponseOutlineDto>> queryBiddingResponseOutline(String biddingNo, String demandCode);
    BaseResponse<BiddingPriceParityDto> queryBiddingPriceParity(String biddingNo);
    List<JcbdBiddingDemandResponseDto> findAll(List<String> ids);
    /**
     * Both all-demand checks return a raw BaseResponse, so this interface does not fix their
     * payload type.
     */
    BaseResponse isAllDemandAreResponse(String jcbdBiddingNo, String responseProviderId);
    BaseResponse demandResponseIsAllAccord(String jcbdBiddingNo, String responseProviderId);
    Page<DemandResponseQueryDto> findDemandAndResponse(DemanResponseParmDto parm);
    List<String> findBiddingResponseSkus(String biddingNo, String supplierId);
    BaseResponse<Page<BiddingResultDemandQueryDto>> getBiddingResultDemandList(BiddingDemandListQuery listQuery);
    /**
     * Keyed by bidding number and a single SKU, with no supplier argument.
     */
    JcbdBiddingDemandResponseDto findProviderResponsePrice(String biddingNo, String sku);
    BaseResponse findModifySkuFlag(String biddingNo, String supplierId);
    JcbdBdProviderDto getProviderByBiddingNoAndSupplierId(String biddingNo, String supplierId);
}
