/*
 * Mall order row linked by jcbdOrderId, with status and scmOrderStatus fields.
 */
package dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class JcbdMallOrderDto implements Serializable {
    private String id;
    private String jcbdOrderId;
    private String orderNo;
    private String status;
    private String scmOrderStatus;
}
