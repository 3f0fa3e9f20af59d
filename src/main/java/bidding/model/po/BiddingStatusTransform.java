/*
 * Entity holding one row of a status transition table: within a category, an operation applied at
 * currentStatus leads to nextStatus.
 */
package bidding.model.po;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@Entity
public class BiddingStatusTransform extends BaseEntity {
    @ManyToOne
    private BiddingStatusCategory category;
    private String currentStatus;
    private String operation;
    private String nextStatus;
}
