/*
 * Registers BiddingVoteQueryApi as a Motan RPC service; the class declares no members.
 */
package bidding.service.apiimpl.query;

import api.query.BiddingVoteQueryApi;

import com.weibo.api.motan.config.springsupport.annotation.MotanService;

@MotanService
public class BiddingVoteQueryApiImpl implements BiddingVoteQueryApi {
}
