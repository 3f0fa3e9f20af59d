/*
 * Paged conformance query filters; because of callSuper equality, page and size count in equals
 * and hashCode.
 */
package dto;

import lombok.Data;
import lombok.EqualsAndHashCode;

import query.PageQuery;

@Data
@EqualsAndHashCode(callSuper = true)
public class BiddingConformityQueryDto extends PageQuery {
    private String biddingCode;
    private String biddingName;
    private String status;
    private String demandCode;
    private String supplierId;
}
