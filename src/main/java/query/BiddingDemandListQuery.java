/*
 * Paged demand list filter holding only a bidding code.
 */
package query;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BiddingDemandListQuery extends PageQuery {
    private String biddingCode;
}
