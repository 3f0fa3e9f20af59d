/*
 * Vote tally row: supplier id, name and integer vote count.
 */
package dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class VoteQueryResultDto implements Serializable {
    private String supplierId;
    private String supplierName;
    private Integer voteCount;
}
