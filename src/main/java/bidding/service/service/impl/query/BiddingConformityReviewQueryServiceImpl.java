/*
 * Serves the conformity review screens by combining repositories with the main and response query
 * services. Bidding lists come from the operator bidding search, remapped to conformity rows.
 * Response details and outlines come from the response query service, and the outline is narrowed
 * by supplier in memory. Removing a member's conformance checks is the only write.
 */
package bidding.service.service.impl.query;

import bidding.model.po.JcbdBiddingDemandResponse;
import bidding.model.repository.JcbdBiddingDemandResponseRepo;
import bidding.model.repository.JcbdBiddingGroupMemberRepo;
import bidding.model.repository.JcbdBiddingRepo;
import bidding.model.repository.JcbdConformanCheckRepo;
import bidding.service.service.query.BiddingConformityReviewQueryService;
import bidding.service.service.query.BiddingMainQueryService;
import bidding.service.service.query.BiddingResponseQueryService;

import dto.BiddingConformityListDto;
import dto.BiddingConformityQueryDto;
import dto.BiddingResponseOutlineDto;
import dto.JcbdBiddingDemandResponseDto;
import dto.JcbdBiddingGroupMemberDto;
import dto.JcbdBiddingQueryDto;

import java.util.List;
import java.util.stream.Collectors;

import ma.glasnost.orika.MapperFacade;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import query.BiddingDemandRespQuery;

import sinomall.global.common.response.BaseResponse;

import utils.Lang;

@Service
public class BiddingConformityReviewQueryServiceImpl implements BiddingConformityReviewQueryService {

    @Autowired
    MapperFacade mapperFacade;
    @Autowired
    JcbdBiddingRepo jcbdBiddingRepo;
    @Autowired
    JcbdBiddingGroupMemberRepo jcbdBiddingGroupMemberRepo;
    @Autowired
    JcbdBiddingDemandResponseRepo jcbdBiddingDemandResponseRepo;
    @Autowired
    JcbdConformanCheckRepo jcbdConformanCheckRepo;
    @Autowired
    BiddingResponseQueryService biddingResponseQueryService;
    @Autowired
    BiddingMainQueryService biddingMainQueryService;

    /**
     * Fails when the bidding is missing or deleted; otherwise returns its live group members,
     * which may be an empty list.
     */
    @Override
    public BaseResponse<List<JcbdBiddingGroupMemberDto>> findBiddingGroupMember(String biddingNo) {
        if (jcbdBiddingRepo.findByBiddingCodeAndIsDelete(biddingNo, false) == null) {
            return BaseResponse.fail("bidding " + biddingNo + " not found");
        }
        return BaseResponse.success(mapperFacade.mapAsList(jcbdBiddingGroupMemberRepo.findByBiddingCodeAndIsDelete(biddingNo, false),
                JcbdBiddingGroupMemberDto.class));
    }

    /**
     * Reuses the operator bidding search. The query DTO is mapped into a JcbdBiddingQueryDto and
     * each page entry is remapped, which keeps the page's size and totals.
     */
    @Override
    public Page<BiddingConformityListDto> getConformityListByQueryDto(BiddingConformityQueryDto dto) {
        return biddingMainQueryService.operatorFindJcbdBiddingByParams(mapperFacade.map(dto, JcbdBiddingQueryDto.class))
                .map(bidding -> mapperFacade.map(bidding, BiddingConformityListDto.class));
    }

    /**
     * Collects the ids of all live responses to the demand and lets the response query service
     * load their full details; an empty id list is passed on unchanged.
     */
    @Override
    public List<JcbdBiddingDemandResponseDto> getConformityAuditInfo(String demandCode) {
        return biddingResponseQueryService.findAll(jcbdBiddingDemandResponseRepo.findByDemandCodeAndIsDelete(demandCode, false).stream()
                .map(JcbdBiddingDemandResponse::getId).collect(Collectors.toList()));
    }

    /**
     * Narrowing by supplier happens after the outline query, by removing other suppliers' rows
     * from the returned list itself, so that list has to be mutable.
     */
    @Override
    public BaseResponse<List<BiddingResponseOutlineDto>> queryConformityOutline(BiddingConformityQueryDto dto) {
        BaseResponse<List<BiddingResponseOutlineDto>> outline = biddingResponseQueryService.queryBiddingResponseOutline(dto.getBiddingCode(),
                dto.getDemandCode());
        // A failed outline, or an empty supplier id, returns the outline untouched.
        if (outline.isSuccess() && !Lang.isEmpty(dto.getSupplierId())) {
            outline.getData().removeIf(row -> !dto.getSupplierId().equals(row.getSupplierId()));
        }
        return outline;
    }

    @Override
    public BaseResponse<JcbdBiddingDemandResponseDto> getConformityDetail(BiddingConformityQueryDto dto) {
        return biddingResponseQueryService.queryBiddingDemandResponse(mapperFacade.map(dto, BiddingDemandRespQuery.class));
    }

    /**
     * Deletes the conformance check records that match bidding, group member and email. The finder
     * takes its arguments in the order bidding, member, email, which differs from this method's
     * parameter order.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteComplianceAudit(String biddingNo, String email, String groupMemberId) {
        jcbdConformanCheckRepo.delete(jcbdConformanCheckRepo.findByBiddingConformanceBiddingCodeAndBiddingGroupMemberIdAndEmail(biddingNo, groupMemberId, email));
    }
}
