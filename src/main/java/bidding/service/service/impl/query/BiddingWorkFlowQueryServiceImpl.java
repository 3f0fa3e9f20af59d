/*
 * A Spring bean for workflow queries with only a logger; as a concrete class with no methods, its
 * interface can declare no abstract methods.
 */
package bidding.service.service.impl.query;

import bidding.service.service.query.BiddingWorkFlowQueryService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class BiddingWorkFlowQueryServiceImpl implements BiddingWorkFlowQueryService {

    private static final Logger log = LoggerFactory.getLogger(BiddingWorkFlowQueryServiceImpl.class);

}
