/*
 * Serves the conformity review in which group members audit suppliers' answers to a demand's
 * conformance items. Reads go straight to the repositories: the audit list pages biddings for one
 * auditor and adds that auditor's submit flag, and the review info builds supplier entries holding
 * each answer and this auditor's check status. The completion methods compare check counts or
 * unsubmitted members against totals. Writes are handed to a separate transactional service, and
 * any exception it throws becomes a failed response.
 */
package bidding.service.service.impl;

import bidding.model.repository.JcbdBdProviderRepo;
import bidding.model.repository.JcbdBiddingConformanceRepo;
import bidding.model.repository.JcbdBiddingDemandRepo;
import bidding.model.repository.JcbdBiddingDemandResponseRepo;
import bidding.model.repository.JcbdBiddingGroupMemberRepo;
import bidding.model.repository.JcbdBiddingRepo;
import bidding.model.repository.JcbdConformanCheckRepo;
import bidding.model.repository.JcbdProviderConformanceRespRepo;
import bidding.service.service.BiddingConformityReviewService;
import bidding.service.service.BiddingConformityReviewTransactionalService;
import bidding.service.service.query.BiddingMainQueryService;

import dto.BiddingConformAuditInfoDTO;
import dto.BiddingConformReviewAuditListDTO;
import dto.BiddingConformityAuditDTO;
import dto.BiddingConformityReviewInfoDTO;
import dto.JcbdBiddingQueryDto;
import dto.JcbdBiddingQueryResultDto;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import ma.glasnost.orika.MapperFacade;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.stereotype.Service;

import query.BiddingConformityReviewAuditListQuery;

import sinomall.global.common.response.BaseResponse;

@Service
public class BiddingConformityReviewServiceImpl implements BiddingConformityReviewService {

    @Autowired
    MapperFacade mapperFacade;
    @Autowired
    BiddingConformityReviewTransactionalService biddingConformityReviewTransactionalService;
    @Autowired
    BiddingMainQueryService biddingMainQueryService;
    @Autowired
    JcbdBiddingRepo jcbdBiddingRepo;
    @Autowired
    JcbdBiddingGroupMemberRepo jcbdBiddingGroupMemberRepo;
    @Autowired
    JcbdBiddingDemandRepo jcbdBiddingDemandRepo;
    @Autowired
    JcbdBiddingDemandResponseRepo jcbdBiddingDemandResponseRepo;
    @Autowired
    JcbdProviderConformanceRespRepo jcbdProviderConformanceRespRepo;
    @Autowired
    JcbdBiddingConformanceRepo jcbdBiddingConformanceRepo;
    @Autowired
    JcbdConformanCheckRepo jcbdConformanCheckRepo;
    @Autowired
    JcbdBdProviderRepo jcbdBdProviderRepo;

    @Override
    public BaseResponse<Page<BiddingConformReviewAuditListDTO>> getBiddingConformityReviewAuditList(BiddingConformityReviewAuditListQuery query) {
        // The auditor id both selects the biddings through the group-member query and picks the
        // membership row that supplies each row's submitted flag.
        String auditorId = query.getAuditorId();
        return BaseResponse.success(jcbdBiddingRepo.findByGroupMember(auditorId, query.getBiddingCode(), query.getStatus(), query.pageable()).map(b -> {
            BiddingConformReviewAuditListDTO dto = mapperFacade.map(b, BiddingConformReviewAuditListDTO.class);
            // Runs one extra query per row of the page to read the auditor's live membership in
            // that bidding.
            dto.setSubmitted(jcbdBiddingGroupMemberRepo.findFirstByBiddingCodeAndMemberIdAndIsDelete(b.getBiddingCode(), auditorId, false).getConformanceSubmit());
            return dto;
        }));
    }

    @Override
    public BaseResponse<List<BiddingConformityReviewInfoDTO>> getBiddingConformityReviewInfo(String demandCode, String auditorId) {
        // An unknown or deleted demand code fails early; an existing demand with no responses
        // yields an empty list.
        if (jcbdBiddingDemandRepo.findByDemandCodeAndIsDelete(demandCode, false) == null) {
            return BaseResponse.fail("demand " + demandCode + " not found");
        }
        return BaseResponse.success(jcbdBiddingDemandResponseRepo.findByDemandCodeAndIsDelete(demandCode, false).stream().map(response -> {
            // Each supplier response becomes one entry; the supplier name comes from the provider
            // record of the same bidding and stays null when that record is missing or deleted.
            String supplierId = response.getProviderId();
            BiddingConformityReviewInfoDTO info = new BiddingConformityReviewInfoDTO();
            info.setSupplierId(supplierId);
            info.setSupplierName(Optional.ofNullable(jcbdBdProviderRepo.findByJcbdBiddingBiddingCodeAndProviderIdAndIsDelete(
                    response.getBiddingCode(), supplierId, false)).map(p -> p.getProviderName()).orElse(null));
            info.setDemandResponseId(response.getId());
            // One audit entry per answered conformance item: complianceId holds the conformance
            // item id and complianceIdSupplierResponse the id of the supplier's answer row.
            info.setAuditInfos(jcbdProviderConformanceRespRepo.findByDemandResponseIdAndIsDelete(response.getId(), false).stream().map(resp -> {
                BiddingConformAuditInfoDTO audit = mapperFacade.map(resp, BiddingConformAuditInfoDTO.class);
                audit.setComplianceId(resp.getConformanceId());
                audit.setComplianceIdSupplierResponse(resp.getId());
                // The item text is read from the conformance definition by id alone, without
                // checking its delete flag.
                audit.setContent(jcbdBiddingConformanceRepo.findOne(resp.getConformanceId()).getContent());
                audit.setResponseContent(resp.getContent());
                // This auditor's check status for the item and supplier; null means the auditor
                // has not checked it yet.
                audit.setAuditStatus(Optional.ofNullable(jcbdConformanCheckRepo.findFirstByBiddingConformanceIdAndProviderIdAndBiddingGroupMemberId(
                        resp.getConformanceId(), supplierId, auditorId)).map(c -> c.getStatus()).orElse(null));
                return audit;
            }).collect(Collectors.toList()));
            return info;
        }).collect(Collectors.toList()));
    }

    @Override
    public BaseResponse saveBiddingConformityReviewAuditData(BiddingConformityAuditDTO dto) {
        try {
            biddingConformityReviewTransactionalService.saveBiddingConformityReviewAuditData(dto);
        } catch (Exception e) {
            return BaseResponse.fail(e.getMessage());
        }
        return BaseResponse.success(null);
    }

    @Override
    public BaseResponse<Boolean> isBiddingConformityReviewAuditComplished(String biddingCode, String auditorId, String email) {
        if (jcbdBiddingRepo.findByBiddingCodeAndIsDelete(biddingCode, false) == null) {
            return BaseResponse.fail("bidding " + biddingCode + " not found");
        }
        // The auditor counts as finished once their live checks reach the number of live supplier
        // answers. Example: two suppliers answering five items each give 10 answers, so 10 checks
        // return true and 9 return false.
        return BaseResponse.success(jcbdConformanCheckRepo.countLiveChecks(biddingCode, auditorId, email)
                >= jcbdProviderConformanceRespRepo.countByBiddingCodeAndIsDelete(biddingCode, false));
    }

    @Override
    public BaseResponse<Boolean> isLastBiddingConformityReviewSubmit(String biddingCode) {
        // Reuses the unsubmitted-member count; a failure there, such as an unknown bidding, is
        // passed on with its message.
        BaseResponse<Integer> count = getBiddingComformanceAuditAvailableCount(biddingCode);
        // True when at most one member has not yet submitted: a count of 1 means one submission
        // remains, and 0 means none.
        return count.isSuccess() ? BaseResponse.success(count.getData() <= 1) : BaseResponse.fail(count.getMessage());
    }

    @Override
    public BaseResponse<Integer> getBiddingComformanceAuditAvailableCount(String biddingCode) {
        if (jcbdBiddingRepo.findByBiddingCodeAndIsDelete(biddingCode, false) == null) {
            return BaseResponse.fail("bidding " + biddingCode + " not found");
        }
        // Counts live group members whose conformanceSubmit is still false and narrows the long
        // result to int.
        return BaseResponse.success((int) jcbdBiddingGroupMemberRepo.countByBiddingCodeAndConformanceSubmitAndIsDelete(biddingCode, false, false));
    }

    @Override
    public Page<JcbdBiddingQueryResultDto> supplierFindJcbdBiddingByParams(JcbdBiddingQueryDto dto) {
        return biddingMainQueryService.supplierFindJcbdBiddingByParams(dto);
    }
}
