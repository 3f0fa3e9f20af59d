/*
 * Answers questions about supplier responses to a bidding's demands. These include who won,
 * whether a supplier answered every demand and met every conformance item, price comparison across
 * suppliers, and which SKUs a store holds through won biddings. Most BaseResponse methods run
 * through known, which looks up the live bidding, returns a fail when it is absent, and otherwise
 * wraps the given function's result. Small private helpers fetch one supplier's answers, a single
 * answer per demand, a provider row or the winner. Both accord and toDto read conformance answers
 * by response id.
 */
package bidding.service.service.impl.query;

import bidding.model.po.JcbdBdProvider;
import bidding.model.po.JcbdBidding;
import bidding.model.po.JcbdBiddingDemand;
import bidding.model.po.JcbdBiddingDemandResponse;
import bidding.model.po.JcbdProviderConformanceResp;
import bidding.model.repository.JcbdBdProviderRepo;
import bidding.model.repository.JcbdBiddingConformanceRepo;
import bidding.model.repository.JcbdBiddingDemandRepo;
import bidding.model.repository.JcbdBiddingDemandResponseRepo;
import bidding.model.repository.JcbdBiddingRepo;
import bidding.model.repository.JcbdProviderConformanceRespRepo;
import bidding.service.service.query.BiddingResponseQueryService;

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
import dto.JcbdProviderConformanceRespDto;
import dto.ProvSkuEffectieResultDto;

import java.math.BigDecimal;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import ma.glasnost.orika.MapperFacade;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.stereotype.Service;

import query.BiddingDemandListQuery;
import query.BiddingDemandRespQuery;
import query.SupplierBiddingDamandQuery;

import sinomall.global.common.response.BaseResponse;

import utils.Lang;

@Service
public class BiddingResponseQueryServiceImpl implements BiddingResponseQueryService {

    @Autowired
    JcbdBiddingRepo jcbdBiddingRepo;
    @Autowired
    JcbdBiddingDemandRepo jcbdBiddingDemandRepo;
    @Autowired
    JcbdBiddingDemandResponseRepo jcbdBiddingDemandResponseRepo;
    @Autowired
    JcbdProviderConformanceRespRepo jcbdProviderConformanceRespRepo;
    @Autowired
    JcbdBdProviderRepo jcbdBdProviderRepo;
    @Autowired
    JcbdBiddingConformanceRepo jcbdBiddingConformanceRepo;
    @Autowired
    MapperFacade mapperFacade;

    @Override
    public BaseResponse<BiddingResultSupplierInfoQueryDto> getBiddingResultSupplierInfo(String demandCode) {
        JcbdBiddingDemand demand = jcbdBiddingDemandRepo.findByDemandCodeAndIsDelete(demandCode, false);
        // Each step depends on the one before it. No demand, no winner, or no winner's answer to
        // this demand all give the same fail.
        JcbdBdProvider winner = demand == null ? null : winner(demand.getBiddingCode());
        JcbdBiddingDemandResponse answer = winner == null ? null : answer(demandCode, winner.getProviderId());
        if (answer == null) {
            return BaseResponse.fail("no chosen answer for demand " + demandCode);
        }
        BiddingResultSupplierInfoQueryDto dto = mapperFacade.map(answer, BiddingResultSupplierInfoQueryDto.class);
        dto.setSupplierId(winner.getProviderId());
        dto.setSupplierName(winner.getProviderName());
        return BaseResponse.success(dto);
    }

    @Override
    public BaseResponse isAllDemandAreResponse(String biddingNo, String supplierId) {
        return known(biddingNo, b -> {
            // Collects the demand codes this supplier answered and checks each live demand against
            // them. A bidding with no demands counts as fully answered, and answers to codes
            // outside the live demands are ignored.
            Set<String> done = answers(biddingNo, supplierId).stream().map(JcbdBiddingDemandResponse::getDemandCode).collect(Collectors.toSet());
            return jcbdBiddingDemandRepo.findByBiddingCodeAndIsDelete(biddingNo, false).stream().allMatch(d -> done.contains(d.getDemandCode()));
        });
    }

    @Override
    public BaseResponse demandResponseIsAllAccord(String biddingNo, String supplierId) {
        // True only when each of the supplier's live answers passes accord. A supplier with no
        // answers yields true.
        return known(biddingNo, b -> answers(biddingNo, supplierId).stream().allMatch(this::accord));
    }

    @Override
    public List<JcbdBiddingDemandResponseDto> findAll(List<String> ids) {
        // Ids are loaded without a deleted filter. Each result still gets its conformance answers
        // through toDto.
        return jcbdBiddingDemandResponseRepo.findAll(ids).stream().map(this::toDto).collect(Collectors.toList());
    }

    @Override
    public BaseResponse<List<BiddingResponseOutlineDto>> queryBiddingResponseOutline(String biddingNo, String demandCode) {
        return known(biddingNo, b -> jcbdBiddingDemandResponseRepo.findByBiddingCodeAndIsDelete(biddingNo, false).stream()
                .filter(r -> Lang.isEmpty(demandCode) || demandCode.equals(r.getDemandCode())).map(r -> {
                    BiddingResponseOutlineDto dto = mapperFacade.map(r, BiddingResponseOutlineDto.class);
                    JcbdBiddingDemand demand = jcbdBiddingDemandRepo.findByDemandCodeAndIsDelete(r.getDemandCode(), false);
                    dto.setDemandName(demand == null ? null : demand.getDemandName());
                    dto.setSupplierId(r.getProviderId());
                    JcbdBdProvider provider = provider(biddingNo, r.getProviderId());
                    dto.setSupplierName(provider == null ? null : provider.getProviderName());
                    dto.setAccord(accord(r));
                    return dto;
                }).collect(Collectors.toList()));
    }

    @Override
    public BaseResponse<Page<BiddingResponseDemandOutlineDto>> supplierBiddingResponseDemandOutline(SupplierBiddingDamandQuery respQuery) {
        String code = respQuery.getBiddingNo();
        return known(code, b -> jcbdBiddingDemandRepo.findByBiddingCodeAndIsDelete(code, false, respQuery.pageable()).map(d -> {
            BiddingResponseDemandOutlineDto dto = mapperFacade.map(d, BiddingResponseDemandOutlineDto.class);
            // The page lists demands, not responses, so every demand appears and responded tells
            // whether this supplier answered it.
            JcbdBiddingDemandResponse answer = answer(d.getDemandCode(), respQuery.getSupplierId());
            dto.setResponded(answer != null);
            // The SKU set by the demand mapping is cleared first, so a SKU on the row can only
            // come from the supplier's answer mapped over it.
            dto.setSku(null);
            if (answer != null) {
                mapperFacade.map(answer, dto);
            }
            return dto;
        }));
    }

    @Override
    public BaseResponse<JcbdBiddingDemandResponseDto> queryBiddingDemandResponse(BiddingDemandRespQuery respQuery) {
        JcbdBiddingDemandResponse answer = answer(respQuery.getDemandCode(), respQuery.getSupplierId());
        return answer == null ? BaseResponse.fail("no answer of " + respQuery.getSupplierId() + " to demand " + respQuery.getDemandCode())
                : BaseResponse.success(toDto(answer));
    }

    @Override
    public BaseResponse<BiddingPriceParityDto> queryBiddingPriceParity(String biddingCode) {
        return known(biddingCode, b -> {
            // Bidding fields come from the entity that known passes in. Suppliers come from
            // suppliers, ranked by total price.
            BiddingPriceParityDto dto = mapperFacade.map(b, BiddingPriceParityDto.class);
            dto.setSuppliers(suppliers(biddingCode));
            return dto;
        });
    }

    @Override
    public BaseResponse<List<BiddingSupplierDTO>> getAllSupplier(String biddingCode) {
        return known(biddingCode, b -> suppliers(biddingCode));
    }

    @Override
    public Page<DemandResponseQueryDto> findDemandAndResponse(DemanResponseParmDto demandResponseParm) {
        String biddingNo = demandResponseParm.getBiddingNo();
        String supplierId = demandResponseParm.getSupplierId();
        // Without a supplier id, the page covers every supplier's responses to the bidding; with
        // one, it covers only that supplier's.
        Page<JcbdBiddingDemandResponse> page = Lang.isEmpty(supplierId)
                ? jcbdBiddingDemandResponseRepo.findByBiddingCodeAndIsDelete(biddingNo, false, demandResponseParm.pageable())
                : jcbdBiddingDemandResponseRepo.findByBiddingCodeAndProviderIdAndIsDelete(biddingNo, supplierId, false, demandResponseParm.pageable());
        return page.map(r -> {
            DemandResponseQueryDto dto = new DemandResponseQueryDto();
            JcbdBiddingDemand demand = jcbdBiddingDemandRepo.findByDemandCodeAndIsDelete(r.getDemandCode(), false);
            if (demand != null) {
                // Demand fields are mapped first and the response second, so where both carry a
                // field the response's value wins. A missing demand leaves only the response
                // fields.
                mapperFacade.map(demand, dto);
            }
            mapperFacade.map(r, dto);
            dto.setSupplierId(r.getProviderId());
            return dto;
        });
    }

    @Override
    public List<String> findBiddingResponseSkus(String biddingNo, String supplierId) {
        return answers(biddingNo, supplierId).stream().map(JcbdBiddingDemandResponse::getSku).collect(Collectors.toList());
    }

    @Override
    public BaseResponse<Page<BiddingResultDemandQueryDto>> getBiddingResultDemandList(BiddingDemandListQuery biddingDemandListQuery) {
        String code = biddingDemandListQuery.getBiddingCode();
        return known(code, b -> {
            JcbdBdProvider winner = winner(code);
            return jcbdBiddingDemandRepo.findByBiddingCodeAndIsDelete(code, false, biddingDemandListQuery.pageable()).map(d -> {
                BiddingResultDemandQueryDto dto = mapperFacade.map(d, BiddingResultDemandQueryDto.class);
                // The winner is looked up once per call, not once per row. Demands the winner did
                // not answer keep a null SKU and no supplier.
                JcbdBiddingDemandResponse answer = winner == null ? null : answer(d.getDemandCode(), winner.getProviderId());
                dto.setSku(null);
                if (answer != null) {
                    mapperFacade.map(answer, dto);
                    dto.setSupplierId(winner.getProviderId());
                    dto.setSupplierName(winner.getProviderName());
                }
                return dto;
            });
        });
    }

    @Override
    public JcbdBiddingDemandResponseDto findProviderResponsePrice(String biddingNo, String sku) {
        JcbdBdProvider winner = winner(biddingNo);
        // Sorting on a boolean key puts false first, so the winner's response for this SKU comes
        // before the others. With no winner, every key is true and the first matching response in
        // repository order is returned. No match gives null.
        return jcbdBiddingDemandResponseRepo.findByBiddingCodeAndIsDelete(biddingNo, false).stream().filter(r -> sku.equals(r.getSku()))
                .sorted(Comparator.comparing(r -> winner == null || !winner.getProviderId().equals(r.getProviderId())))
                .findFirst().map(this::toDto).orElse(null);
    }

    @Override
    public BaseResponse findModifySkuFlag(String biddingNo, String supplierId) {
        JcbdBdProvider provider = provider(biddingNo, supplierId);
        // The success payload is true when the provider row's status is MODIFY_SKU, and false for
        // any other status.
        return provider == null ? BaseResponse.fail("supplier " + supplierId + " not in bidding " + biddingNo)
                : BaseResponse.success("MODIFY_SKU".equals(provider.getStatus()));
    }

    @Override
    public JcbdBdProviderDto getProviderByBiddingNoAndSupplierId(String biddingNo, String supplierId) {
        return mapperFacade.map(provider(biddingNo, supplierId), JcbdBdProviderDto.class);
    }

    @Override
    public ProvSkuEffectieResultDto provBiddingSkuEffective(String storeId, List<String> skus) {
        // Gathers every SKU this store answered in live biddings that are FINISHED and in which it
        // is marked as winner. The requested list is then filtered against that set, keeping its
        // order and any duplicates.
        Set<String> won = jcbdBdProviderRepo.findByProviderIdAndIsDeleteAndJcbdBiddingIsDelete(storeId, false, false).stream()
                .filter(p -> Boolean.TRUE.equals(p.getIsWin()) && "FINISHED".equals(p.getJcbdBidding().getStatus()))
                .flatMap(p -> findBiddingResponseSkus(p.getJcbdBidding().getBiddingCode(), storeId).stream()).collect(Collectors.toSet());
        ProvSkuEffectieResultDto dto = new ProvSkuEffectieResultDto();
        dto.setStoreId(storeId);
        dto.setSkus(skus.stream().filter(won::contains).collect(Collectors.toList()));
        return dto;
    }

    /**
     * Builds price-parity rows for every live provider that has not given up. Each answer's price
     * is stored under its demand code. When both the price and the demand's quantity are known,
     * price times quantity is added to the total. For example, price 10 on a demand of quantity 3
     * and price 5 on quantity 2 give 30 plus 10, a total of 40. Providers with no answers are
     * dropped, and the rest are sorted by ascending total.
     */
    private List<BiddingSupplierDTO> suppliers(String biddingCode) {
        Map<String, Integer> nums = new HashMap<>();
        // Quantities are keyed by demand code; if a code repeats, the last demand's quantity is
        // kept.
        jcbdBiddingDemandRepo.findByBiddingCodeAndIsDelete(biddingCode, false).forEach(d -> nums.put(d.getDemandCode(), d.getNum()));
        List<JcbdBiddingDemandResponse> answers = jcbdBiddingDemandResponseRepo.findByBiddingCodeAndIsDelete(biddingCode, false);
        return jcbdBdProviderRepo.findByJcbdBiddingBiddingCodeAndIsDelete(biddingCode, false).stream().filter(p -> !"GIVE_UP".equals(p.getStatus())).map(p -> {
            BiddingSupplierDTO s = mapperFacade.map(p, BiddingSupplierDTO.class);
            s.setSupplierId(p.getProviderId());
            s.setSupplierName(p.getProviderName());
            s.setTotalPrice(BigDecimal.ZERO);
            s.setPrices(new HashMap<>());
            answers.stream().filter(r -> p.getProviderId().equals(r.getProviderId())).forEach(r -> {
                s.getPrices().put(r.getDemandCode(), r.getPrice());
                Integer num = nums.get(r.getDemandCode());
                if (r.getPrice() != null && num != null) {
                    s.setTotalPrice(s.getTotalPrice().add(r.getPrice().multiply(BigDecimal.valueOf(num))));
                }
            });
            return s;
        }).filter(s -> !s.getPrices().isEmpty()).sorted(Comparator.comparing(BiddingSupplierDTO::getTotalPrice))
                .collect(Collectors.toList());
    }

    /**
     * Attaches the response's live conformance answers to the mapped DTO. Every
     * JcbdBiddingDemandResponseDto returned by this class is built here.
     */
    private JcbdBiddingDemandResponseDto toDto(JcbdBiddingDemandResponse r) {
        JcbdBiddingDemandResponseDto dto = mapperFacade.map(r, JcbdBiddingDemandResponseDto.class);
        List<JcbdProviderConformanceResp> items = jcbdProviderConformanceRespRepo.findByDemandResponseIdAndIsDelete(r.getId(), false);
        dto.setConformanceResps(mapperFacade.mapAsList(items, JcbdProviderConformanceRespDto.class));
        return dto;
    }

    /**
     * An answer accords when each live conformance item of its demand has a live conformance
     * answer from this response marked as accord. A demand with no items accords, and a null
     * accord flag counts as not agreed.
     */
    private boolean accord(JcbdBiddingDemandResponse answer) {
        Set<String> agreed = jcbdProviderConformanceRespRepo.findByDemandResponseIdAndIsDelete(answer.getId(), false).stream()
                .filter(c -> Boolean.TRUE.equals(c.getIsAccord())).map(JcbdProviderConformanceResp::getConformanceId).collect(Collectors.toSet());
        return jcbdBiddingConformanceRepo.findByJcbdBiddingDemandIdAndIsDelete(answer.getJcbdBiddingDemandId(), false).stream()
                .allMatch(c -> agreed.contains(c.getId()));
    }

    private List<JcbdBiddingDemandResponse> answers(String biddingNo, String supplierId) {
        return jcbdBiddingDemandResponseRepo.findByBiddingCodeAndProviderIdAndIsDelete(biddingNo, supplierId, false);
    }

    private JcbdBiddingDemandResponse answer(String demandCode, String supplierId) {
        return jcbdBiddingDemandResponseRepo.findByDemandCodeAndProviderIdAndIsDelete(demandCode, supplierId, false);
    }

    private JcbdBdProvider provider(String biddingCode, String supplierId) {
        return jcbdBdProviderRepo.findByJcbdBiddingBiddingCodeAndProviderIdAndIsDelete(biddingCode, supplierId, false);
    }

    /**
     * Returns at most one provider row flagged as winner, even if several are flagged.
     */
    private JcbdBdProvider winner(String biddingCode) {
        return jcbdBdProviderRepo.findFirstByJcbdBiddingBiddingCodeAndIsWinAndIsDelete(biddingCode, true, false);
    }

    /**
     * Gives a fail for an unknown bidding. Otherwise the result function receives the live bidding
     * entity, which some callers use and others ignore.
     */
    private <T> BaseResponse<T> known(String biddingCode, Function<JcbdBidding, T> result) {
        JcbdBidding bidding = jcbdBiddingRepo.findByBiddingCodeAndIsDelete(biddingCode, false);
        return bidding == null ? BaseResponse.fail("unknown bidding " + biddingCode) : BaseResponse.success(result.apply(bidding));
    }
}
