package bidding.service.service;

import dto.MallAttachmentDto;

import java.util.List;

import sinomall.global.common.response.BaseResponse;

/**
 * saveOne returns the DTO directly, while batchSave wraps its list in BaseResponse. Deletion needs
 * both the business code and the type.
 */
public interface MallAttachmentService {
    /**
     * 保存单个附件
     *
     * @param file
     * @return
     */
    MallAttachmentDto saveOne(MallAttachmentDto file);

    
    /**
     * 通过附件对象列表存储附件
     *
     * @param list
     * @return
     */
    BaseResponse<List<MallAttachmentDto>> batchSave(List<MallAttachmentDto> list);

    /**
     * 通过业务编号和业务类型删除附件
     *
     * @param attachmentCorrelation 业务编号
     * @param businessCode 业务类型
     * @return
     */
    BaseResponse deleteMallAttachments(String attachmentCorrelation, String businessCode);



}
