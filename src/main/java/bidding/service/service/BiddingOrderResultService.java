package bidding.service.service;

import dto.BiddingOrderResultDto;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

import query.BiddingOrderResultListQuery;

/**
 * 竞标单供应商最终中标信息
 */
public interface BiddingOrderResultService {
    /**
     * 分页查询
     *
     * @param biddingOrderResultListQuery
     * @param pageable
     * @return
     */
    Page<BiddingOrderResultDto> getBiddingOrderResultList(BiddingOrderResultListQuery biddingOrderResultListQuery, Pageable pageable);


}
