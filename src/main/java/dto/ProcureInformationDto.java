/*
 * Procurement line with demand code, name, SKU and integer quantity.
 */
package dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class ProcureInformationDto implements Serializable {
    private String demandCode;
    private String demandName;
    private String sku;
    private Integer num;
}
