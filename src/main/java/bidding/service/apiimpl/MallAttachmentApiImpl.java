/*
 * Stores and deletes mall attachments over Motan RPC by passing each request to
 * MallAttachmentService.
 */
package bidding.service.apiimpl;

import api.MallAttachmentApi;

import bidding.service.service.MallAttachmentService;

import com.weibo.api.motan.config.springsupport.annotation.MotanService;

import dto.MallAttachmentDto;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

import sinomall.global.common.response.BaseResponse;

@MotanService
public class MallAttachmentApiImpl implements MallAttachmentApi{

    @Autowired
    MallAttachmentService mallAttachmentService;

    /**
     * Returns the service's DTO directly, while batchSave below wraps its list in BaseResponse.
     */
    @Override
    public MallAttachmentDto saveOne(MallAttachmentDto mallAttachmentDto){
        return  mallAttachmentService.saveOne(mallAttachmentDto);
    }

    @Override
    public BaseResponse<List<MallAttachmentDto>> batchSave(List<MallAttachmentDto> mallAttachmentDtoList) {
        return mallAttachmentService.batchSave(mallAttachmentDtoList);
    }

    /**
     * Both strings are forwarded in this order; since they share a type, swapped arguments would
     * compile silently.
     */
    @Override
    public BaseResponse deleteMallAttachments(String attachmentCorrelation, String businessCode) {
        return mallAttachmentService.deleteMallAttachments(attachmentCorrelation, businessCode);
    }
}
