/*
 * Batch number with a SKU and an integer quantity.
 */
package dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class TempBatchDto implements Serializable {
    private String batchNo;
    private String sku;
    private Integer num;
}
