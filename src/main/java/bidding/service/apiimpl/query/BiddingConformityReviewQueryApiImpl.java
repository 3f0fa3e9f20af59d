/*
 * Serves the compliance-review queries of a bidding over Motan RPC by forwarding each call to one
 * of two injected services. Most calls go to BiddingConformityReviewQueryService. Only the demand
 * list comes from BiddingDemandQueryService, reusing its lookup of demands by bidding id.
 * Parameters pass through untouched, and the services' results, including their BaseResponse
 * wrappers and Spring Data pages, are returned as is, so paging and error reporting are decided
 * below this layer.
 */
package bidding.service.apiimpl.query;

import api.query.BiddingConformityReviewQueryApi;

import bidding.service.service.query.BiddingConformityReviewQueryService;
import bidding.service.service.query.BiddingDemandQueryService;

import com.weibo.api.motan.config.springsupport.annotation.MotanService;

import dto.BiddingConformityListDto;
import dto.BiddingConformityQueryDto;
import dto.BiddingResponseOutlineDto;
import dto.JcbdBiddingDemandDto;
import dto.JcbdBiddingDemandResponseDto;
import dto.JcbdBiddingGroupMemberDto;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;

import sinomall.global.common.response.BaseResponse;

/**
 * @description: 合规审核结果查询--接口具体实现
 **/
@MotanService
public class BiddingConformityReviewQueryApiImpl implements BiddingConformityReviewQueryApi {

    @Autowired
    BiddingConformityReviewQueryService biddingConformityReviewQueryService;
    /**
     * Used only by findDemands, which reads the demands of a bidding through the same lookup that
     * the demand query API exposes.
     */
    @Autowired
    BiddingDemandQueryService biddingDemandQueryService;


    /**
     * @description: 获取合规审核结果组成员方法
     **/
    @Override
    public BaseResponse<List<JcbdBiddingGroupMemberDto>> findBiddingGroupMember(String biddingNo) {
        return biddingConformityReviewQueryService.findBiddingGroupMember(biddingNo);
    }

    /**
     * @description: 合规审核查询
     **/
    @Override
    public List<JcbdBiddingDemandDto> findDemands(String biddingId) {
        // Although it is listed as a compliance query, the result is the demand list of the
        // bidding id, fetched by the demand service method that also sits behind BiddingDemandApi.
        return biddingDemandQueryService.findByJcbdBiddingIdAndIsDelete(biddingId);
    }

    /**
     * @description: 合规审核结果查询分页展示
     **/
    @Override
    public Page<BiddingConformityListDto> getConformityListByQueryDto(BiddingConformityQueryDto conformityQueryDto) {
        // The whole query DTO goes to the service, which builds the page, so page size and filters
        // are whatever the DTO carries.
        return biddingConformityReviewQueryService.getConformityListByQueryDto(conformityQueryDto);
    }

    /**
     * @description: 根据需求编码查询合规审核信息
     **/
    @Override
    public List<JcbdBiddingDemandResponseDto> getConformityAuditInfo(String demandCode) {
        return biddingConformityReviewQueryService.getConformityAuditInfo(demandCode);
    }


    /**
     * @description: 编辑后保存--竞价单概览查询
     **/
    @Override
    public BaseResponse<List<BiddingResponseOutlineDto>> queryConformityOutline(BiddingConformityQueryDto conformityQueryDto) {
        return biddingConformityReviewQueryService.queryConformityOutline(conformityQueryDto);
    }

    /**
     * @description: 编辑后保存--竞价单详情查询
     **/
    @Override
    public BaseResponse<JcbdBiddingDemandResponseDto> getConformityDetail(BiddingConformityQueryDto conformityQueryDto){

        return biddingConformityReviewQueryService.getConformityDetail(conformityQueryDto);
    }

    /**
     * @description: 编辑后保存--删除运营提交的合规审核
     **/
    @Override
    public void deleteComplianceAudit(String biddingNo,String email,String groupMemberId) {
        // Passes the bidding number, email and group member id in the same order. Nothing is
        // returned, so any failure can reach the caller only as an exception.
        biddingConformityReviewQueryService.deleteComplianceAudit(biddingNo,email,groupMemberId);
    }
}
