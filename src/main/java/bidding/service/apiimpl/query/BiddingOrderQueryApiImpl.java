/*
 * Serves bidding sub-order queries over Motan RPC, forwarding every call to
 * BiddingOrderQueryService with its arguments unchanged and returning the result as is. Orders can
 * be reached by bidding id, bidding code, bidding order number, mall order number or record id.
 * The class also exposes purchase-log and temporary-order lookups and a status update.
 */
package bidding.service.apiimpl.query;

import api.query.BiddingOrderQueryApi;

import bidding.service.service.query.BiddingOrderQueryService;

import com.weibo.api.motan.config.springsupport.annotation.MotanService;

import dto.BiddingOrderAffiliationDto;
import dto.BiddingOrderOutlineInfoDto;
import dto.JcbdBiddingPurchaseLogDto;
import dto.JcbdOrderDto;
import dto.JcbdTempOrderDto;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

import sinomall.global.common.response.BaseResponse;

/**
 * @description: 竞价子订单查询服务
 **/
@MotanService
public class BiddingOrderQueryApiImpl implements BiddingOrderQueryApi {

    @Autowired
    BiddingOrderQueryService biddingOrderQueryService;


    @Override
    public List<JcbdOrderDto> findByJcbdBiddingId(String jcbdBiddingId) {



        // Looks up orders by bidding id, while findAllByBiddingCode below uses the bidding code.
        return biddingOrderQueryService.findByJcbdBiddingId(jcbdBiddingId);
    }

    @Override
    public List<JcbdOrderDto> findAllByBiddingCode(String biddingCode) {
        return biddingOrderQueryService.findAllByBiddingCode(biddingCode);
    }

    @Override
    public List<JcbdBiddingPurchaseLogDto> findPurchaseLogs(JcbdBiddingPurchaseLogDto purchaseLogDto) {
        return biddingOrderQueryService.findPurchaseLogs(purchaseLogDto);
    }

    @Override
    public BiddingOrderAffiliationDto checkIsBiddingOrder(String parentOrderNo) {
        // Given a parent order number, the service's answer on whether it belongs to a bidding
        // comes back as a BiddingOrderAffiliationDto.
        return biddingOrderQueryService.checkIsBiddingOrder(parentOrderNo);
    }

    @Override
    public JcbdOrderDto findJcbdOrder(String bdOrderNo) {
        return biddingOrderQueryService.findJcbdOrder(bdOrderNo);
    }

    @Override
    public List<JcbdTempOrderDto> findTempOrderByBiddingCode(String biddingCode) {
        return biddingOrderQueryService.findTempOrderByBiddingCode(biddingCode);
    }

    @Override
    public BiddingOrderOutlineInfoDto findOrderOutlineInfo(String orderNo) {
        return biddingOrderQueryService.findOrderOutlineInfo(orderNo);
    }

    @Override
    public JcbdOrderDto findById(String id) {
        return biddingOrderQueryService.findById(id);
    }

    @Override
    public BaseResponse queryBiddingOrderNoByMallOrderNo(String mallOrderNo) {
        // The raw BaseResponse type names no payload type, so callers must know what the service
        // puts in it.
        return biddingOrderQueryService.queryBiddingOrderNoByMallOrderNo(mallOrderNo);
    }

    @Override
    public JcbdOrderDto updateStatus(String orderNo, String status) {
        // Order number comes first and status second, the reverse of the parameters of the
        // mall-order API's updateStatusByOrderNo.
        return biddingOrderQueryService.updateStatus(orderNo, status);
    }
}
