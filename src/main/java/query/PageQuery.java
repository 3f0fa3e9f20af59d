/*
 * Paging base for query DTOs; page defaults to 0 and size to 10.
 */
package query;

import java.io.Serializable;

import lombok.Data;

import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;

@Data
public class PageQuery implements Serializable {
    private int page;
    private int size = 10;

    public Pageable pageable() {
        // PageRequest counts pages from zero, so page 1 at the default size covers rows 10 to 19.
        return new PageRequest(page, size);
    }
}
