/*
 * Declares read operations for conformity review: group members and demands of a bidding, a paged
 * conformity list and outlines built from a BiddingConformityQueryDto, audit info per demand code
 * and a single conformity detail.
 */
package api.query;

import dto.BiddingConformityListDto;
import dto.BiddingConformityQueryDto;
import dto.BiddingResponseOutlineDto;
import dto.JcbdBiddingDemandDto;
import dto.JcbdBiddingDemandResponseDto;
import dto.JcbdBiddingGroupMemberDto;
import java.util.List;
import org.springframework.data.domain.Page;
import sinomall.global.common.response.BaseResponse;

public interface BiddingConformityReviewQueryApi {
    BaseResponse<List<JcbdBiddingGroupMemberDto>> findBiddingGroupMember(String biddingNo);
    List<JcbdBiddingDemandDto> findDemands(String biddingId);
    Page<BiddingConformityListDto> getConformityListByQueryDto(BiddingConformityQueryDto conformityQueryDto);
    List<JcbdBiddingDemandResponseDto> getConformityAuditInfo(String demandCode);
    BaseResponse<List<BiddingResponseOutlineDto>> queryConformityOutline(BiddingConformityQueryDto conformityQueryDto);
    BaseResponse<JcbdBiddingDemandResponseDto> getConformityDetail(BiddingConformityQueryDto conformityQueryDto);
    /**
     * Returns nothing, unlike the other methods here, and is keyed by bidding number, email and
     * group member id together.
     */
    void deleteComplianceAudit(String biddingNo, String email, String groupMemberId);
}
