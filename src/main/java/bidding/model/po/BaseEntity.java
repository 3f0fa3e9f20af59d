/*
 * Mapped superclass that gives each subclass entity a generated string id and a soft-delete flag
 * starting at false.
 */
package bidding.model.po;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;

import lombok.Getter;
import lombok.Setter;

import org.hibernate.annotations.GenericGenerator;

@Getter
@Setter
@MappedSuperclass
public abstract class BaseEntity {
    /**
     * The uuid2 generator fills the id with a UUID string when the row is first saved.
     */
    @Id
    @GeneratedValue(generator = "uuid")
    @GenericGenerator(name = "uuid", strategy = "uuid2")
    private String id;
    private Boolean isDelete = false;
}
