/*
 * A Spring bean holding only a logger; being concrete with no methods, it shows the vote query
 * interface declares no abstract methods.
 */
package bidding.service.service.impl.query;

import bidding.service.service.query.BiddingVoteQueryService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class BiddingVoteQueryServiceImpl implements BiddingVoteQueryService {

    private static final Logger log = LoggerFactory.getLogger(BiddingVoteQueryServiceImpl.class);


}
