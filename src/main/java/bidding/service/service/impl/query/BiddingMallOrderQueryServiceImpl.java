/*
 * Reads and updates mall orders by order number, and marks purchase logs as cancelled. Each
 * mall-order updater goes through the private update helper, which loads the live mall order,
 * applies a field change and returns the mapped DTO. All four writing methods run in transactions
 * that roll back on any exception.
 */
package bidding.service.service.impl.query;

import bidding.model.po.JcbdMallOrder;
import bidding.model.po.JcbdOrder;
import bidding.model.repository.JcbdBiddingPurchaseLogRepo;
import bidding.model.repository.JcbdMallOrderRepo;
import bidding.model.repository.JcbdOrderRepo;
import bidding.service.service.query.BiddingMallOrderQueryService;

import dto.BiddingOrderInfoDto;
import dto.JcbdMallOrderDto;

import java.util.List;
import java.util.function.Consumer;

import ma.glasnost.orika.MapperFacade;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class BiddingMallOrderQueryServiceImpl implements BiddingMallOrderQueryService {
    @Autowired
    JcbdMallOrderRepo jcbdMallOrderRepo;
    @Autowired
    JcbdOrderRepo jcbdOrderRepo;
    @Autowired
    JcbdBiddingPurchaseLogRepo jcbdBiddingPurchaseLogRepo;
    @Autowired
    MapperFacade mapperFacade;

    @Override
    public List<JcbdMallOrderDto> findByJcbdOrderId(String jcbdOrderId) {
        return mapperFacade.mapAsList(jcbdMallOrderRepo.findByJcbdOrderIdAndIsDelete(jcbdOrderId, false), JcbdMallOrderDto.class);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public JcbdMallOrderDto updateStatusByOrderNo(String erpOrderNo, String status) {
        return update(erpOrderNo, m -> m.setStatus(status));
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public JcbdMallOrderDto deleteJcbdMallOrderByOrderNo(String orderNo) {
        // This is a soft delete: the row stays and only its isDelete flag is set, so later
        // findByOrderNoAndIsDelete lookups no longer return it.
        return update(orderNo, m -> m.setIsDelete(true));
    }

    @Override
    public BiddingOrderInfoDto getOrderInfoByOrderNo(String orderNo) {
        JcbdOrder order = jcbdOrderRepo.findLiveByMallOrderNo(orderNo);
        if (order == null) {
            return null;
        }
        BiddingOrderInfoDto dto = mapperFacade.map(order, BiddingOrderInfoDto.class);
        // The mall order number comes from the argument after mapping, because the entity found is
        // the JcbdOrder that holds the mall order, not the mall order itself.
        dto.setMallOrderNo(orderNo);
        return dto;
    }

    @Override
    public JcbdMallOrderDto findByOrderNo(String orderNo) {
        return mapperFacade.map(jcbdMallOrderRepo.findByOrderNoAndIsDelete(orderNo, false), JcbdMallOrderDto.class);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updateStatusAndSupplierStatus(String erpOrderNo, String status, String scmOrderStatus) {
        update(erpOrderNo, m -> {
            m.setStatus(status);
            m.setScmOrderStatus(scmOrderStatus);
        });
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void cancelPurchaseLogOrder(String erpOrderNo) {
        // Every live purchase log for the order number gets status CANCEL. No save call follows,
        // so the change is written only if the loaded entities are managed by the surrounding
        // transaction.
        jcbdBiddingPurchaseLogRepo.findByOrderNoAndIsDelete(erpOrderNo, false).forEach(log -> log.setStatus("CANCEL"));
    }

    private JcbdMallOrderDto update(String orderNo, Consumer<JcbdMallOrder> change) {
        // When no live mall order matches, the change is skipped and null is still passed to the
        // mapper, so callers must handle a missing result. There is no explicit save; persistence
        // depends on the entity being managed within the caller's transaction.
        JcbdMallOrder mallOrder = jcbdMallOrderRepo.findByOrderNoAndIsDelete(orderNo, false);
        if (mallOrder != null) {
            change.accept(mallOrder);
        }
        return mapperFacade.map(mallOrder, JcbdMallOrderDto.class);
    }
}
