/*
 * Serves the main bidding queries over Motan RPC: the bidding itself, its demands, goods and SKUs,
 * temporary batches and orders, suppliers and budget. Every method hands its arguments unchanged
 * to BiddingMainQueryService and returns the result as is. Lookups keyed by bidding number,
 * bidding code, bidding id or demand code each reach the matching service method. Some results
 * come wrapped in BaseResponse and others bare, exactly as the service returns them.
 */
package bidding.service.apiimpl.query;

import api.query.BiddingMainQueryApi;

import bidding.service.service.query.BiddingMainQueryService;

import com.weibo.api.motan.config.springsupport.annotation.MotanService;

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

import ma.glasnost.orika.MapperFacade;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;

import query.BiddingDemandListQuery;

import sinomall.global.common.response.BaseResponse;

/**
 * @description: 竞价单查询内部接口
 **/
@MotanService
public class BiddingMainQueryApiImpl implements BiddingMainQueryApi {

    @Autowired
    MapperFacade mapperFacade;
    @Autowired
    BiddingMainQueryService biddingMainQueryService;

    /**
     * @description: 查询竞价单
     **/
    @Override
    public JcbdBiddingDto queryBidding(String biddingNo) {
        return biddingMainQueryService.queryBidding(biddingNo);
    }

    @Override
    public BaseResponse<List<BiddingPurchaseGoodsDTO>> getPurchaseGoods(String biddingNo) {
        return biddingMainQueryService.getPurchaseGoods(biddingNo);
    }

    @Override
    public Page<JcbdBiddingQueryResultDto> operatorFindJcbdBiddingByParams(JcbdBiddingQueryDto jcbdBiddingQueryDto) {
        // Operators and suppliers search with the same JcbdBiddingQueryDto. The two methods differ
        // only in which service method they call, so any filtering by role happens there.
        return biddingMainQueryService.operatorFindJcbdBiddingByParams(jcbdBiddingQueryDto);
    }

    @Override
    public Page<JcbdBiddingQueryResultDto> supplierFindJcbdBiddingByParams(JcbdBiddingQueryDto jcbdBiddingQueryDto) {
        return biddingMainQueryService.supplierFindJcbdBiddingByParams(jcbdBiddingQueryDto);
    }

    @Override
    public BaseResponse<Page<BiddingDemandQueryDto>> getBiddingDemandList(BiddingDemandListQuery biddingDemandListQuery) {
        // With no separate Pageable argument, any paging settings must travel inside the
        // BiddingDemandListQuery.
        return biddingMainQueryService.getBiddingDemandList(biddingDemandListQuery);
    }


    @Override
    public BaseResponse<JcbdBiddingDemandDto> getBiddingDemandInfo(String demandCode) {
        return biddingMainQueryService.getBiddingDemandInfo(demandCode);
    }

    @Override
    public BaseResponse<JcbdBiddingDto> getBiddingByBiddingCode(String biddingCode) {
        // Looks up by bidding code, while queryBidding takes the bidding number and findOne takes
        // the bidding id.
        return biddingMainQueryService.getBiddingByBiddingCode(biddingCode);
    }

    @Override
    public JcbdBiddingDemandDto getBiddingDemandFindOne(JcbdBiddingDemandDto jcbdBiddingDemandDto){
        // The whole demand DTO is passed as the search criteria, and a single demand DTO comes
        // back.
        return biddingMainQueryService.getBiddingDemandFindOne(jcbdBiddingDemandDto);
    }

    @Override
    public List<ProcureInformationDto> getBiddingDemandSku(String biddingCode) {
       return biddingMainQueryService.getBiddingDemandSku(biddingCode);
    }

    @Override
    public List<TempBatchDto> getTempBatchList(String biddingNo) {
        return biddingMainQueryService.getTempBatchList(biddingNo);
    }

    @Override
    public List<JcbdTempOrderDto> findAllTempOrderByBiddingNo(String biddingNo) {
       return biddingMainQueryService.findAllTempOrderByBiddingNo(biddingNo);
    }

    @Override
    public JcbdBdProviderDto getTransactionSupplier(String biddingNo) {
        // Takes only the bidding number, while getProvider below also needs a supplier id to pick
        // one provider of that bidding.
        return biddingMainQueryService.getTransactionSupplier(biddingNo);
    }

    @Override
    public JcbdBdProviderDto getProvider(String biddingNo, String supplierId) {
        return biddingMainQueryService.getProvider(biddingNo, supplierId);
    }

    @Override
    public BaseResponse<JcbdBiddingDto> findOne(String biddingId) {
        return biddingMainQueryService.findOne(biddingId);
    }

    @Override
    public BigDecimal  getBiddingGeneralBudget(String biddingNo) {
        // The BigDecimal comes from the service unchanged, so no rounding or scale is applied
        // here.
        return biddingMainQueryService.getBiddingGeneralBudget(biddingNo);
    }
}
