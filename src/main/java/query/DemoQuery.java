/*
 * Single name filter with Lombok accessors.
 */
package query;

import java.io.Serializable;

import lombok.Data;

@Data
public class DemoQuery implements Serializable {
    private String name;
}
