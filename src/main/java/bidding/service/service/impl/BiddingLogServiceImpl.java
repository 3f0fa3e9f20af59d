/*
 * Persists bidding operation logs and purchase logs by mapping incoming DTOs to entities with the
 * shared Orika mapper and saving each list in one call. Operation logs that arrive without a
 * creation time receive the current time first; purchase logs are saved exactly as mapped. The
 * single-log method wraps its argument in a one-element list and reuses the batch path.
 */
package bidding.service.service.impl;

import bidding.model.po.JcbdBiddingOperationLog;
import bidding.model.po.JcbdBiddingPurchaseLog;
import bidding.model.repository.JcbdBiddingOperationLogRepo;
import bidding.model.repository.JcbdBiddingPurchaseLogRepo;
import bidding.service.service.BiddingLogService;

import dto.JcbdBiddingOperationLogDto;
import dto.JcbdBiddingPurchaseLogDto;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import ma.glasnost.orika.MapperFacade;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class BiddingLogServiceImpl implements BiddingLogService {

    @Autowired
    JcbdBiddingOperationLogRepo jcbdBiddingOperationLogRepo;
    @Autowired
    JcbdBiddingPurchaseLogRepo jcbdBiddingPurchaseLogRepo;
    @Autowired
    MapperFacade mapperFacade;

    @Override
    public void saveBiddingOperationLog(JcbdBiddingOperationLogDto operationLogDto) {
        // Routing through the batch method gives single logs the same creation-time default.
        saveBiddingOperationLogs(Collections.singletonList(operationLogDto));
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveBiddingOperationLogs(List<JcbdBiddingOperationLogDto> operationLogDtoList) {
        List<JcbdBiddingOperationLog> logs = mapperFacade.mapAsList(operationLogDtoList, JcbdBiddingOperationLog.class);
        for (JcbdBiddingOperationLog log : logs) {
            // A time already carried by the DTO is kept; only missing times are set, each to the
            // moment the loop reaches it.
            if (log.getCreateTime() == null) {
                log.setCreateTime(new Date());
            }
        }
        // Saves the whole batch in one call inside the method's transaction, so an exception rolls
        // back every row of the batch.
        jcbdBiddingOperationLogRepo.save(logs);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void savePurchaseLog(List<JcbdBiddingPurchaseLogDto> purchaseList) {
        jcbdBiddingPurchaseLogRepo.save(mapperFacade.mapAsList(purchaseList, JcbdBiddingPurchaseLog.class));
    }
}
