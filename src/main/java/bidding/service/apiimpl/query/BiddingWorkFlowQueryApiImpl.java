/*
 * Registers BiddingWorkFlowQueryApi as a Motan RPC service; the class declares no members.
 */
package bidding.service.apiimpl.query;

import api.query.BiddingWorkFlowQueryApi;

import com.weibo.api.motan.config.springsupport.annotation.MotanService;

@MotanService
public class BiddingWorkFlowQueryApiImpl implements BiddingWorkFlowQueryApi {
}
