/*
 * Stores attachment records and soft-deletes them, using Orika to map DTOs to entities on the way
 * in and entities back to DTOs on the way out.
 */
package bidding.service.service.impl;

import bidding.model.po.MallAttachment;
import bidding.model.repository.MallAttachmentRepo;
import bidding.service.service.MallAttachmentService;

import dto.MallAttachmentDto;

import java.util.List;

import ma.glasnost.orika.MapperFacade;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import sinomall.global.common.response.BaseResponse;

@Service
public class MallAttachmentServiceImpl implements MallAttachmentService {
    @Autowired
    MallAttachmentRepo mallAttachmentRepo;
    @Autowired
    MapperFacade mapperFacade;

    /**
     * Maps the DTO to an entity, saves it, and maps the saved entity back, so values set during
     * the save appear in the returned DTO.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public MallAttachmentDto saveOne(MallAttachmentDto file) {
        return mapperFacade.map(mallAttachmentRepo.save(mapperFacade.map(file, MallAttachment.class)), MallAttachmentDto.class);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse<List<MallAttachmentDto>> batchSave(List<MallAttachmentDto> list) {
        // The whole list is saved in one call inside one transaction, so an exception on any item
        // rolls back all of them.
        List<MallAttachment> saved = mallAttachmentRepo.save(mapperFacade.mapAsList(list, MallAttachment.class));
        return BaseResponse.success(mapperFacade.mapAsList(saved, MallAttachmentDto.class));
    }

    /**
     * Soft delete: matching live attachments get isDelete true, are written at commit, and their
     * count is returned. When nothing matches, the method reports a failure.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse deleteMallAttachments(String correlation, String businessCode) {
        List<MallAttachment> attachments = mallAttachmentRepo.findByAttachmentCorrelationAndBusinessCodeAndIsDelete(correlation, businessCode, false);
        if (attachments.isEmpty()) {
            return BaseResponse.fail("no attachment");
        }
        attachments.forEach(a -> a.setIsDelete(true));
        return BaseResponse.success(attachments.size());
    }
}
