package query;

import java.io.Serializable;

import lombok.Data;

import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;

/**
 * Page number (from 0) and size that the paged queries carry.
 */
@Data
public class PageQuery implements Serializable {
    private int page;
    private int size = 10;

    public Pageable pageable() {
        return new PageRequest(page, size);
    }
}
