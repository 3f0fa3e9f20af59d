/*
 * Checks that the API beans also answer over Motan RPC rather than only in-process. referer()
 * builds a client proxy for an API interface aimed straight at the local motan.port. The test then
 * saves and reads a bidding through such proxies.
 */
package bidding.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import api.BiddingMainApi;
import api.query.BiddingLogQueryApi;
import api.query.BiddingMainQueryApi;

import com.weibo.api.motan.config.ProtocolConfig;
import com.weibo.api.motan.config.RefererConfig;

import dto.JcbdBiddingDto;

import java.util.Date;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.data.domain.PageRequest;

public class StartTest extends ApiTestBase {
    @Value("${motan.port}")
    int port;

    /**
     * A direct URL skips any registry lookup. Each call builds a fresh protocol and referer
     * config, so every call yields its own proxy, with a 10-second request timeout.
     */
    private <T> T referer(Class<T> type) {
        ProtocolConfig protocol = new ProtocolConfig();
        protocol.setId("motan");
        protocol.setName("motan");
        RefererConfig<T> referer = new RefererConfig<>();
        referer.setInterface(type);
        referer.setProtocol(protocol);
        referer.setDirectUrl("127.0.0.1:" + port);
        referer.setRequestTimeout(10000);
        return referer.getRef();
    }

    @Test
    public void servicesAnswerOverMotan() {
        BiddingMainApi remoteMain = referer(BiddingMainApi.class);
        JcbdBiddingDto bidding = new JcbdBiddingDto();
        bidding.setBiddingName("over motan");
        bidding.setTimeEndResponse(new Date(0));
        JcbdBiddingDto saved = ok(remoteMain.saveOrUpdateBiddingBaseInfo(bidding));
        assertTrue(saved.getBiddingCode().startsWith("JB"));
        assertEquals("over motan", referer(BiddingMainQueryApi.class).queryBidding(saved.getBiddingCode()).getBiddingName());
        // Saving base info over RPC is expected to leave no operation log for the new bidding.
        assertEquals(0, referer(BiddingLogQueryApi.class).findAllByBiddingNo(saved.getBiddingCode(), new PageRequest(0, 5)).getTotalElements());
    }
}
