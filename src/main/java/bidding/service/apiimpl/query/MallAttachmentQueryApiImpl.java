/*
 * Lists attachments over Motan RPC. The single method passes the correlation key and the business
 * code straight to MallAttachmentQueryService and returns its BaseResponse-wrapped list unchanged.
 */
package bidding.service.apiimpl.query;

import api.query.MallAttachmentQueryApi;

import bidding.service.service.query.MallAttachmentQueryService;

import com.weibo.api.motan.config.springsupport.annotation.MotanService;

import dto.MallAttachmentDto;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

import sinomall.global.common.response.BaseResponse;

@MotanService
public class MallAttachmentQueryApiImpl implements MallAttachmentQueryApi {
    @Autowired
    MallAttachmentQueryService mallAttachmentQueryService;

    /**
     * The method name speaks of a bidding code, but the value is forwarded as
     * attachmentCorrelation. Both arguments are strings, so a swapped order compiles and only
     * shows up as a wrong lookup.
     */
    @Override
    public BaseResponse<List<MallAttachmentDto>> findAttachmentByBiddingCodeAndBusinessCode(String attachmentCorrelation, String businessCode) {
        return mallAttachmentQueryService.findAttachmentByBiddingCodeAndBusinessCode(attachmentCorrelation, businessCode);
    }
}
