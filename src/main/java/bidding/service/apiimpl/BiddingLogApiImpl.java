/*
 * Receives bidding operation logs and purchase logs over Motan RPC and hands them straight to
 * BiddingLogServiceImpl.
 */
package bidding.service.apiimpl;

import api.BiddingLogApi;

import bidding.service.service.impl.BiddingLogServiceImpl;

import com.weibo.api.motan.config.springsupport.annotation.MotanService;

import dto.JcbdBiddingOperationLogDto;
import dto.JcbdBiddingPurchaseLogDto;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

@MotanService
public class BiddingLogApiImpl implements BiddingLogApi {

    /**
     * Bound to the concrete implementation class, so replacing the implementation means changing
     * this field's type.
     */
    @Autowired
    BiddingLogServiceImpl biddingLogService;

    @Override
    public void saveBiddingOperationLog(JcbdBiddingOperationLogDto biddingOperationLogDto) {
        biddingLogService.saveBiddingOperationLog(biddingOperationLogDto);
    }

    /**
     * Batch form of the method above; whether an empty or null list is accepted is decided by the
     * service.
     */
    @Override
    public void saveBiddingOperationLogs(List<JcbdBiddingOperationLogDto> biddingOperationLogDtoList) {
        biddingLogService.saveBiddingOperationLogs(biddingOperationLogDtoList);
    }

    @Override
    public void savePurchaseLog(List<JcbdBiddingPurchaseLogDto> purchaseLogDtos) {
    	biddingLogService.savePurchaseLog(purchaseLogDtos);
    }
}
