/*
 * Declares one paged read of bidding order results, filtered by a list query and paged through a
 * Pageable.
 */
package api.query;

import dto.BiddingOrderResultDto;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import query.BiddingOrderResultListQuery;

public interface BiddingOrderResultApi {
    Page<BiddingOrderResultDto> getBiddingOrderResultList(BiddingOrderResultListQuery biddingOrderResultListQuery, Pageable pageable);
}
