/*
 * Attachment record with file name and URL, found by correlation value and business code.
 */
package dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class MallAttachmentDto implements Serializable {
    private String id;
    private String attachmentCorrelation;
    private String businessCode;
    private String fileName;
    private String fileUrl;
}
