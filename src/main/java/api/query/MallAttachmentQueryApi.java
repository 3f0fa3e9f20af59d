/*
 * Declares one attachment lookup by correlation and business code, wrapped in BaseResponse.
 */
package api.query;

import dto.MallAttachmentDto;
import java.util.List;
import sinomall.global.common.response.BaseResponse;

public interface MallAttachmentQueryApi {
    BaseResponse<List<MallAttachmentDto>> findAttachmentByBiddingCodeAndBusinessCode(String attachmentCorrelation, String businessCode);
}
