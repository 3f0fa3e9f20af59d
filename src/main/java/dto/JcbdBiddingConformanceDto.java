/*
 * Conformance item of a demand; DemandMapper attaches these to demand DTOs.
 */
package dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class JcbdBiddingConformanceDto implements Serializable {
    private String id;
    private String content;
}
