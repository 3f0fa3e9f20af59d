/*
 * Declares a paged read of operation logs for one bidding number.
 */
package api.query;

import dto.JcbdBiddingOperationLogDto;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

public interface BiddingLogQueryApi {
    Page<JcbdBiddingOperationLogDto> findAllByBiddingNo(String biddingNo, Pageable pageable);
}
