/*
 * Criteria specification that narrows conformance checks to one group member, one provider and one
 * conformance item, all read from a probe entity given at construction.
 */
package bidding.model.specification;

import bidding.model.po.JcbdConformanceCheck;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import org.springframework.data.jpa.domain.Specification;

public class BiddingConformanceCheckSpecification implements Specification<JcbdConformanceCheck> {
    private final JcbdConformanceCheck probe;

    public BiddingConformanceCheckSpecification(JcbdConformanceCheck probe) {
        this.probe = probe;
    }

    @Override
    public Predicate toPredicate(Root<JcbdConformanceCheck> root, CriteriaQuery<?> query, CriteriaBuilder cb) {
        // All three equalities are always added, even when a probe field is null, and no
        // soft-delete condition is applied here.
        return cb.and(cb.equal(root.get("biddingGroupMemberId"), probe.getBiddingGroupMemberId()),
                cb.equal(root.get("providerId"), probe.getProviderId()),
                cb.equal(root.get("biddingConformance"), probe.getBiddingConformance()));
    }
}
