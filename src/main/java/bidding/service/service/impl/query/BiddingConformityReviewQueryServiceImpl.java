package bidding.service.service.impl.query;

import bidding.model.po.JcbdBidding;
import bidding.model.po.JcbdBiddingDemandResponse;
import bidding.model.repository.JcbdBdProviderRepo;
import bidding.model.repository.JcbdBiddingDemandRepo;
import bidding.model.repository.JcbdBiddingDemandResponseRepo;
import bidding.model.repository.JcbdBiddingGroupMemberRepo;
import bidding.model.repository.JcbdBiddingRepo;
import bidding.model.repository.JcbdConformanCheckRepo;
import bidding.model.repository.JcbdProviderConformanceRespRepo;
import bidding.model.specification.BiddingSpecification;
import bidding.service.service.query.BiddingConformityReviewQueryService;

import dto.BiddingConformityListDto;
import dto.BiddingConformityQueryDto;
import dto.BiddingResponseOutlineDto;
import dto.JcbdBiddingDemandResponseDto;
import dto.JcbdBiddingGroupMemberDto;
import dto.JcbdProviderConformanceRespDto;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import ma.glasnost.orika.MapperFacade;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.jpa.domain.Specifications;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import sinomall.global.common.response.BaseResponse;

import utils.Lang;

@Service
public class BiddingConformityReviewQueryServiceImpl implements BiddingConformityReviewQueryService {

    @Autowired
    MapperFacade mapperFacade;
    @Autowired
    JcbdBiddingRepo biddingRepo;
    @Autowired
    JcbdBiddingGroupMemberRepo memberRepo;
    @Autowired
    JcbdBiddingDemandRepo demandRepo;
    @Autowired
    JcbdBiddingDemandResponseRepo responseRepo;
    @Autowired
    JcbdProviderConformanceRespRepo respRepo;
    @Autowired
    JcbdBdProviderRepo providerRepo;
    @Autowired
    JcbdConformanCheckRepo checkRepo;

    @Override
    public BaseResponse<List<JcbdBiddingGroupMemberDto>> findBiddingGroupMember(String biddingNo) {
        if (biddingRepo.findByBiddingCodeAndIsDelete(biddingNo, false) == null) {
            return BaseResponse.fail("bidding " + biddingNo + " not found");
        }
        return BaseResponse.success(mapperFacade.mapAsList(memberRepo.findByBiddingCodeAndIsDelete(biddingNo, false),
                JcbdBiddingGroupMemberDto.class));
    }

    @Override
    public Page<BiddingConformityListDto> getConformityListByQueryDto(BiddingConformityQueryDto dto) {
        String name = dto.getBiddingName();
        return biddingRepo.findAll(Specifications.where(new BiddingSpecification(mapperFacade.map(dto, JcbdBidding.class)))
                .and(Lang.isEmpty(name) ? null : (root, query, cb) -> cb.like(root.<String>get("biddingName"), "%" + name + "%")), dto.pageable())
                .map(bidding -> mapperFacade.map(bidding, BiddingConformityListDto.class));
    }

    @Override
    public List<JcbdBiddingDemandResponseDto> getConformityAuditInfo(String demandCode) {
        return responseRepo.findByDemandCodeAndIsDelete(demandCode, false).stream().map(this::toDto).collect(Collectors.toList());
    }

    @Override
    public BaseResponse<List<BiddingResponseOutlineDto>> queryConformityOutline(BiddingConformityQueryDto dto) {
        String code = dto.getBiddingCode();
        if (biddingRepo.findByBiddingCodeAndIsDelete(code, false) == null) {
            return BaseResponse.fail("bidding " + code + " not found");
        }
        Map<String, String> demandNames = new HashMap<>();
        demandRepo.findByBiddingCodeAndIsDelete(code, false).forEach(d -> demandNames.put(d.getDemandCode(), d.getDemandName()));
        Map<String, String> supplierNames = new HashMap<>();
        providerRepo.findByJcbdBiddingBiddingCodeAndIsDelete(code, false).forEach(p -> supplierNames.put(p.getProviderId(), p.getProviderName()));
        return BaseResponse.success(responseRepo.findByBiddingCodeAndIsDelete(code, false).stream()
                .filter(r -> Lang.isEmpty(dto.getDemandCode()) || dto.getDemandCode().equals(r.getDemandCode()))
                .filter(r -> Lang.isEmpty(dto.getSupplierId()) || dto.getSupplierId().equals(r.getProviderId())).map(r -> {
                    BiddingResponseOutlineDto outline = mapperFacade.map(r, BiddingResponseOutlineDto.class);
                    outline.setDemandName(demandNames.get(r.getDemandCode()));
                    outline.setSupplierId(r.getProviderId());
                    outline.setSupplierName(supplierNames.get(r.getProviderId()));
                    outline.setAccord(respRepo.findByDemandResponseIdAndIsDelete(r.getId(), false).stream()
                            .allMatch(c -> Boolean.TRUE.equals(c.getIsAccord())));
                    return outline;
                }).collect(Collectors.toList()));
    }

    @Override
    public BaseResponse<JcbdBiddingDemandResponseDto> getConformityDetail(BiddingConformityQueryDto dto) {
        JcbdBiddingDemandResponse response = responseRepo.findByDemandCodeAndProviderIdAndIsDelete(dto.getDemandCode(), dto.getSupplierId(), false);
        return response == null ? BaseResponse.fail("response not found") : BaseResponse.success(toDto(response));
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteComplianceAudit(String biddingNo, String email, String groupMemberId) {
        checkRepo.delete(checkRepo.findByBiddingConformanceBiddingCodeAndBiddingGroupMemberIdAndEmail(biddingNo, groupMemberId, email));
    }

    private JcbdBiddingDemandResponseDto toDto(JcbdBiddingDemandResponse response) {
        JcbdBiddingDemandResponseDto dto = mapperFacade.map(response, JcbdBiddingDemandResponseDto.class);
        dto.setConformanceResps(mapperFacade.mapAsList(respRepo.findByDemandResponseIdAndIsDelete(response.getId(), false),
                JcbdProviderConformanceRespDto.class));
        return dto;
    }
}
