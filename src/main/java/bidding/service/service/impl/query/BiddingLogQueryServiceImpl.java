/*
 * Returns one page of operation-log entries for a bidding number, each mapped to a DTO. When the
 * caller gives no sort, the page is ordered newest first.
 */
package bidding.service.service.impl.query;

import bidding.model.repository.JcbdBiddingOperationLogRepo;
import bidding.service.service.query.BiddingLogQueryService;

import dto.JcbdBiddingOperationLogDto;

import ma.glasnost.orika.MapperFacade;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;
import org.springframework.stereotype.Service;

@Service
public class BiddingLogQueryServiceImpl implements BiddingLogQueryService {
    @Autowired
    JcbdBiddingOperationLogRepo jcbdBiddingOperationLogRepo;
    @Autowired
    MapperFacade mapperFacade;

    @Override
    public Page<JcbdBiddingOperationLogDto> findAllByBiddingNo(String biddingNo, Pageable pageable) {
        // A page request without a sort is rebuilt with the same page number and size, sorted by
        // createTime descending. For example, page 2 of size 10 stays page 2 of size 10, but the
        // newest entries come first. A sort the caller supplied is kept unchanged.
        if (pageable.getSort() == null) {
            pageable = new PageRequest(pageable.getPageNumber(), pageable.getPageSize(), Sort.Direction.DESC, "createTime");
        }
        return jcbdBiddingOperationLogRepo.findByBiddingNo(biddingNo, pageable).map(l -> mapperFacade.map(l, JcbdBiddingOperationLogDto.class));
    }
}
