/*
 * Declares the order manager list, paged through a Pageable, and an unpaged list of cancelled
 * orders built from the same query type.
 */
package api.query;

import dto.BiddingOrderMangerDto;
import java.util.List;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import query.BiddingOrderManagerListQuery;

public interface BiddingOrderManagerApi {
    Page<BiddingOrderMangerDto> getBiddingOrderMangerList(BiddingOrderManagerListQuery biddingOrderListQuery, Pageable pageable);
    List<BiddingOrderMangerDto> getCancelOrders(BiddingOrderManagerListQuery biddingOrderManagerListQuery);
}
