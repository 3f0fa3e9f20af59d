/*
 * Criteria specification for biddings that always excludes soft-deleted rows and can additionally
 * match one bidding code read from a probe entity.
 */
package bidding.model.specification;

import bidding.model.po.JcbdBidding;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import org.springframework.data.jpa.domain.Specification;

public class BiddingSpecification implements Specification<JcbdBidding> {
    private final JcbdBidding probe;

    /**
     * Uses a new, unfilled entity as the probe, leaving only the conditions that a blank probe
     * produces.
     */
    public BiddingSpecification() {
        this(new JcbdBidding());
    }

    public BiddingSpecification(JcbdBidding probe) {
        this.probe = probe;
    }

    @Override
    public Predicate toPredicate(Root<JcbdBidding> root, CriteriaQuery<?> query, CriteriaBuilder cb) {
        List<Predicate> predicates = new ArrayList<>();
        predicates.add(cb.isFalse(root.<Boolean>get("isDelete")));
        // A null code adds no condition, so the query then returns every live bidding; an empty
        // string is still matched literally.
        if (probe.getBiddingCode() != null) {
            predicates.add(cb.equal(root.get("biddingCode"), probe.getBiddingCode()));
        }
        // The delete condition is always present, so the array passed to AND is never empty.
        return cb.and(predicates.toArray(new Predicate[0]));
    }
}
