/*
 * Filters live bidding orders by optional code, order number, provider and status through one JPA
 * Specification. It returns either a page for the list view or the full, unpaged list of
 * terminated orders.
 */
package bidding.service.service.impl.query;

import bidding.model.po.JcbdOrder;
import bidding.model.repository.JcbdOrderRepo;
import bidding.service.service.query.BiddingOrderManagerService;

import dto.BiddingOrderMangerDto;

import java.util.List;

import javax.persistence.criteria.Predicate;

import ma.glasnost.orika.MapperFacade;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Service;

import query.BiddingOrderManagerListQuery;

import utils.Lang;

@Service
public class BiddingOrderManagerServiceImpl implements BiddingOrderManagerService {
    @Autowired
    JcbdOrderRepo jcbdOrderRepo;
    @Autowired
    MapperFacade mapperFacade;

    @Override
    public Page<BiddingOrderMangerDto> getBiddingOrderMangerList(BiddingOrderManagerListQuery query, Pageable pageable) {
        return jcbdOrderRepo.findAll(spec(query, query.getStatus()), pageable).map(o -> mapperFacade.map(o, BiddingOrderMangerDto.class));
    }

    @Override
    public List<BiddingOrderMangerDto> getCancelOrders(BiddingOrderManagerListQuery query) {
        // The status in the query is ignored here: TERMINATION is always used, and the result is
        // not paged.
        return mapperFacade.mapAsList(jcbdOrderRepo.findAll(spec(query, "TERMINATION")), BiddingOrderMangerDto.class);
    }

    private Specification<JcbdOrder> spec(BiddingOrderManagerListQuery query, String status) {
        return live(query.getBiddingCode(), query.getOrderNo(), query.getProviderId(), status);
    }

    /**
     * Field names and values are paired by index, so the two arrays must keep the same length and
     * order. Empty values are skipped. For example, biddingCode B1, an empty orderNo, a null
     * provider and status TERMINATION give isDelete = false AND biddingCode = B1 AND status =
     * TERMINATION.
     */
    static Specification<JcbdOrder> live(String biddingCode, String orderNo, String providerId, String status) {
        String[] names = {"biddingCode", "orderNo", "providerId", "status"};
        String[] values = {biddingCode, orderNo, providerId, status};
        return (root, cq, cb) -> {
            Predicate where = cb.equal(root.get("isDelete"), false);
            for (int i = 0; i < names.length; i++) {
                if (!Lang.isEmpty(values[i])) {
                    where = cb.and(where, cb.equal(root.get(names[i]), values[i]));
                }
            }
            return where;
        };
    }
}
