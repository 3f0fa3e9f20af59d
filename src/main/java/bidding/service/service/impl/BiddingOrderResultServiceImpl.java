/*
 * Pages through the winning supplier rows of finished biddings and turns each row into an
 * order-result entry. A JPA Specification keeps provider rows that are not deleted and are flagged
 * as winners, whose parent bidding is not deleted and has status FINISHED. It then narrows the
 * rows by an optional bidding code, a name fragment and a supplier id. Each matching row is mapped
 * from its bidding, given its supplier fields, and priced by a repository sum.
 */
package bidding.service.service.impl;

import bidding.model.po.JcbdBidding;
import bidding.model.repository.JcbdBdProviderRepo;
import bidding.model.repository.JcbdBiddingDemandResponseRepo;
import bidding.service.service.BiddingOrderResultService;

import dto.BiddingOrderResultDto;

import javax.persistence.criteria.Path;
import javax.persistence.criteria.Predicate;

import ma.glasnost.orika.MapperFacade;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;

import query.BiddingOrderResultListQuery;
import utils.Lang;

@Service
public class BiddingOrderResultServiceImpl implements BiddingOrderResultService {
    @Autowired
    JcbdBdProviderRepo jcbdBdProviderRepo;
    @Autowired
    JcbdBiddingDemandResponseRepo jcbdBiddingDemandResponseRepo;
    @Autowired
    MapperFacade mapperFacade;

    @Override
    public Page<BiddingOrderResultDto> getBiddingOrderResultList(BiddingOrderResultListQuery query, Pageable pageable) {
        // The lambda builds only the WHERE clause; paging and sorting come from the pageable as
        // passed in.
        return jcbdBdProviderRepo.findAll((root, cq, cb) -> {
            // The join path to the parent bidding is reused by every bidding-side condition below.
            Path<JcbdBidding> bidding = root.get("jcbdBidding");
            Predicate where = cb.and(cb.equal(root.get("isDelete"), false), cb.equal(root.get("isWin"), true),
                    cb.equal(bidding.get("isDelete"), false), cb.equal(bidding.get("status"), "FINISHED"));
            // Each optional filter is ANDed only when Lang.isEmpty says the value is not empty, so
            // an empty query returns every finished winner.
            if (!Lang.isEmpty(query.getBiddingCode())) {
                where = cb.and(where, cb.equal(bidding.get("biddingCode"), query.getBiddingCode()));
            }
            // Contains match: the name "pump" becomes the pattern "%pump%", and any % or _ in the
            // input also acts as a LIKE wildcard.
            if (!Lang.isEmpty(query.getBiddingName())) {
                where = cb.and(where, cb.like(bidding.get("biddingName"), "%" + query.getBiddingName() + "%"));
            }
            if (!Lang.isEmpty(query.getSupplierId())) {
                where = cb.and(where, cb.equal(root.get("providerId"), query.getSupplierId()));
            }
            return where;
        }, pageable).map(provider -> {
            // Bidding fields come from the mapper; supplier id, supplier name and total price are
            // set afterwards, replacing any value the mapper put there.
            BiddingOrderResultDto dto = mapperFacade.map(provider.getJcbdBidding(), BiddingOrderResultDto.class);
            dto.setSupplierId(provider.getProviderId());
            dto.setSupplierName(provider.getProviderName());
            // Runs one extra sum query per row on the page, keyed by the mapped bidding code and
            // this provider's id.
            dto.setTotalPrice(jcbdBiddingDemandResponseRepo.sumPriceTimesNum(dto.getBiddingCode(), provider.getProviderId()));
            return dto;
        });
    }
}
