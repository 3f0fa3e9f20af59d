/*
 * Supplier answer to one conformance item, with content text and an accord flag.
 */
package dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class JcbdProviderConformanceRespDto implements Serializable {
    private String id;
    private String conformanceId;
    private String content;
    private Boolean isAccord;
}
