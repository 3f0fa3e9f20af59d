/*
 * Declares one lookup that returns a student DTO from a demo query.
 */
package api.query;

import dto.DemoStudentDto;
import query.DemoQuery;

public interface DemoQueryApi {
    DemoStudentDto queryStudent(DemoQuery query);
}
