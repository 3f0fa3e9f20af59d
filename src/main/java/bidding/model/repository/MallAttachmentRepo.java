/*
 * Repository for attachments, listed by the correlation value and business code they were filed
 * under, with the delete flag chosen by the caller.
 */
package bidding.model.repository;

import java.util.List;
import bidding.model.po.MallAttachment;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface MallAttachmentRepo extends JpaRepository<MallAttachment, String>, JpaSpecificationExecutor<MallAttachment> {
    List<MallAttachment> findByAttachmentCorrelationAndBusinessCodeAndIsDelete(String attachmentCorrelation, String businessCode, Boolean isDelete);
}
