/*
 * State-change outcome; ApiTestBase.responding asserts its success flag.
 */
package dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class BiddingStateResponseDto implements Serializable {
    private Boolean success;
    private String status;
    private String message;
}
