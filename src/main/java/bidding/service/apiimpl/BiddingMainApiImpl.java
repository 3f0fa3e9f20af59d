/*
 * Serves the main sourcing workflow over Motan RPC: bidding base info and demands, audits, price
 * opening, temporary and final orders, group-member checks, voting status and numbering. Every
 * method forwards its arguments unchanged to BiddingMainService and returns that service's result.
 * Ordering rules between steps, state checks and persistence therefore all happen in the service.
 * Most methods wrap results in BaseResponse, but some return raw DTOs, strings, booleans or
 * nothing, and callers of those get no status envelope.
 */
package bidding.service.apiimpl;

import api.BiddingMainApi;

import bidding.service.service.BiddingMainService;
import bidding.service.service.query.BiddingSupplierOrderManagerService;

import com.weibo.api.motan.config.springsupport.annotation.MotanService;

import dto.BiddingAuditDTO;
import dto.BiddingChangeStateDto;
import dto.BiddingResultNotifyDto;
import dto.BiddingStateResponseDto;
import dto.ChooseBiddingMemberAgainDto;
import dto.JcbdBiddingDemandDto;
import dto.JcbdBiddingDto;
import dto.JcbdBiddingGroupMemberDto;
import dto.JcbdOrderDto;
import dto.JcbdTempOrderDto;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

import sinomall.global.common.response.BaseResponse;

/**
 * @Description 寻源服务
 */
@MotanService
public class BiddingMainApiImpl implements BiddingMainApi {

    /**
     * Target of every call in this class; field injection means it is set only when Spring creates
     * the bean.
     */
    @Autowired
    BiddingMainService biddingMainService;

    @Autowired
    BiddingSupplierOrderManagerService biddingSupplierOrderManagerService;

    /**
     * Returns the service's JcbdBiddingDto wrapped in BaseResponse rather than echoing the
     * argument.
     */
    @Override
    public BaseResponse<JcbdBiddingDto> saveOrUpdateBiddingBaseInfo(JcbdBiddingDto biddingDto) {
        return biddingMainService.saveOrUpdateBiddingBaseInfo(biddingDto);
    }

    @Override
    public BaseResponse saveOrUpdateBiddingDemand(JcbdBiddingDemandDto biddingDemandDto) {
        return biddingMainService.saveOrUpdateBiddingDemand(biddingDemandDto);
    }

    @Override
    public BaseResponse deleteBidding(String biddingNo) {
        return biddingMainService.deleteBidding(biddingNo);
    }

    /**
     * Takes the whole list in one call; the service decides how an empty list is handled.
     */
    @Override
    public BaseResponse chooseBiddingGroupMemberAgain(List<ChooseBiddingMemberAgainDto> chooseBiddingMemberAgainDtoList) {
        return biddingMainService.chooseBiddingGroupMemberAgain(chooseBiddingMemberAgainDtoList);
    }

    @Override
    public BaseResponse deleteBiddingDemand(String biddingDemandNo) {
        return biddingMainService.deleteBiddingDemand(biddingDemandNo);
    }

    @Override
    public BaseResponse auditBiddingDemand(BiddingAuditDTO biddingAudit) {
        return biddingMainService.auditBiddingDemand(biddingAudit);
    }

    @Override
    public BaseResponse openPrice(String biddingNo) {
        return biddingMainService.openPrice(biddingNo);
    }

    @Override
    public BaseResponse auditBiddingSku(BiddingAuditDTO biddingAuditDTO) {
        return biddingMainService.auditBiddingSku(biddingAuditDTO);
    }

    /**
     * Returns the service's JcbdOrderDto directly, with no BaseResponse wrapper.
     */
    @Override
    public JcbdOrderDto saveJcbdOrder(JcbdOrderDto jcbdOrderDto) {
        return biddingMainService.saveJcbdOrder(jcbdOrderDto);
    }

    @Override
    public BaseResponse saveBiddingTempOrderInfo(JcbdTempOrderDto jcbdTempOrderDto) {
        return biddingMainService.saveBiddingTempOrderInfo(jcbdTempOrderDto);
    }

    /**
     * Applies one state string to all given order numbers; the meaning of the state value is left
     * to the service.
     */
    @Override
    public BaseResponse changeBiddingOrderState(List<String> orderNos, String state) {
        return biddingMainService.changeBiddingOrderState(orderNos, state);
    }

    @Override
    public BaseResponse biddingResponseFinishValidate(String biddingNo) {
        return biddingMainService.biddingResponseFinishValidate(biddingNo);
    }

    /**
     * Takes no bidding number, unlike the method above, and leaves the service to choose which
     * biddings to check.
     */
    @Override
    public BaseResponse biddingResponseFinishValidateAll() {
        return biddingMainService.biddingResponseFinishValidateAll();
    }

    /**
     * Returns BiddingStateResponseDto instead of BaseResponse, so the outcome of the state change
     * is carried in that DTO.
     */
    @Override
    public BiddingStateResponseDto changeBiddingState(BiddingChangeStateDto changeStateDto) {
        return biddingMainService.changeBiddingState(changeStateDto);
    }


    /**
     * Both response-window dates are forwarded as given, and any check that start precedes end is
     * left to the service.
     */
    @Override
    public BaseResponse updateBiddingTime(String biddingNo,Date timeStartResponse,Date timeEndResponse) {
        return biddingMainService.updateBiddingTime(biddingNo,timeStartResponse,timeEndResponse);
    }

    /**
     * Returns a plain list, and how ids with no match show up in it depends on the service.
     */
    @Override
    public List<JcbdBiddingDemandDto> findDemandsByIds(List<String> ids) {
        return biddingMainService.findDemandsByIds(ids);
    }

    /**
     * 寻源结果完成审核
     */
    @Override
    public BaseResponse<BiddingResultNotifyDto> finishBiddingResultAudit(String biddingNo) {
        return biddingMainService.finishBiddingResultAudit(biddingNo);
    }

    /**
     * 寻源结果打回
     */
    @Override
    public BaseResponse biddingResultNoPass(String biddingNo) {
        return biddingMainService.biddingResultNoPass(biddingNo);
    }

    /**
     * 寻源订单通过审核
     */
    @Override
    public BaseResponse finishBiddingOrderAudit(String biddingOrderNo) {
        return biddingMainService.finishBiddingOrderAudit(biddingOrderNo);
    }

    /**
     * 寻源订单不通过审核
     */
    @Override
    public BaseResponse biddingOrderAuditNoPass(String orderNo) {
        return biddingMainService.biddingOrderAuditNoPass(orderNo);
    }

    /**
     * 删除寻源需求订单候选单
     */
    @Override
    public BaseResponse deleteTempOrderById(List<String> tempOrderId){
        return biddingMainService.deleteTempOrderById(tempOrderId);
    }

    /**
     * Unlike deleteTempOrderById, this takes a bidding code and returns nothing, so the caller
     * gets no result back.
     */
    @Override
    public void deleteTempOrderByBiddingCode(String biddingCode){
        biddingMainService.deleteTempOrderByBiddingCode(biddingCode);
    }

    /**
     * 编辑需求订单
     */
    @Override
    public JcbdTempOrderDto modifyTempOrderById(String tempOrderId) {
        return biddingMainService.modifyTempOrderById(tempOrderId);
    }

    @Override
    public BaseResponse finishBidding(String biddingNo) {
        return biddingMainService.finishBidding(biddingNo);
    }

    /**
     * Returns the service's String as is, with no BaseResponse around it; the same holds for
     * updateBiddingGroupCheckNo below.
     */
    @Override
    public String updateBiddingVoteNo(String biddingNo) {
        return biddingMainService.updateBiddingVoteNo(biddingNo);
    }

    @Override
    public String updateBiddingGroupCheckNo(String biddingNo) {
        return biddingMainService.updateBiddingGroupCheckNo(biddingNo);
    }

    @Override
    public BaseResponse updateBiddingResultResult(String biddingNo,String remark) {
        return biddingMainService.updateBiddingResultResult(biddingNo,remark);
    }

    /**
     * Returns nothing, so a caller cannot learn from this call whether the status change took
     * effect.
     */
    @Override
    public void changeBiddingGroupMemberStatus(String biddingNo , String auditorId , String status , String email) {
        biddingMainService.changeBiddingGroupMemberStatus(biddingNo,auditorId,status,email);
    }

    @Override
    public BaseResponse<Boolean> getVoteStatus(String biddingNo, String memberId) {
        return biddingMainService.getVoteStatus(biddingNo,memberId);
    }

    /**
     * Takes no input; the String in the response comes entirely from the service.
     */
    @Override
    public BaseResponse<String> getBiddingNo() {
        return biddingMainService.getBiddingNo();
    }

    /**
     * Returns the service's Boolean directly rather than inside a BaseResponse.
     */
    @Override
    public Boolean findTempOrderBySkus(List<String> skus) {

        return biddingMainService.findTempOrderBySkus(skus);
    }

    /**
     * Paired with cancelGroupMemberConfomanceCheck below; both take the same bidding number,
     * auditor id and email.
     */
    @Override
    public BaseResponse changeGroupMemberConfomanceCheck(String biddingNo, String auditorId, String email) {
        return biddingMainService.changeGroupMemberConfomanceCheck(biddingNo,auditorId,email);
    }

    @Override
    public BaseResponse cancelGroupMemberConfomanceCheck(String biddingNo, String auditorId, String email) {
        return biddingMainService.cancelGroupMemberConfomanceCheck(biddingNo,auditorId,email);
    }

    /**
     * Looks up by the operator id passed in and returns the DTO unwrapped.
     */
    @Override
    public JcbdBiddingGroupMemberDto findByMemberId(String operatorId) {
        return biddingMainService.findByMemberId(operatorId);
    }
}
