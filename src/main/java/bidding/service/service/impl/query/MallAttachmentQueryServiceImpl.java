/*
 * Looks up attachments tied to a bidding and a business code and returns them as DTOs inside a
 * success response.
 */
package bidding.service.service.impl.query;

import bidding.model.repository.MallAttachmentRepo;
import bidding.service.service.query.MallAttachmentQueryService;

import dto.MallAttachmentDto;

import java.util.List;

import ma.glasnost.orika.MapperFacade;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import sinomall.global.common.response.BaseResponse;

@Service
public class MallAttachmentQueryServiceImpl implements MallAttachmentQueryService {
    @Autowired
    MallAttachmentRepo mallAttachmentRepo;
    @Autowired
    MapperFacade mapperFacade;

    @Override
    public BaseResponse<List<MallAttachmentDto>> findAttachmentByBiddingCodeAndBusinessCode(String biddingCode, String businessCode) {
        // The bidding code is matched as the attachment correlation value; repository errors
        // propagate as exceptions instead of a failed response.
        return BaseResponse.success(mapperFacade.mapAsList(
                mallAttachmentRepo.findByAttachmentCorrelationAndBusinessCodeAndIsDelete(biddingCode, businessCode, false), MallAttachmentDto.class));
    }
}
