/*
 * Declares the main bidding read operations, keyed mostly by bidding number or code: the bidding
 * itself, its purchase goods, demands and demand SKUs, temporary batches and orders, its providers
 * and its general budget. Paged search comes in two forms that take the same JcbdBiddingQueryDto,
 * one for operators and one for suppliers.
 */
package api.query;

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

public interface BiddingMainQueryApi {
    JcbdBiddingDto queryBidding(String biddingNo);
    BaseResponse<List<BiddingPurchaseGoodsDTO>> getPurchaseGoods(String biddingNo);
    /**
     * The operator and supplier searches share one query DTO and one result type; in this
     * declaration they differ only by name.
     */
    Page<JcbdBiddingQueryResultDto> operatorFindJcbdBiddingByParams(JcbdBiddingQueryDto jcbdBiddingQueryDto);
    Page<JcbdBiddingQueryResultDto> supplierFindJcbdBiddingByParams(JcbdBiddingQueryDto jcbdBiddingQueryDto);
    BaseResponse<Page<BiddingDemandQueryDto>> getBiddingDemandList(BiddingDemandListQuery biddingDemandListQuery);
    BaseResponse<JcbdBiddingDemandDto> getBiddingDemandInfo(String demandCode);
    BaseResponse<JcbdBiddingDto> getBiddingByBiddingCode(String biddingCode);
    JcbdBiddingDemandDto getBiddingDemandFindOne(JcbdBiddingDemandDto jcbdBiddingDemandDto);
    List<ProcureInformationDto> getBiddingDemandSku(String biddingCode);
    List<TempBatchDto> getTempBatchList(String biddingNo);
    List<JcbdTempOrderDto> findAllTempOrderByBiddingNo(String biddingNo);
    JcbdBdProviderDto getTransactionSupplier(String biddingNo);
    JcbdBdProviderDto getProvider(String biddingNo, String supplierId);
    BaseResponse<JcbdBiddingDto> findOne(String biddingId);
    /**
     * Returns a plain BigDecimal rather than a BaseResponse.
     */
    BigDecimal getBiddingGeneralBudget(String biddingNo);
}
