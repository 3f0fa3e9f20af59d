/*
 * Simple name, age and sex holder with Lombok accessors.
 */
package dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class DemoStudentDto implements Serializable {
    private String name;
    private Integer age;
    private String sex;
}
