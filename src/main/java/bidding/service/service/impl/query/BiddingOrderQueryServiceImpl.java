/*
 * Queries bidding orders, their mall orders and purchase logs, and updates an order's status.
 * Every JcbdOrderDto returned here passes through toDto, which turns missing or deleted orders
 * into null and attaches the live mall orders. Bidding names and temporary orders are delegated to
 * BiddingMainQueryService. Mall-order numbers are resolved to their bidding order through the
 * repository's findLiveByMallOrderNo.
 */
package bidding.service.service.impl.query;

import static java.util.stream.Collectors.toList;

import bidding.model.po.JcbdBiddingPurchaseLog;
import bidding.model.po.JcbdOrder;
import bidding.model.repository.JcbdBiddingPurchaseLogRepo;
import bidding.model.repository.JcbdMallOrderRepo;
import bidding.model.repository.JcbdOrderRepo;
import bidding.service.service.query.BiddingMainQueryService;
import bidding.service.service.query.BiddingOrderQueryService;

import dto.BiddingOrderAffiliationDto;
import dto.BiddingOrderOutlineInfoDto;
import dto.JcbdBiddingDto;
import dto.JcbdBiddingPurchaseLogDto;
import dto.JcbdMallOrderDto;
import dto.JcbdOrderDto;
import dto.JcbdTempOrderDto;

import java.util.List;

import ma.glasnost.orika.MapperFacade;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Example;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import sinomall.global.common.response.BaseResponse;

@Service
public class BiddingOrderQueryServiceImpl implements BiddingOrderQueryService {
    @Autowired
    JcbdOrderRepo jcbdOrderRepo;
    @Autowired
    JcbdMallOrderRepo jcbdMallOrderRepo;
    @Autowired
    JcbdBiddingPurchaseLogRepo jcbdBiddingPurchaseLogRepo;
    @Autowired
    BiddingMainQueryService biddingMainQueryService;
    @Autowired
    MapperFacade mapperFacade;

    @Override
    public List<JcbdOrderDto> findByJcbdBiddingId(String jcbdBiddingId) {
        return jcbdOrderRepo.findByJcbdBiddingIdAndIsDelete(jcbdBiddingId, false).stream().map(this::toDto).collect(toList());
    }

    @Override
    public List<JcbdOrderDto> findAllByBiddingCode(String biddingCode) {
        return jcbdOrderRepo.findByBiddingCodeAndIsDelete(biddingCode, false).stream().map(this::toDto).collect(toList());
    }

    @Override
    public List<JcbdBiddingPurchaseLogDto> findPurchaseLogs(JcbdBiddingPurchaseLogDto dto) {
        // Query by example: the mapped DTO becomes a probe whose non-null fields must all match.
        // isDelete is forced to false, so deleted logs never appear whatever the caller passed.
        JcbdBiddingPurchaseLog probe = mapperFacade.map(dto, JcbdBiddingPurchaseLog.class);
        probe.setIsDelete(false);
        return mapperFacade.mapAsList(jcbdBiddingPurchaseLogRepo.findAll(Example.of(probe)), JcbdBiddingPurchaseLogDto.class);
    }

    @Override
    public BiddingOrderAffiliationDto checkIsBiddingOrder(String mallOrderNo) {
        JcbdOrder order = jcbdOrderRepo.findLiveByMallOrderNo(mallOrderNo);
        BiddingOrderAffiliationDto dto = new BiddingOrderAffiliationDto();
        // The flag is always set, so callers get a DTO even for an ordinary mall order. The order
        // number and code stay unset in that case.
        dto.setIsBiddingOrder(order != null);
        if (order != null) {
            dto.setBiddingOrderNo(order.getOrderNo());
            dto.setBiddingCode(order.getBiddingCode());
        }
        return dto;
    }

    @Override
    public JcbdOrderDto findJcbdOrder(String orderNo) {
        return toDto(jcbdOrderRepo.findByOrderNoAndIsDelete(orderNo, false));
    }

    @Override
    public List<JcbdTempOrderDto> findTempOrderByBiddingCode(String biddingCode) {
        return biddingMainQueryService.findAllTempOrderByBiddingNo(biddingCode);
    }

    @Override
    public BiddingOrderOutlineInfoDto findOrderOutlineInfo(String orderNo) {
        JcbdOrderDto order = findJcbdOrder(orderNo);
        if (order == null) {
            return null;
        }
        BiddingOrderOutlineInfoDto dto = mapperFacade.map(order, BiddingOrderOutlineInfoDto.class);
        JcbdBiddingDto bidding = biddingMainQueryService.queryBidding(order.getBiddingCode());
        // A missing bidding leaves the name null rather than failing the whole outline.
        dto.setBiddingName(bidding == null ? null : bidding.getBiddingName());
        // The count comes from the live mall orders that toDto attached.
        dto.setMallOrderCount(order.getMallOrders().size());
        return dto;
    }

    @Override
    public JcbdOrderDto findById(String orderId) {
        // findOne reads regardless of the deleted flag; toDto then returns null for a deleted
        // order.
        return toDto(jcbdOrderRepo.findOne(orderId));
    }

    @Override
    public BaseResponse queryBiddingOrderNoByMallOrderNo(String mallOrderNo) {
        JcbdOrder order = jcbdOrderRepo.findLiveByMallOrderNo(mallOrderNo);
        return order == null ? BaseResponse.fail("no order for " + mallOrderNo) : BaseResponse.success(order.getOrderNo());
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public JcbdOrderDto updateStatus(String orderNo, String status) {
        // Only a live order is changed, and a missing order yields null. No save call follows, so
        // the new status is written only if the entity is managed within this transaction.
        JcbdOrder order = jcbdOrderRepo.findByOrderNoAndIsDelete(orderNo, false);
        if (order != null) {
            order.setStatus(status);
        }
        return toDto(order);
    }

    private JcbdOrderDto toDto(JcbdOrder order) {
        // Boolean.TRUE.equals treats a null deleted flag as live.
        if (order == null || Boolean.TRUE.equals(order.getIsDelete())) {
            return null;
        }
        JcbdOrderDto dto = mapperFacade.map(order, JcbdOrderDto.class);
        dto.setMallOrders(mapperFacade.mapAsList(jcbdMallOrderRepo.findByJcbdOrderIdAndIsDelete(order.getId(), false), JcbdMallOrderDto.class));
        return dto;
    }
}
