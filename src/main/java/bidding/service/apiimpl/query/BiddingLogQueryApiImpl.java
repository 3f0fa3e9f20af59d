/*
 * Exposes the operation log of a bidding over Motan RPC, delegating to BiddingLogQueryService.
 */
package bidding.service.apiimpl.query;

import api.query.BiddingLogQueryApi;

import bidding.service.service.query.BiddingLogQueryService;

import com.weibo.api.motan.config.springsupport.annotation.MotanService;

import dto.JcbdBiddingOperationLogDto;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

/**
 * @description: 竞价单日志查询内部接口
 **/
@MotanService
public class BiddingLogQueryApiImpl implements BiddingLogQueryApi {

    @Autowired
    BiddingLogQueryService biddingLogQueryService;

    /**
     * @description: 查询竞价日志
     **/
    @Override
    public Page<JcbdBiddingOperationLogDto> findAllByBiddingNo(String biddingNo, Pageable pageable) {
        // The caller's Pageable is forwarded untouched, so page number, size and sort are the
        // caller's choice, and the returned Page comes straight from the service.
        return biddingLogQueryService.findAllByBiddingNo(biddingNo, pageable);
    }

}
