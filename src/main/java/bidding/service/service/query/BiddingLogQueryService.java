/*
 * Returns one page of operation-log DTOs for a bidding number, with the caller's Pageable choosing
 * the page, its size and any sort.
 */
package bidding.service.service.query;

import dto.JcbdBiddingOperationLogDto;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

public interface BiddingLogQueryService {
    /**
     * 根据招标编号查询日志信息
     * @param biddingNo
     * @return
     */
    Page<JcbdBiddingOperationLogDto> findAllByBiddingNo(String biddingNo, Pageable pageable);
}
