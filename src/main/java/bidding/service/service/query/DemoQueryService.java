/*
 * Maps a DemoQuery to one DemoStudentDto through a single lookup method.
 */
package bidding.service.service.query;

import dto.DemoStudentDto;

import query.DemoQuery;

public interface DemoQueryService {
    DemoStudentDto queryStudent(DemoQuery demoQuery);
}
