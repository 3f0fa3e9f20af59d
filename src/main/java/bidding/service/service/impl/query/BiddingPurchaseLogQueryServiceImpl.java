/*
 * Lists the live purchase-log entries tied to one bidding demand id, each mapped to a DTO. Deleted
 * rows are left out by passing isDelete false to the repository query.
 */
package bidding.service.service.impl.query;

import bidding.model.repository.JcbdBiddingPurchaseLogRepo;
import bidding.service.service.query.BiddingPurchaseLogQueryService;

import dto.JcbdBiddingPurchaseLogDto;

import java.util.List;

import ma.glasnost.orika.MapperFacade;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BiddingPurchaseLogQueryServiceImpl implements BiddingPurchaseLogQueryService {
    @Autowired
    JcbdBiddingPurchaseLogRepo jcbdBiddingPurchaseLogRepo;
    @Autowired
    MapperFacade mapperFacade;

    @Override
    public List<JcbdBiddingPurchaseLogDto> findByJcbdBiddingDemandId(String demandId) {
        return mapperFacade.mapAsList(jcbdBiddingPurchaseLogRepo.findByJcbdBiddingDemandIdAndIsDelete(demandId, false), JcbdBiddingPurchaseLogDto.class);
    }
}
