/*
 * Declares attachment writes: a single save returning the DTO directly, a batch save wrapped in
 * BaseResponse, and deletion keyed by correlation and business code.
 */
package api;

import dto.MallAttachmentDto;
import java.util.List;
import sinomall.global.common.response.BaseResponse;

public interface MallAttachmentApi {
    MallAttachmentDto saveOne(MallAttachmentDto mallAttachmentDto);
    BaseResponse<List<MallAttachmentDto>> batchSave(List<MallAttachmentDto> mallAttachmentDtoList);
    BaseResponse deleteMallAttachments(String attachmentCorrelation, String businessCode);
}
