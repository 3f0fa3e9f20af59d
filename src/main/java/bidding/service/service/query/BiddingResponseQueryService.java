package bidding.service.service.query;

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

/**
 * Supplier response queries. isAllDemandAreResponse, demandResponseIsAllAccord and
 * findModifySkuFlag return a raw BaseResponse, so callers cast its payload. Per its doc,
 * findModifySkuFlag's payload is false when no change is needed and true when adding a SKU
 * requires one. findBiddingResponseSkus takes one bidding number, not a List.
 * findDemandAndResponse returns a bare Page with paging carried inside its parameter DTO.
 * getBiddingResultDemandList, by contrast, wraps its Page in BaseResponse. findAll accepts a list
 * of response ids. Lookups by bidding number plus supplier id return a single DTO.
 */
public interface BiddingResponseQueryService {



    /**
     * 查询招标结果成交供方信息
     * @param demandCode 需求编号
     * @return 成交供方信息
     */
    BaseResponse<BiddingResultSupplierInfoQueryDto> getBiddingResultSupplierInfo(String demandCode);

    /**
     * 供应商端判断当前招标需求是否完全应答
     * @param biddingNo
     * @param supplierId
     * @return
     */
    BaseResponse isAllDemandAreResponse(String biddingNo,String supplierId);

    /**
     * 供方端判断明细是否完全响应
     * @param biddingNo
     * @param supplierId
     * @return
     */
    BaseResponse demandResponseIsAllAccord(String biddingNo,String supplierId);


    /**
     * 根据IdS查询供应商应答
     * @param ids
     * @return
     */
    List<JcbdBiddingDemandResponseDto> findAll(List<String> ids);




    /**
     * 供应商招标明细应答提纲查询
     * @param biddingNo 招标code
     * @param demandCode 需求编号
     * @return
     */
    BaseResponse<List<BiddingResponseOutlineDto>> queryBiddingResponseOutline(String biddingNo,String demandCode);


    /**
     * 供应商招标明细应答情况分页查询
     * @param respQuery
     * @return
     */
    BaseResponse<Page<BiddingResponseDemandOutlineDto>> supplierBiddingResponseDemandOutline(SupplierBiddingDamandQuery respQuery);

    /**
     * 用来提供询价应答页面查询
     * @param respQuery
     * @return
     */
    BaseResponse<JcbdBiddingDemandResponseDto> queryBiddingDemandResponse(BiddingDemandRespQuery respQuery);

    /**
     * 获取招标主信息
     * @param biddingCode
     * @return
     */
    BaseResponse<BiddingPriceParityDto> queryBiddingPriceParity(String biddingCode);

    /**
     * 获取所有报价供应商
     * @param biddingCode 招标编码
     * @return 供应商集合
     */
    BaseResponse<List<BiddingSupplierDTO>> getAllSupplier(String biddingCode);

    /**
     * 获取明细与供应商响应价格信息
     * @param demandResponseParm
     * @return
     */
    Page<DemandResponseQueryDto> findDemandAndResponse(DemanResponseParmDto demandResponseParm);
    /**
     * 根据需求Id和供应商Id查找
     *
     * @param biddingNo
     * @return
     */
    List<String> findBiddingResponseSkus(String biddingNo,String supplierId);


    /**
     * 定标明细查询分页
     * @param biddingDemandListQuery
     * @return
     */
    BaseResponse<Page<BiddingResultDemandQueryDto>> getBiddingResultDemandList(BiddingDemandListQuery biddingDemandListQuery);



    /**
     * 查询供应商预算总价
     * @param biddingNo 招标编号
     * @param sku sku
     * @return 需求明细对应响应
     */
    JcbdBiddingDemandResponseDto findProviderResponsePrice(String biddingNo,String sku);



    /**
     * 判断是否需要在添加sku时进行修改
     * @param biddingNo 招标编号
     * @return false不进行修改，true添加sku时需要进行修改
     */
    BaseResponse findModifySkuFlag(String biddingNo,String supplierId);

    /**
     * 通过招标编号和供应商Id获取供应商基本信息
     * @param biddingNo
     * @param supplierId
     * @return
     */
    JcbdBdProviderDto getProviderByBiddingNoAndSupplierId(String biddingNo, String supplierId);

    /**
     * 供应商在已完成的招标中中标的sku
     * @param storeId 供方id
     * @param skus
     * @return
     */
    ProvSkuEffectieResultDto provBiddingSkuEffective(String storeId, List<String> skus);
}
