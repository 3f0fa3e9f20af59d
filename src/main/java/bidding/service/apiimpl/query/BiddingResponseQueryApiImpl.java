/*
 * Exposes read-only queries about supplier responses to biddings as a Motan RPC service. Every
 * method passes its arguments unchanged to the injected BiddingResponseQueryService and returns
 * that service's result as it is, with no checks, conversion or state of its own. Some methods
 * wrap their result in BaseResponse and others return bare DTOs, lists or pages, exactly as the
 * interface declares. Nothing here catches exceptions, so anything the service throws reaches the
 * remote caller.
 */
package bidding.service.apiimpl.query;

import api.query.BiddingResponseQueryApi;

import bidding.service.service.query.BiddingResponseQueryService;

import com.weibo.api.motan.config.springsupport.annotation.MotanService;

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

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;

import query.BiddingDemandListQuery;
import query.BiddingDemandRespQuery;
import query.SupplierBiddingDamandQuery;

import sinomall.global.common.response.BaseResponse;

/**
 * Motan's Spring annotation exports this bean as the RPC provider of BiddingResponseQueryApi, so
 * remote callers of that interface land on these methods.
 */
@MotanService
public class BiddingResponseQueryApiImpl implements BiddingResponseQueryApi {

    /**
     * Field-injected by Spring and used by every method; an instance built with new would keep
     * this null, and each call would throw NullPointerException.
     */
    @Autowired
    BiddingResponseQueryService biddingResponseQueryService;

    @Override
    public BaseResponse<List<BiddingSupplierDTO>> getAllSupplier(String biddingNo) {
        return biddingResponseQueryService.getAllSupplier(biddingNo);
    }

    @Override
    public ProvSkuEffectieResultDto provBiddingSkuEffective(String storeId, List<String> skus) {
        return biddingResponseQueryService.provBiddingSkuEffective(storeId, skus);
    }

    @Override
    public BaseResponse<BiddingResultSupplierInfoQueryDto> getBiddingResultSupplierInfo(String demandCode) {
        return biddingResponseQueryService.getBiddingResultSupplierInfo(demandCode);
    }

    @Override
    public BaseResponse<JcbdBiddingDemandResponseDto> queryBiddingDemandResponse(BiddingDemandRespQuery query) {
        return biddingResponseQueryService.queryBiddingDemandResponse(query);
    }

    @Override
    public BaseResponse<Page<BiddingResponseDemandOutlineDto>> supplierBiddingResponseDemandOutline(SupplierBiddingDamandQuery biddingDemandQuery) {
        return biddingResponseQueryService.supplierBiddingResponseDemandOutline(biddingDemandQuery);
    }

    @Override
    public BaseResponse<List<BiddingResponseOutlineDto>> queryBiddingResponseOutline(String biddingNo, String demandCode) {
        return biddingResponseQueryService.queryBiddingResponseOutline(biddingNo, demandCode);
    }

    @Override
    public BaseResponse<BiddingPriceParityDto> queryBiddingPriceParity(String biddingNo) {
        return biddingResponseQueryService.queryBiddingPriceParity(biddingNo);
    }

    @Override
    public List<JcbdBiddingDemandResponseDto> findAll(List<String> ids) {
        return biddingResponseQueryService.findAll(ids);
    }

    /**
     * The raw BaseResponse leaves the payload type open in this signature, so callers must know
     * what the service puts into it; demandResponseIsAllAccord below has the same shape.
     */
    @Override
    public BaseResponse isAllDemandAreResponse(String jcbdBiddingNo, String responseProviderId) {
        return biddingResponseQueryService.isAllDemandAreResponse(jcbdBiddingNo, responseProviderId);
    }

    @Override
    public BaseResponse demandResponseIsAllAccord(String jcbdBiddingNo, String responseProviderId) {
        return biddingResponseQueryService.demandResponseIsAllAccord(jcbdBiddingNo, responseProviderId);
    }

    /**
     * Returns a Page with no BaseResponse wrapper and takes no separate Pageable, so any paging
     * has to come from the parameter object.
     */
    @Override
    public Page<DemandResponseQueryDto> findDemandAndResponse(DemanResponseParmDto parm) {
        return biddingResponseQueryService.findDemandAndResponse(parm);
    }

    @Override
    public List<String> findBiddingResponseSkus(String biddingNo,String supplierId) {
        return biddingResponseQueryService.findBiddingResponseSkus( biddingNo, supplierId);
    }

    @Override
    public BaseResponse<Page<BiddingResultDemandQueryDto>> getBiddingResultDemandList(BiddingDemandListQuery listQuery) {
        return biddingResponseQueryService.getBiddingResultDemandList( listQuery);
    }

    @Override
    public JcbdBiddingDemandResponseDto findProviderResponsePrice(String biddingNo, String sku) {
        return biddingResponseQueryService.findProviderResponsePrice(biddingNo, sku);
    }

    @Override
    public BaseResponse findModifySkuFlag(String biddingNo, String supplierId) {
        return biddingResponseQueryService.findModifySkuFlag( biddingNo, supplierId);
    }

    @Override
    public JcbdBdProviderDto getProviderByBiddingNoAndSupplierId(String biddingNo, String supplierId) {
        return biddingResponseQueryService.getProviderByBiddingNoAndSupplierId(biddingNo,supplierId);
    }
}
