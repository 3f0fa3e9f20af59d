package bidding.service.service.query;

import dto.BiddingDemandQueryDto;
import dto.BiddingPurchaseGoodsDTO;
import dto.JcbdBdProviderDto;
import dto.JcbdBiddingDemandDto;
import dto.JcbdBiddingDto;
import dto.JcbdBiddingQueryDto;
import dto.JcbdBiddingQueryResultDto;
import dto.JcbdTempOrderDto;
import dto.ProcureInformationDto;
import dto.TempBatchDto;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.data.domain.Page;

import query.BiddingDemandListQuery;

import sinomall.global.common.response.BaseResponse;

/**
 * Main bidding lookups. Return styles are mixed, so check which methods wrap their result in
 * BaseResponse before reading it. The operator and supplier searches share the same query and
 * result types. Neither takes a Pageable, so paging has to travel inside queryDto. queryBidding,
 * getBiddingByBiddingCode and findOne all yield a JcbdBiddingDto, but findOne takes a parameter
 * named id. getBiddingGeneralBudget returns a BigDecimal, so the budget keeps its exact decimal
 * places.
 */
public interface BiddingMainQueryService {
    /**
     * 查询采购pc查询采购商品
     *
     * @param biddingCode
     * @return
     */
    BaseResponse<List<BiddingPurchaseGoodsDTO>> getPurchaseGoods(String biddingCode);

    /**
     * 采购方管理端条件查询（分页）
     *
     * @param queryDto
     * @return
     */
    Page<JcbdBiddingQueryResultDto> operatorFindJcbdBiddingByParams(JcbdBiddingQueryDto queryDto);

    /**
     * 供应商管理端条件查询（分页）
     *
     * @param queryDto
     * @return
     */
    Page<JcbdBiddingQueryResultDto> supplierFindJcbdBiddingByParams(JcbdBiddingQueryDto queryDto);

    /**
     * 查询需求列表
     *
     * @param query
     * @return
     */
    BaseResponse<Page<BiddingDemandQueryDto>> getBiddingDemandList(BiddingDemandListQuery query);

    /**
     * 获取需求详情
     *
     * @param demandCode
     * @return
     */
    BaseResponse<JcbdBiddingDemandDto> getBiddingDemandInfo(String demandCode);


    /**
     * 招采下单页根据招标codeid查询招采信息
     * @param biddingCode
     * @return
     */
    BaseResponse<JcbdBiddingDto> getBiddingByBiddingCode(String biddingCode);



    /**
     * 查询指定的需求详情
     * @param biddingDemandDto
     * @return
     */
    JcbdBiddingDemandDto getBiddingDemandFindOne(JcbdBiddingDemandDto biddingDemandDto);

    /**
     * 通过招标编号获取招标需求
     * @param biddingCode
     * @return
     */
    List<ProcureInformationDto> getBiddingDemandSku(String biddingCode);

    /**
     * 查询招标单
     * @param biddingCode 招标编号
     * @return 招标信息
     */
    JcbdBiddingDto queryBidding(String biddingCode);

    /**
     * 获取招标临时订单的临时订单编号（释放招标发布的产品）
     * @param biddingNo
     * @return
     */
    List<TempBatchDto>  getTempBatchList(String biddingNo);

    /**
     * 获取成交供方信息
     * @param biddingNo 招标编号
     * @return 招标信息
     */
    JcbdBdProviderDto getTransactionSupplier(String biddingNo);

    /**
     * 通过招标编号和供应商域账号获取供应商基本信息
     * @param biddingNo
     * @param supplierId
     * @return
     */
    JcbdBdProviderDto getProvider(String biddingNo,String supplierId);


    /**
     * 根据招标编号查询招标生成订单信息
     * @param biddingNo 招标编号
     * @return 
     */
    List<JcbdTempOrderDto> findAllTempOrderByBiddingNo(String biddingNo);

    /**
     * 查询招标单
     * @param id 招标编号
     * @return 招标信息
     */
    BaseResponse<JcbdBiddingDto> findOne(String id);

    /**
     * 查询招标单的招标总预算
     * @param biddingCode 招标编号
     * @return 招标总预算
     */
    BigDecimal getBiddingGeneralBudget(String biddingCode);
}
