/*
 * Paged demand response query for a bidding number and a supplier id.
 */
package dto;

import lombok.Data;
import lombok.EqualsAndHashCode;

import query.PageQuery;

@Data
@EqualsAndHashCode(callSuper = true)
public class DemanResponseParmDto extends PageQuery {
    private String biddingNo;
    private String supplierId;
}
