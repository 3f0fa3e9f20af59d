/*
 * Serves bidding-order manager listings built from a BiddingOrderManagerListQuery, either paged or
 * unpaged.
 */
package bidding.service.service.query;

import dto.BiddingOrderMangerDto;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

import query.BiddingOrderManagerListQuery;

public interface BiddingOrderManagerService {


    Page<BiddingOrderMangerDto> getBiddingOrderMangerList(BiddingOrderManagerListQuery query,Pageable pageable);


    /**
     * Takes no Pageable, so every matching cancel order comes back in one List.
     */
    List<BiddingOrderMangerDto> getCancelOrders(BiddingOrderManagerListQuery query);
}
