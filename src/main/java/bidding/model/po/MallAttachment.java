/*
 * Entity for a file attachment, found by correlation and business code, with file name and URL.
 */
package bidding.model.po;

import javax.persistence.Entity;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@Entity
public class MallAttachment extends BaseEntity {
    private String attachmentCorrelation;
    private String businessCode;
    private String fileName;
    private String fileUrl;
}
