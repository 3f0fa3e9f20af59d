package bidding.service.service.query;

import dto.BiddingConformityListDto;
import dto.BiddingConformityQueryDto;
import dto.BiddingResponseOutlineDto;
import dto.JcbdBiddingDemandResponseDto;
import dto.JcbdBiddingGroupMemberDto;

import java.util.List;

import org.springframework.data.domain.Page;

import sinomall.global.common.response.BaseResponse;

/**
 * Conformity review queries keyed by bidding number or code. Some results come wrapped in
 * BaseResponse and others as a bare Page or List, so only the wrapped ones carry a status to
 * check. deleteComplianceAudit removes data, needs bidding number, email and group member id
 * together, and returns nothing.
 */
public interface BiddingConformityReviewQueryService {

    /**
     * 获取招标小组成员信息
     *
     * @param biddingNo
     * @return
     */
    BaseResponse<List<JcbdBiddingGroupMemberDto>> findBiddingGroupMember(String biddingNo);

    /**
     * 获取招标符合性审查信息
     *
     * @param conformityQueryDto
     * @return
     */
    Page<BiddingConformityListDto> getConformityListByQueryDto(BiddingConformityQueryDto conformityQueryDto);

    /**
     * 获取招标明细信息
     * @param demandCode
     * @return
     */
    List<JcbdBiddingDemandResponseDto> getConformityAuditInfo(String demandCode);

    /**
     * 供方符合性审核提纲查询
     * @param conformityQueryDto
     * @return
     */
    BaseResponse<List<BiddingResponseOutlineDto>> queryConformityOutline(BiddingConformityQueryDto conformityQueryDto);

    /**
     * 符合性审核详情查询
     * @param conformityQueryDto
     * @return
     */
    BaseResponse<JcbdBiddingDemandResponseDto> getConformityDetail(BiddingConformityQueryDto conformityQueryDto);

    /**
     * 删除符合性审查
     * @param biddingNo
     * @param email
     * @param groupMemberId
     */
    void deleteComplianceAudit(String biddingNo,String email,String groupMemberId);


}
