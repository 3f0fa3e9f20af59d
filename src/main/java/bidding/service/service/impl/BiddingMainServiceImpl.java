/*
 * Drives the bidding lifecycle: base info and invited providers, demands and their conformance
 * items, review group members, status transitions, price opening, result and order audits, and
 * temporary and real orders. Every transition goes through move, which looks up a transition row
 * for the current status and operation; when none exists, refuse marks the surrounding transaction
 * rollback-only. New bidding and demand codes come from nextCode under a Redis lock. Deletion is
 * soft, and changes to loaded entities are written by JPA at commit rather than by explicit saves.
 */
package bidding.service.service.impl;

import bidding.model.po.BaseEntity;
import bidding.model.po.BiddingStatusCategory;
import bidding.model.po.BiddingStatusTransform;
import bidding.model.po.JcbdBdProvider;
import bidding.model.po.JcbdBidding;
import bidding.model.po.JcbdBiddingConformance;
import bidding.model.po.JcbdBiddingDemand;
import bidding.model.po.JcbdBiddingDemandResponse;
import bidding.model.po.JcbdBiddingGroupMember;
import bidding.model.po.JcbdMallOrder;
import bidding.model.po.JcbdOrder;
import bidding.model.po.JcbdTempOrder;
import bidding.model.repository.BdDemandCodeRuleRepo;
import bidding.model.repository.BiddingCodeRuleRepo;
import bidding.model.repository.BiddingStatusCategoryRepo;
import bidding.model.repository.BiddingStatusTransformRepo;
import bidding.model.repository.JcbdBdProviderRepo;
import bidding.model.repository.JcbdBiddingConformanceRepo;
import bidding.model.repository.JcbdBiddingDemandRepo;
import bidding.model.repository.JcbdBiddingDemandResponseRepo;
import bidding.model.repository.JcbdBiddingGroupMemberRepo;
import bidding.model.repository.JcbdBiddingRepo;
import bidding.model.repository.JcbdMallOrderRepo;
import bidding.model.repository.JcbdOrderRepo;
import bidding.model.repository.JcbdTempOrderRepo;
import bidding.model.repository.JcbdVoteDetailRepo;
import bidding.service.service.BiddingMainService;
import bidding.service.service.BiddingResponseService;
import bidding.service.service.impl.query.DemandMapper;

import dto.BiddingAuditDTO;
import dto.BiddingChangeStateDto;
import dto.BiddingResultNotifyDto;
import dto.BiddingStateResponseDto;
import dto.ChooseBiddingMemberAgainDto;
import dto.JcbdBdProviderDto;
import dto.JcbdBiddingDemandDto;
import dto.JcbdBiddingDto;
import dto.JcbdBiddingGroupMemberDto;
import dto.JcbdMallOrderDto;
import dto.JcbdOrderDto;
import dto.JcbdTempOrderDto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import ma.glasnost.orika.MapperFacade;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

import sinomall.global.common.response.BaseResponse;
import utils.Lang;
import utils.lock.RedisLockUtil;

@Service
public class BiddingMainServiceImpl implements BiddingMainService {

    /**
     * Prefix for not-found messages; the unknown code is appended to it.
     */
    private static final String NO_BIDDING = "no bidding ";
    /**
     * Returned whenever nextCode cannot obtain its Redis lock.
     */
    private static final String BUSY = "code lock busy";

    @Autowired
    JcbdBiddingRepo jcbdBiddingRepo;
    @Autowired
    JcbdBiddingDemandRepo jcbdBiddingDemandRepo;
    @Autowired
    JcbdBiddingConformanceRepo jcbdBiddingConformanceRepo;
    @Autowired
    JcbdBdProviderRepo jcbdBdProviderRepo;
    @Autowired
    JcbdBiddingGroupMemberRepo jcbdBiddingGroupMemberRepo;
    @Autowired
    JcbdBiddingDemandResponseRepo jcbdBiddingDemandResponseRepo;
    @Autowired
    JcbdVoteDetailRepo jcbdVoteDetailRepo;
    @Autowired
    JcbdTempOrderRepo jcbdTempOrderRepo;
    @Autowired
    JcbdOrderRepo jcbdOrderRepo;
    @Autowired
    JcbdMallOrderRepo jcbdMallOrderRepo;
    @Autowired
    BiddingCodeRuleRepo biddingCodeRuleRepo;
    @Autowired
    BdDemandCodeRuleRepo bdDemandCodeRuleRepo;
    @Autowired
    BiddingStatusCategoryRepo biddingStatusCategoryRepo;
    @Autowired
    BiddingStatusTransformRepo biddingStatusTransformRepo;
    @Autowired
    BiddingResponseService biddingResponseService;
    @Autowired
    RedisLockUtil redisLockUtil;
    @Autowired
    RedisTemplate redisTemplate;
    @Autowired
    MapperFacade mapperFacade;
    @Autowired
    DemandMapper demandMapper;

    /**
     * Creates a bidding with a fresh JB code and status DRAFT when the dto has no code; otherwise
     * it updates the live bidding with that code. Only name, purchaser and response times are
     * copied from the dto. Providers are replaced only when the dto carries a list, even an empty
     * one; a null list keeps and returns the stored providers.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse<JcbdBiddingDto> saveOrUpdateBiddingBaseInfo(JcbdBiddingDto dto) {
        JcbdBidding b;
        if (Lang.isEmpty(dto.getBiddingCode())) {
            String code = nextCode("JB", biddingCodeRuleRepo::findMaxBiddingCode);
            if (code == null) {
                return BaseResponse.fail(BUSY);
            }
            b = new JcbdBidding();
            b.setBiddingCode(code);
            b.setStatus("DRAFT");
        } else if ((b = bidding(dto.getBiddingCode())) == null) {
            return BaseResponse.fail(NO_BIDDING + dto.getBiddingCode());
        }
        b.setBiddingName(dto.getBiddingName());
        b.setPurchaserId(dto.getPurchaserId());
        b.setTimeStartResponse(dto.getTimeStartResponse());
        b.setTimeEndResponse(dto.getTimeEndResponse());
        JcbdBidding saved = jcbdBiddingRepo.save(b);
        List<JcbdBdProvider> ps = jcbdBdProviderRepo.findByJcbdBiddingBiddingCodeAndIsDelete(saved.getBiddingCode(), false);
        // Old providers are soft-deleted before the new list is inserted, so the bidding never
        // shows both sets as live.
        if (dto.getProviders() != null) {
            delete(ps);
            ps = mapperFacade.mapAsList(dto.getProviders(), JcbdBdProvider.class);
            ps.forEach(p -> {
                // Clearing the mapped id makes each provider an insert rather than an overwrite of
                // an existing row.
                p.setId(null);
                p.setJcbdBidding(saved);
                // Every newly listed provider starts as INVITED and not winning.
                p.setStatus("INVITED");
                p.setIsWin(false);
            });
            jcbdBdProviderRepo.save(ps);
        }
        JcbdBiddingDto r = mapperFacade.map(saved, JcbdBiddingDto.class);
        // ps is either the stored live list or the newly saved one, depending on whether the dto
        // carried providers.
        r.setProviders(mapperFacade.mapAsList(ps, JcbdBdProviderDto.class));
        return BaseResponse.success(r);
    }

    /**
     * Maps the whole dto onto a new entity. Without an id, the demand is inserted under the
     * bidding named by the dto's code and receives a fresh XQ code. With an id, it overwrites the
     * stored demand but keeps that demand's bidding link and codes.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse saveOrUpdateBiddingDemand(JcbdBiddingDemandDto dto) {
        JcbdBiddingDemand d = mapperFacade.map(dto, JcbdBiddingDemand.class);
        if (dto.getId() == null) {
            JcbdBidding b = bidding(dto.getBiddingCode());
            if (b == null) {
                return BaseResponse.fail(NO_BIDDING + dto.getBiddingCode());
            }
            String code = nextCode("XQ", bdDemandCodeRuleRepo::findMaxDemandCode);
            if (code == null) {
                return BaseResponse.fail(BUSY);
            }
            d.setJcbdBiddingId(b.getId());
            d.setDemandCode(code);
        } else {
            JcbdBiddingDemand old = jcbdBiddingDemandRepo.findOne(dto.getId());
            // A stored demand that is soft-deleted counts as missing.
            if (old == null || old.getIsDelete()) {
                return BaseResponse.fail("no demand " + dto.getId());
            }
            // These three fields come from the stored row, so an update cannot move the demand to
            // another bidding or change its code.
            d.setJcbdBiddingId(old.getJcbdBiddingId());
            d.setBiddingCode(old.getBiddingCode());
            d.setDemandCode(old.getDemandCode());
        }
        JcbdBiddingDemand saved = jcbdBiddingDemandRepo.save(d);
        // Same rule as for providers: a null list leaves the existing conformance items untouched,
        // while any list replaces them.
        if (dto.getConformances() != null) {
            delete(jcbdBiddingConformanceRepo.findByJcbdBiddingDemandIdAndIsDelete(saved.getId(), false));
            List<JcbdBiddingConformance> cs = mapperFacade.mapAsList(dto.getConformances(), JcbdBiddingConformance.class);
            cs.forEach(c -> {
                // A null id makes each item a new row; every item takes the saved demand's id and
                // bidding code.
                c.setId(null);
                c.setJcbdBiddingDemandId(saved.getId());
                c.setBiddingCode(saved.getBiddingCode());
            });
            jcbdBiddingConformanceRepo.save(cs);
        }
        return BaseResponse.success(demandMapper.map(saved));
    }

    /**
     * Soft-deletes the bidding and its live demands; providers, members and conformance items keep
     * their flags.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse deleteBidding(String biddingNo) {
        return withBidding(biddingNo, b -> {
            b.setIsDelete(true);
            delete(jcbdBiddingDemandRepo.findByJcbdBiddingIdAndIsDelete(b.getId(), false));
            return BaseResponse.success(null);
        });
    }

    /**
     * Soft-deletes one demand found by its demand code; its conformance items are not touched.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse deleteBiddingDemand(String biddingDemandNo) {
        JcbdBiddingDemand d = jcbdBiddingDemandRepo.findByDemandCodeAndIsDelete(biddingDemandNo, false);
        if (d == null) {
            return BaseResponse.fail("no demand " + biddingDemandNo);
        }
        d.setIsDelete(true);
        return BaseResponse.success(null);
    }

    /**
     * Wraps move in a response dto. The reported status is read after the attempt, so it is
     * unchanged when the transition was refused; for an unknown bidding no status is set.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public BiddingStateResponseDto changeBiddingState(BiddingChangeStateDto dto) {
        JcbdBidding b = bidding(dto.getBiddingNo());
        BaseResponse m = b == null ? BaseResponse.fail(NO_BIDDING + dto.getBiddingNo()) : move(b, dto.getOperation());
        BiddingStateResponseDto r = new BiddingStateResponseDto();
        r.setSuccess(m.isSuccess());
        r.setMessage(m.getMessage());
        if (b != null) {
            r.setStatus(b.getStatus());
        }
        return r;
    }

    /**
     * Returns the transition row for the dto's current status and operation within the given
     * category; null means that operation is not allowed from that status.
     */
    @Override
    public BiddingStatusTransform getBiddingStatusTransform(BiddingChangeStateDto dto, BiddingStatusCategory category) {
        return biddingStatusTransformRepo.findByCategoryAndCurrentStatusAndOperation(category, dto.getStatus(), dto.getOperation());
    }

    /**
     * Either bound may be null and is then stored as null; only when both are present must the
     * start not lie after the end.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse updateBiddingTime(String biddingNo, Date timeStartResponse, Date timeEndResponse) {
        return withBidding(biddingNo, b -> {
            if (timeStartResponse != null && timeEndResponse != null && timeStartResponse.after(timeEndResponse)) {
                return BaseResponse.fail("start after end");
            }
            b.setTimeStartResponse(timeStartResponse);
            b.setTimeEndResponse(timeEndResponse);
            return BaseResponse.success(null);
        });
    }

    /**
     * Replaces the review group of every bidding named in the list. All codes are resolved before
     * anything changes, so one unknown code fails the call with nothing deleted. After that, every
     * live member of each named bidding is soft-deleted, and each dto becomes a new member row.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse chooseBiddingGroupMemberAgain(List<ChooseBiddingMemberAgainDto> dtoList) {
        Map<String, JcbdBidding> bs = new HashMap<>();
        for (ChooseBiddingMemberAgainDto m : dtoList) {
            JcbdBidding b = bidding(m.getBiddingNo());
            if (b == null) {
                return BaseResponse.fail(NO_BIDDING + m.getBiddingNo());
            }
            bs.put(m.getBiddingNo(), b);
        }
        // Runs once per distinct code, so a bidding listed for several members loses its old group
        // once, before all the new rows are saved.
        bs.keySet().forEach(code -> delete(jcbdBiddingGroupMemberRepo.findByBiddingCodeAndIsDelete(code, false)));
        jcbdBiddingGroupMemberRepo.save(dtoList.stream().map(m -> {
            JcbdBiddingGroupMember g = mapperFacade.map(m, JcbdBiddingGroupMember.class);
            g.setBiddingCode(m.getBiddingNo());
            // Every dto's code is guaranteed to be in the map, because the validation loop
            // returned otherwise.
            g.setJcbdBiddingId(bs.get(m.getBiddingNo()).getId());
            return g;
        }).collect(Collectors.toList()));
        return BaseResponse.success(null);
    }

    /**
     * In DEMAND_AUDIT, the audit status serves as the transition operation; in any other status
     * the call is refused and rolled back. On success, every live demand of the bidding takes the
     * audit status as its own status.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse auditBiddingDemand(BiddingAuditDTO dto) {
        return withBidding(dto.getBiddingNo(), b -> {
            BaseResponse r = "DEMAND_AUDIT".equals(b.getStatus()) ? move(b, dto.getAuditStatus()) : refuse(b, dto.getAuditStatus());
            if (r.isSuccess()) {
                jcbdBiddingDemandRepo.findByJcbdBiddingIdAndIsDelete(b.getId(), false).forEach(d -> d.setStatus(dto.getAuditStatus()));
            }
            return r;
        });
    }

    /**
     * After a successful OPEN transition, openNo is incremented, and the result of
     * biddingResponseService.supplierInitStatus becomes the call's result.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse openPrice(String biddingNo) {
        return withBidding(biddingNo, b -> {
            BaseResponse r = move(b, "OPEN");
            if (!r.isSuccess()) {
                return r;
            }
            b.setOpenNo(b.getOpenNo() + 1);
            return biddingResponseService.supplierInitStatus(biddingNo);
        });
    }

    /**
     * Selects RESPONDING biddings whose response end time has passed and tries to close each one;
     * only those whose closing succeeded are mapped and returned.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse<List<JcbdBiddingDto>> biddingResponseFinishValidateAll() {
        return BaseResponse.success(jcbdBiddingRepo.findByStatusAndTimeEndResponseBeforeAndIsDelete("RESPONDING", new Date(), false).stream()
                .filter(b -> finishResponse(b).isSuccess())
                .map(b -> mapperFacade.map(b, JcbdBiddingDto.class)).collect(Collectors.toList()));
    }

    /**
     * Closes the response phase of one bidding under the same provider rules as the batch method.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse biddingResponseFinishValidate(String jcbdBiddingNo) {
        return withBidding(jcbdBiddingNo, this::finishResponse);
    }

    /**
     * Outside OPENED the call is refused. Otherwise the audit status is set on each matching live
     * demand response: an empty supplier id matches every supplier, and an empty demand-code list
     * matches every demand.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse auditBiddingSku(BiddingAuditDTO dto) {
        return withBidding(dto.getBiddingNo(), b -> {
            if (!"OPENED".equals(b.getStatus())) {
                return refuse(b, dto.getAuditStatus());
            }
            List<JcbdBiddingDemandResponse> rs = jcbdBiddingDemandResponseRepo.findByBiddingCodeAndIsDelete(dto.getBiddingNo(), false);
            for (JcbdBiddingDemandResponse r : rs) {
                if ((Lang.isEmpty(dto.getSupplierId()) || dto.getSupplierId().equals(r.getProviderId()))
                        && (Lang.isEmpty(dto.getDemandCodes()) || dto.getDemandCodes().contains(r.getDemandCode()))) {
                    r.setStatus(dto.getAuditStatus());
                }
            }
            // Moves the bidding only for a PASS audit, and only when every live response, matched
            // or not, now holds PASS. Example: three responses with two already PASS and the third
            // passed now move the bidding. With no responses at all, allMatch is true, so a PASS
            // audit moves directly.
            if ("PASS".equals(dto.getAuditStatus()) && rs.stream().allMatch(r -> "PASS".equals(r.getStatus()))) {
                return move(b, "PASS");
            }
            return BaseResponse.success(null);
        });
    }

    /**
     * Moves the bidding by REJECT; an unknown bidding or a disallowed transition fails.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse biddingResultNoPass(String biddingNo) {
        return move(biddingNo, "REJECT");
    }

    /**
     * After a successful PASS transition, builds the notification from the first live provider
     * marked as winner. Without a winner, the supplier fields stay null and the notice text ends
     * in "null".
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse<BiddingResultNotifyDto> finishBiddingResultAudit(String biddingNo) {
        return withBidding(biddingNo, b -> {
            BaseResponse r = move(b, "PASS");
            if (!r.isSuccess()) {
                return r;
            }
            BiddingResultNotifyDto n = new BiddingResultNotifyDto();
            n.setBiddingCode(biddingNo);
            n.setBiddingName(b.getBiddingName());
            // The query gives no sort order, so when several providers are marked as winners,
            // which one is returned is not fixed here.
            JcbdBdProvider w = jcbdBdProviderRepo.findFirstByJcbdBiddingBiddingCodeAndIsWinAndIsDelete(biddingNo, true, false);
            if (w != null) {
                n.setSupplierId(w.getProviderId());
                n.setSupplierName(w.getProviderName());
            }
            n.setNotice("Bidding " + b.getBiddingName() + " (" + biddingNo + ") is won by " + n.getSupplierName());
            return BaseResponse.success(n);
        });
    }

    /**
     * Order audits skip the transition table and set the order status directly: AUDIT_PASS here,
     * AUDIT_REJECT in the method below.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse finishBiddingOrderAudit(String biddingOrderNo) {
        return setOrderStatus(Arrays.asList(biddingOrderNo), "AUDIT_PASS");
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse biddingOrderAuditNoPass(String orderNo) {
        return setOrderStatus(Arrays.asList(orderNo), "AUDIT_REJECT");
    }

    /**
     * Fails when a given id does not exist, checked by id alone so soft-deleted rows count as
     * existing, and fails for an unknown bidding. Otherwise the mapped dto is inserted when its id
     * is null or overwrites the row with that id.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse saveBiddingTempOrderInfo(JcbdTempOrderDto tempOrder) {
        if (tempOrder.getId() != null && !jcbdTempOrderRepo.exists(tempOrder.getId())) {
            return BaseResponse.fail("no temp order " + tempOrder.getId());
        }
        if (bidding(tempOrder.getBiddingCode()) == null) {
            return BaseResponse.fail(NO_BIDDING + tempOrder.getBiddingCode());
        }
        JcbdTempOrder t = jcbdTempOrderRepo.save(mapperFacade.map(tempOrder, JcbdTempOrder.class));
        return BaseResponse.success(mapperFacade.map(t, JcbdTempOrderDto.class));
    }

    /**
     * Returns null, not a failure, for an unknown bidding. The order is always saved as WAIT_AUDIT
     * and linked to the bidding id; its mall orders are linked to the saved order id, and every
     * live temporary line with the same bidding code and batch number receives the order number.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public JcbdOrderDto saveJcbdOrder(JcbdOrderDto order) {
        JcbdBidding b = bidding(order.getBiddingCode());
        if (b == null) {
            return null;
        }
        JcbdOrder o = mapperFacade.map(order, JcbdOrder.class);
        o.setJcbdBiddingId(b.getId());
        if (o.getOrderNo() == null) {
            // A missing order number becomes DD followed by the current time in epoch
            // milliseconds.
            o.setOrderNo("DD" + System.currentTimeMillis());
        }
        o.setStatus("WAIT_AUDIT");
        JcbdOrder saved = jcbdOrderRepo.save(o);
        List<JcbdMallOrder> ms = new ArrayList<>();
        if (order.getMallOrders() != null) {
            ms = mapperFacade.mapAsList(order.getMallOrders(), JcbdMallOrder.class);
            ms.forEach(m -> m.setJcbdOrderId(saved.getId()));
            jcbdMallOrderRepo.save(ms);
        }
        // Stamping the order number ties the temporary lines to this order, and
        // findTempOrderBySkus later follows that link.
        jcbdTempOrderRepo.findByBiddingCodeAndBatchNoAndIsDelete(order.getBiddingCode(), order.getBatchNo(), false)
                .forEach(t -> t.setOrderNo(saved.getOrderNo()));
        JcbdOrderDto r = mapperFacade.map(saved, JcbdOrderDto.class);
        r.setMallOrders(mapperFacade.mapAsList(ms, JcbdMallOrderDto.class));
        return r;
    }

    /**
     * Soft-deletes the given temporary orders only if every id exists. findAll returns each entity
     * once, so the ids are de-duplicated before the sizes are compared. Example: ids [a, a, b]
     * form a set of two, and if only a exists, one row is found and nothing is deleted. findAll
     * also returns soft-deleted rows.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse deleteTempOrderById(List<String> tempOrderId) {
        List<JcbdTempOrder> ts = jcbdTempOrderRepo.findAll(tempOrderId);
        if (ts.size() < new HashSet<>(tempOrderId).size()) {
            return BaseResponse.fail("no temp order " + tempOrderId);
        }
        delete(ts);
        return BaseResponse.success(null);
    }

    /**
     * Soft-deletes every live temporary order of the bidding; an unknown code simply matches
     * nothing.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteTempOrderByBiddingCode(String biddingCode) {
        delete(jcbdTempOrderRepo.findByBiddingCodeAndIsDelete(biddingCode, false));
    }

    /**
     * Only reads and maps: returns null when the row is missing or soft-deleted, and changes
     * nothing.
     */
    @Override
    public JcbdTempOrderDto modifyTempOrderById(String tempOrderId) {
        JcbdTempOrder t = jcbdTempOrderRepo.findOne(tempOrderId);
        return t == null || t.getIsDelete() ? null : mapperFacade.map(t, JcbdTempOrderDto.class);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse finishBidding(String biddingNo) {
        return move(biddingNo, "FINISH");
    }

    /**
     * Starts a new vote round by incrementing voteNo and returns the new value as text, or null
     * for an unknown bidding. getVoteStatus counts votes only in the current round, so votes from
     * earlier rounds stop counting.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public String updateBiddingVoteNo(String biddingNo) {
        JcbdBidding b = bidding(biddingNo);
        if (b == null) {
            return null;
        }
        b.setVoteNo(b.getVoteNo() + 1);
        return String.valueOf(b.getVoteNo());
    }

    /**
     * Same counter pattern for the group check round.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public String updateBiddingGroupCheckNo(String biddingNo) {
        JcbdBidding b = bidding(biddingNo);
        if (b == null) {
            return null;
        }
        b.setGroupCheckNo(b.getGroupCheckNo() + 1);
        return String.valueOf(b.getGroupCheckNo());
    }

    /**
     * Moves the bidding by SEND_BACK. On success it stores the remark and clears every live
     * member's conformanceSubmit, so all members must submit again before
     * changeGroupMemberConfomanceCheck can reach REVIEW_FINISH.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse updateBiddingResultResult(String biddingNo, String remark) {
        return withBidding(biddingNo, b -> {
            BaseResponse r = move(b, "SEND_BACK");
            if (r.isSuccess()) {
                b.setResultRemark(remark);
                jcbdBiddingGroupMemberRepo.findByBiddingCodeAndIsDelete(biddingNo, false).forEach(m -> m.setConformanceSubmit(false));
            }
            return r;
        });
    }

    /**
     * Does nothing when the member is not found or the given email does not match the stored one.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void changeBiddingGroupMemberStatus(String biddingNo, String auditorId, String status, String email) {
        JcbdBiddingGroupMember m = member(biddingNo, auditorId, email);
        if (m != null) {
            m.setStatus(status);
        }
    }

    /**
     * True when the member has at least one vote record in the bidding's current vote round.
     */
    @Override
    public BaseResponse<Boolean> getVoteStatus(String biddingNo, String memberId) {
        return withBidding(biddingNo, b -> BaseResponse.success(
                jcbdVoteDetailRepo.countByBiddingCodeAndMemberIdAndVoteNoAndIsDelete(biddingNo, memberId, b.getVoteNo(), false) > 0));
    }

    /**
     * Reserves the next JB code and returns it; nextCode records it in Redis as issued even if no
     * bidding is ever saved with it.
     */
    @Override
    public BaseResponse<String> getBiddingNo() {
        String code = nextCode("JB", biddingCodeRuleRepo::findMaxBiddingCode);
        return code == null ? BaseResponse.fail(BUSY) : BaseResponse.success(code);
    }

    /**
     * True for a null or empty list. Otherwise true only when every SKU appears on a live
     * temporary line whose order number has a live order not in TERMINATION. Example: for SKUs
     * [s1, s2] where only s1 is on a WAIT_AUDIT order, the result is false.
     */
    @Override
    public Boolean findTempOrderBySkus(List<String> skus) {
        return Lang.isEmpty(skus) || jcbdTempOrderRepo.findBySkuInAndIsDelete(skus, false).stream()
                .filter(t -> jcbdOrderRepo.countByOrderNoAndStatusNotAndIsDelete(t.getOrderNo(), "TERMINATION", false) > 0)
                .map(JcbdTempOrder::getSku).collect(Collectors.toSet()).containsAll(skus);
    }

    /**
     * Marks the member's conformance review as submitted; when no live member remains unsubmitted,
     * the bidding moves by REVIEW_FINISH. Example: with three members, the third submission leaves
     * a count of 0 and triggers the move.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse changeGroupMemberConfomanceCheck(String biddingNo, String auditorId, String email) {
        BaseResponse r = setSubmit(biddingNo, auditorId, email, true);
        if (r.isSuccess() && jcbdBiddingGroupMemberRepo.countByBiddingCodeAndConformanceSubmitAndIsDelete(biddingNo, false, false) == 0) {
            return move(biddingNo, "REVIEW_FINISH");
        }
        return r;
    }

    /**
     * Withdraws a submission; no status transition happens.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse cancelGroupMemberConfomanceCheck(String biddingNo, String auditorId, String email) {
        return setSubmit(biddingNo, auditorId, email, false);
    }

    /**
     * Accepts only COMPLETED and TERMINATION; setOrderStatus then updates the orders all or
     * nothing.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse changeBiddingOrderState(List<String> orderNos, String state) {
        if (!Arrays.asList("COMPLETED", "TERMINATION").contains(state)) {
            return BaseResponse.fail("bad state " + state);
        }
        return setOrderStatus(orderNos, state);
    }

    /**
     * Maps the member's first live membership across all biddings; no sort order is given, so
     * which one comes first is not fixed here.
     */
    @Override
    public JcbdBiddingGroupMemberDto findByMemberId(String memberId) {
        return mapperFacade.map(jcbdBiddingGroupMemberRepo.findFirstByMemberIdAndIsDelete(memberId, false), JcbdBiddingGroupMemberDto.class);
    }

    /**
     * findAll returns soft-deleted rows too, so they are filtered out here; unknown ids are simply
     * absent from the result.
     */
    @Override
    public List<JcbdBiddingDemandDto> findDemandsByIds(List<String> ids) {
        return jcbdBiddingDemandRepo.findAll(ids).stream().filter(d -> !d.getIsDelete()).map(demandMapper::map).collect(Collectors.toList());
    }

    /**
     * Every lookup by bidding code goes through this method, so soft-deleted biddings are always
     * treated as missing.
     */
    private JcbdBidding bidding(String biddingNo) {
        return jcbdBiddingRepo.findByBiddingCodeAndIsDelete(biddingNo, false);
    }

    /**
     * Runs the action on the live bidding, or returns the standard not-found failure without
     * running it.
     */
    private BaseResponse withBidding(String biddingNo, Function<JcbdBidding, BaseResponse> action) {
        JcbdBidding b = bidding(biddingNo);
        return b == null ? BaseResponse.fail(NO_BIDDING + biddingNo) : action.apply(b);
    }

    private BaseResponse move(String biddingNo, String operation) {
        return withBidding(biddingNo, b -> move(b, operation));
    }

    /**
     * Finds the transition for the bidding's current status and the operation within the bidding
     * status category. When one is found, the next status is set on the entity, written at commit,
     * and returned as the response data. When none is found, the call goes to refuse.
     */
    private BaseResponse move(JcbdBidding b, String operation) {
        BiddingChangeStateDto dto = new BiddingChangeStateDto();
        dto.setStatus(b.getStatus());
        dto.setOperation(operation);
        BiddingStatusTransform t = getBiddingStatusTransform(dto, biddingStatusCategoryRepo.findByCode(BIDDING_STATUS_CATEGORY_BIDDING));
        if (t == null) {
            return refuse(b, operation);
        }
        b.setStatus(t.getNextStatus());
        return BaseResponse.success(t.getNextStatus());
    }

    private BaseResponse refuse(JcbdBidding b, String operation) {
        TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
        return BaseResponse.fail("status " + b.getStatus() + " does not allow " + operation);
    }

    /**
     * Closes the response phase from the providers' statuses. The all-GIVE_UP test must come
     * first, because all GIVE_UP also satisfies the second test. Example: [RESPONDED, GIVE_UP]
     * moves by RESPONSE_FINISH, [GIVE_UP, GIVE_UP] moves by ALL_GIVE_UP, and any other status
     * keeps the phase open. With no live providers, allMatch is true and ALL_GIVE_UP is tried.
     */
    private BaseResponse finishResponse(JcbdBidding b) {
        List<JcbdBdProvider> ps = jcbdBdProviderRepo.findByJcbdBiddingBiddingCodeAndIsDelete(b.getBiddingCode(), false);
        if (ps.stream().allMatch(p -> "GIVE_UP".equals(p.getStatus()))) {
            return move(b, "ALL_GIVE_UP");
        }
        if (ps.stream().allMatch(p -> "RESPONDED".equals(p.getStatus()) || "GIVE_UP".equals(p.getStatus()))) {
            return move(b, "RESPONSE_FINISH");
        }
        return BaseResponse.fail("not every supplier has answered");
    }

    /**
     * Issues the next code while holding a Redis lock keyed by the prefix, and returns null when
     * the lock cannot be obtained. Each code is the prefix, the current four-digit year and a
     * six-digit sequence.
     */
    private String nextCode(String prefix, Supplier<String> max) {
        String lockKey = "bidding:code:lock:" + prefix;
        String lastKey = "bidding:code:last:" + prefix;
        String token = UUID.randomUUID().toString();
        if (!redisLockUtil.lock(lockKey, token, 10000, 3000)) {
            return null;
        }
        try {
            long seq = 0;
            // Takes the larger of the database maximum and the last code cached in Redis, so a
            // code handed out but not yet saved is not issued again. The part after the prefix and
            // the four year digits is parsed. Example: a maximum ending in 000041 and a cached
            // code ending in 000043 give 000044.
            for (Object c : new Object[]{max.get(), redisTemplate.opsForValue().get(lastKey)}) {
                if (c != null) {
                    seq = Math.max(seq, Long.parseLong(c.toString().substring(prefix.length() + 4)));
                }
            }
            // %06d pads the sequence to six digits; past 999999 the number simply becomes longer.
            String code = prefix + Calendar.getInstance().get(Calendar.YEAR) + String.format("%06d", seq + 1);
            // Stored before the lock is released, so the next caller sees this code even if it is
            // never saved to the database.
            redisTemplate.opsForValue().set(lastKey, code);
            return code;
        } finally {
            // Releases with the same random token used to acquire the lock.
            redisLockUtil.unlock(lockKey, token);
        }
    }

    /**
     * An empty email accepts any stored email, a non-empty one must match exactly, and otherwise
     * the result is null.
     */
    private JcbdBiddingGroupMember member(String biddingNo, String memberId, String email) {
        JcbdBiddingGroupMember m = jcbdBiddingGroupMemberRepo.findFirstByBiddingCodeAndMemberIdAndIsDelete(biddingNo, memberId, false);
        return m != null && (Lang.isEmpty(email) || email.equals(m.getEmail())) ? m : null;
    }

    /**
     * Shared by submit and cancel; fails when member finds no matching live membership.
     */
    private BaseResponse setSubmit(String biddingNo, String memberId, String email, boolean submit) {
        JcbdBiddingGroupMember m = member(biddingNo, memberId, email);
        if (m == null) {
            return BaseResponse.fail("no member " + memberId);
        }
        m.setConformanceSubmit(submit);
        return BaseResponse.success(null);
    }

    /**
     * Loads every order first and stops at the first unknown or deleted number, before any status
     * is changed, so no partial update happens.
     */
    private BaseResponse setOrderStatus(List<String> orderNos, String status) {
        List<JcbdOrder> os = new ArrayList<>();
        for (String no : orderNos) {
            JcbdOrder o = jcbdOrderRepo.findByOrderNoAndIsDelete(no, false);
            if (o == null) {
                return BaseResponse.fail("no order " + no);
            }
            os.add(o);
        }
        // The statuses are set on loaded entities, which JPA writes at commit.
        os.forEach(o -> o.setStatus(status));
        return BaseResponse.success(null);
    }

    /**
     * Soft delete only: each entity's flag is set and written at commit, and no row is removed
     * from the database.
     */
    private void delete(List<? extends BaseEntity> list) {
        list.forEach(e -> e.setIsDelete(true));
    }
}
