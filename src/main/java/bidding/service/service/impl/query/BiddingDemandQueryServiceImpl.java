/*
 * Looks up a bidding's live demands, either by bidding id or by bidding code, and converts them to
 * DTOs with DemandMapper.
 */
package bidding.service.service.impl.query;

import bidding.model.repository.JcbdBiddingDemandRepo;
import bidding.service.service.query.BiddingDemandQueryService;

import dto.JcbdBiddingDemandDto;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BiddingDemandQueryServiceImpl implements BiddingDemandQueryService {
    @Autowired
    JcbdBiddingDemandRepo jcbdBiddingDemandRepo;
    @Autowired
    DemandMapper demandMapper;

    /**
     * The false passed to the finder is the isDelete value, so soft-deleted demands are left out.
     */
    @Override
    public List<JcbdBiddingDemandDto> findByJcbdBiddingIdAndIsDelete(String jcbdBiddingId) {
        return demandMapper.mapAll(jcbdBiddingDemandRepo.findByJcbdBiddingIdAndIsDelete(jcbdBiddingId, false));
    }

    /**
     * Same lookup keyed by bidding code; the jcbdBiddingNo parameter is passed as that code.
     */
    @Override
    public List<JcbdBiddingDemandDto> findByJcbdBiddingCodeAndIsDelete(String jcbdBiddingNo) {
        return demandMapper.mapAll(jcbdBiddingDemandRepo.findByBiddingCodeAndIsDelete(jcbdBiddingNo, false));
    }
}
