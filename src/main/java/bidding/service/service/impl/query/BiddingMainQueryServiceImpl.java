/*
 * Read-side queries over biddings, their demands, provider rows and temporary orders, mostly
 * reading live rows (isDelete false) from a repository and converting them with the Orika mapper.
 * Methods that return BaseResponse turn a missing bidding or demand into a fail response with a
 * short message, either through the shared ok helper or through an explicit queryBidding check.
 * getPurchaseGoods chains getTransactionSupplier with the demand and response repositories. The
 * operator and supplier paged searches share one criteria builder that differs only in a supplier
 * filter.
 */
package bidding.service.service.impl.query;

import bidding.model.po.JcbdBdProvider;
import bidding.model.po.JcbdBidding;
import bidding.model.po.JcbdBiddingDemand;
import bidding.model.po.JcbdBiddingDemandResponse;
import bidding.model.repository.JcbdBdProviderRepo;
import bidding.model.repository.JcbdBiddingDemandRepo;
import bidding.model.repository.JcbdBiddingDemandResponseRepo;
import bidding.model.repository.JcbdBiddingRepo;
import bidding.model.repository.JcbdTempOrderRepo;
import bidding.service.service.query.BiddingMainQueryService;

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
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;
import javax.persistence.criteria.Subquery;

import ma.glasnost.orika.MapperFacade;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.stereotype.Service;

import query.BiddingDemandListQuery;

import sinomall.global.common.response.BaseResponse;

@Service
public class BiddingMainQueryServiceImpl implements BiddingMainQueryService {
    @Autowired
    MapperFacade mapperFacade;
    @Autowired
    JcbdBiddingRepo jcbdBiddingRepo;
    @Autowired
    JcbdBiddingDemandRepo jcbdBiddingDemandRepo;
    @Autowired
    JcbdBiddingDemandResponseRepo jcbdBiddingDemandResponseRepo;
    @Autowired
    JcbdBdProviderRepo jcbdBdProviderRepo;
    @Autowired
    JcbdTempOrderRepo jcbdTempOrderRepo;
    @Autowired
    DemandMapper demandMapper;

    @Override
    public BaseResponse<List<BiddingPurchaseGoodsDTO>> getPurchaseGoods(String code) {
        // A null mapped bidding counts as no live bidding, so the caller gets a fail response
        // rather than an empty goods list.
        if (queryBidding(code) == null) {
            return BaseResponse.fail("no bidding " + code);
        }
        List<BiddingPurchaseGoodsDTO> goods = new ArrayList<>();
        // Only the winning provider's responses become purchase goods. When no provider is marked
        // as winner, the result is a success with an empty list.
        JcbdBdProviderDto winner = getTransactionSupplier(code);
        if (winner != null) {
            for (JcbdBiddingDemandResponse r : jcbdBiddingDemandResponseRepo.findByBiddingCodeAndProviderIdAndIsDelete(code, winner.getProviderId(), false)) {
                JcbdBiddingDemand d = jcbdBiddingDemandRepo.findByIdAndIsDelete(r.getJcbdBiddingDemandId(), false);
                // Responses whose demand is missing or deleted are skipped, so the list can be
                // shorter than the winner's response count. Name and quantity come from the
                // demand; the other fields come from mapping the response.
                if (d != null) {
                    BiddingPurchaseGoodsDTO g = mapperFacade.map(r, BiddingPurchaseGoodsDTO.class);
                    g.setDemandName(d.getDemandName());
                    g.setNum(d.getNum());
                    g.setSupplierId(r.getProviderId());
                    goods.add(g);
                }
            }
        }
        return BaseResponse.success(goods);
    }

    @Override
    public Page<JcbdBiddingQueryResultDto> operatorFindJcbdBiddingByParams(JcbdBiddingQueryDto queryDto) {
        return find(queryDto, false);
    }

    @Override
    public Page<JcbdBiddingQueryResultDto> supplierFindJcbdBiddingByParams(JcbdBiddingQueryDto queryDto) {
        return find(queryDto, true);
    }

    /**
     * Builds a JPA criteria query over live biddings. It adds an equality predicate for each
     * non-null code, status and purchaser, plus a substring match on name. It then pages with the
     * query's own pageable and maps each entity to the result DTO.
     */
    private Page<JcbdBiddingQueryResultDto> find(JcbdBiddingQueryDto q, boolean supplier) {
        return jcbdBiddingRepo.findAll((root, cq, cb) -> {
            List<Predicate> ps = new ArrayList<>();
            ps.add(cb.isFalse(root.get("isDelete")));
            // Skips null filter values, so a query with every field null returns every live
            // bidding.
            BiConsumer<String, String> eq = (f, v) -> {
                if (v != null) {
                    ps.add(cb.equal(root.get(f), v));
                }
            };
            eq.accept("biddingCode", q.getBiddingCode());
            eq.accept("status", q.getStatus());
            eq.accept("purchaserId", q.getPurchaserId());
            if (q.getBiddingName() != null) {
                // The name matches anywhere in the field: a name of pump becomes the pattern
                // %pump%.
                ps.add(cb.like(root.get("biddingName"), "%" + q.getBiddingName() + "%"));
            }
            // For suppliers, the bidding id must appear in a subquery of provider rows that belong
            // to this supplier and are not deleted. A supplier therefore only sees biddings in
            // which it has a provider row.
            if (supplier) {
                Subquery<String> sq = cq.subquery(String.class);
                Root<JcbdBdProvider> p = sq.from(JcbdBdProvider.class);
                sq.select(p.get("jcbdBidding").get("id"))
                        .where(cb.equal(p.get("providerId"), q.getSupplierId()), cb.isFalse(p.get("isDelete")));
                ps.add(root.get("id").in(sq));
            }
            // All predicates are joined with AND. The isDelete condition is always added, so the
            // array is never empty.
            return cb.and(ps.toArray(new Predicate[0]));
        }, q.pageable()).map(b -> mapperFacade.map(b, JcbdBiddingQueryResultDto.class));
    }

    @Override
    public BaseResponse<Page<BiddingDemandQueryDto>> getBiddingDemandList(BiddingDemandListQuery query) {
        if (queryBidding(query.getBiddingCode()) == null) {
            return BaseResponse.fail("no bidding " + query.getBiddingCode());
        }
        return BaseResponse.success(jcbdBiddingDemandRepo.findByBiddingCodeAndIsDelete(query.getBiddingCode(), false, query.pageable())
                .map(d -> mapperFacade.map(d, BiddingDemandQueryDto.class)));
    }

    @Override
    public BaseResponse<JcbdBiddingDemandDto> getBiddingDemandInfo(String demandCode) {
        // Reports a fail when DemandMapper yields null for the demand-code lookup, which ignores
        // deleted demands.
        return ok(demandMapper.map(jcbdBiddingDemandRepo.findByDemandCodeAndIsDelete(demandCode, false)), "no demand " + demandCode);
    }

    @Override
    public BaseResponse<JcbdBiddingDto> getBiddingByBiddingCode(String biddingCode) {
        return ok(queryBidding(biddingCode), "no bidding " + biddingCode);
    }

    @Override
    public JcbdBiddingDemandDto getBiddingDemandFindOne(JcbdBiddingDemandDto dto) {
        // An id, when present, takes precedence over the demand code. Both lookups ignore deleted
        // demands, and the result goes through DemandMapper rather than the Orika mapper.
        return demandMapper.map(dto.getId() != null
                ? jcbdBiddingDemandRepo.findByIdAndIsDelete(dto.getId(), false)
                : jcbdBiddingDemandRepo.findByDemandCodeAndIsDelete(dto.getDemandCode(), false));
    }

    @Override
    public List<ProcureInformationDto> getBiddingDemandSku(String biddingCode) {
        return mapperFacade.mapAsList(jcbdBiddingDemandRepo.findByBiddingCodeAndIsDelete(biddingCode, false), ProcureInformationDto.class);
    }

    @Override
    public JcbdBiddingDto queryBidding(String biddingCode) {
        return mapperFacade.map(jcbdBiddingRepo.findByBiddingCodeAndIsDelete(biddingCode, false), JcbdBiddingDto.class);
    }

    @Override
    public List<TempBatchDto> getTempBatchList(String biddingNo) {
        return mapperFacade.mapAsList(jcbdTempOrderRepo.findByBiddingCodeAndIsDelete(biddingNo, false), TempBatchDto.class);
    }

    @Override
    public JcbdBdProviderDto getTransactionSupplier(String biddingNo) {
        return mapperFacade.map(jcbdBdProviderRepo.findFirstByJcbdBiddingBiddingCodeAndIsWinAndIsDelete(biddingNo, true, false),
                JcbdBdProviderDto.class);
    }

    @Override
    public JcbdBdProviderDto getProvider(String biddingNo, String supplierId) {
        return mapperFacade.map(jcbdBdProviderRepo.findByJcbdBiddingBiddingCodeAndProviderIdAndIsDelete(biddingNo, supplierId, false),
                JcbdBdProviderDto.class);
    }

    @Override
    public List<JcbdTempOrderDto> findAllTempOrderByBiddingNo(String biddingNo) {
        return mapperFacade.mapAsList(jcbdTempOrderRepo.findByBiddingCodeAndIsDelete(biddingNo, false), JcbdTempOrderDto.class);
    }

    @Override
    public BaseResponse<JcbdBiddingDto> findOne(String id) {
        // findOne does not filter on isDelete, so the deleted flag is checked here and a deleted
        // bidding is reported the same way as a missing one.
        JcbdBidding bidding = jcbdBiddingRepo.findOne(id);
        return ok(bidding == null || bidding.getIsDelete() ? null : mapperFacade.map(bidding, JcbdBiddingDto.class), "no bidding " + id);
    }

    @Override
    public BigDecimal getBiddingGeneralBudget(String biddingCode) {
        // Sums the budgets of live demands, skipping null budgets. Budgets of 100, null and 50.5
        // give 150.5, and a bidding with no demands gives zero.
        return jcbdBiddingDemandRepo.findByBiddingCodeAndIsDelete(biddingCode, false).stream()
                .map(JcbdBiddingDemand::getBudget).filter(b -> b != null).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    /**
     * Wraps non-null data as success and null as a fail carrying the given message.
     */
    private static <T> BaseResponse<T> ok(T data, String error) {
        return data == null ? BaseResponse.fail(error) : BaseResponse.success(data);
    }
}
