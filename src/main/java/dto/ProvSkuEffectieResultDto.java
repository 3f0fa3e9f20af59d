/*
 * List of SKU strings grouped under one store id.
 */
package dto;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class ProvSkuEffectieResultDto implements Serializable {
    private String storeId;
    private List<String> skus;
}
