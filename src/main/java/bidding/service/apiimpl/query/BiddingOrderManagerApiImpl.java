/*
 * Serves over Motan RPC the statistics list of sub-orders and the list of cancelled orders. Both
 * are built by BiddingOrderManagerService from a BiddingOrderManagerListQuery.
 */
package bidding.service.apiimpl.query;

import api.query.BiddingOrderManagerApi;

import bidding.service.service.query.BiddingOrderManagerService;

import com.weibo.api.motan.config.springsupport.annotation.MotanService;

import dto.BiddingOrderMangerDto;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

import query.BiddingOrderManagerListQuery;

/**
 * @description: 往来子订单统计实现类
 **/
@MotanService
public class BiddingOrderManagerApiImpl implements BiddingOrderManagerApi {

    @Autowired
    BiddingOrderManagerService biddingOrderManagerService;

    @Override
    public Page<BiddingOrderMangerDto> getBiddingOrderMangerList(BiddingOrderManagerListQuery biddingOrderListQuery, Pageable pageable) {
        // Filters come in the list query and paging comes in the separate Pageable, and both are
        // forwarded unchanged.
        return biddingOrderManagerService.getBiddingOrderMangerList(biddingOrderListQuery, pageable);
    }

    /**
     * @description: 查询取消订单信息
     * @param: [biddingOrderManagerListQuery]
     * @return: java.util.List<dto.BiddingOrderMangerDto>
     **/
    @Override
    public List<BiddingOrderMangerDto> getCancelOrders(BiddingOrderManagerListQuery biddingOrderManagerListQuery) {
        // Takes the same kind of query but no Pageable, so the service returns a plain list
        // instead of a page.
        return biddingOrderManagerService.getCancelOrders(biddingOrderManagerListQuery);
    }
}
