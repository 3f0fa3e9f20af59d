/*
 * Lists attachment DTOs that match both a bidding code and a business code, wrapped in a
 * BaseResponse whose status callers check before using the list.
 */
package bidding.service.service.query;

import dto.MallAttachmentDto;

import java.util.List;

import sinomall.global.common.response.BaseResponse;

public interface MallAttachmentQueryService {
    /**
     * 附件上传查询
     *
     * @param biddingCode
     * @param businessCode
     * @return
     */
    BaseResponse<List<MallAttachmentDto>> findAttachmentByBiddingCodeAndBusinessCode(String biddingCode, String businessCode);
}
