package bidding.service.service;

import bidding.model.po.BiddingStatusCategory;
import bidding.model.po.BiddingStatusTransform;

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

import sinomall.global.common.response.BaseResponse;

/**
 * Main bidding workflow: base info, demands, state changes, audits, opening, temp orders and final
 * supplier selection. Most methods return BaseResponse. The exceptions are changeBiddingState
 * (BiddingStateResponseDto), saveJcbdOrder (JcbdOrderDto), modifyTempOrderById (JcbdTempOrderDto)
 * and findTempOrderBySkus (Boolean). deleteTempOrderByBiddingCode and
 * changeBiddingGroupMemberStatus return void, so their failures show only as exceptions.
 */
public interface BiddingMainService {
    /**
     * Status category for the bidding's own states. Interface fields are implicitly public static
     * final, so every implementation and caller shares this exact string.
     */
    String BIDDING_STATUS_CATEGORY_BIDDING = "BIDDING_STATUS";
    /**
     * Status category for a supplier's state within a bidding. Changing this value affects every
     * user of the constant.
     */
    String BIDDING_STATUS_CATEGORY_SUPPLIER = "SUPPLIER_BIDDING_STATUS";

    /**
     * 保存基本信息
     * @param jcbdBiddingDto
     * @return
     */
    BaseResponse<JcbdBiddingDto> saveOrUpdateBiddingBaseInfo(JcbdBiddingDto jcbdBiddingDto);

    /**
     * 需求详情保存----复制
     * @param jcbdBiddingDemandDto
     * @return
     */
    BaseResponse saveOrUpdateBiddingDemand(JcbdBiddingDemandDto jcbdBiddingDemandDto);

    /**
     * 基本信息,需求详情删除
     * @param biddingNo
     * @return
     */
    BaseResponse deleteBidding(String biddingNo);

    /**
     * 需求详情删除--复制
     * @param biddingDemandNo
     * @return
     */
    BaseResponse deleteBiddingDemand(String biddingDemandNo);


    /**
     * 修改竞标状态
     * @param biddingChangeStateDto
     * @return
     */
    BiddingStateResponseDto changeBiddingState(BiddingChangeStateDto biddingChangeStateDto);

    /**
     * 获取竞标单转换信息
     * @param biddingChangeStateDto
     * @param category
     * @return
     */
    BiddingStatusTransform getBiddingStatusTransform(BiddingChangeStateDto biddingChangeStateDto, BiddingStatusCategory category);

    /**
     * 修改竞标单时间
     * @param biddingNo
     * @param timeStartResponse
     * @param timeEndResponse
     * @return
     */
    BaseResponse updateBiddingTime(String biddingNo, Date timeStartResponse, Date timeEndResponse);

    /**
     * 选择团队成员(再次)
     * @param dtoList
     * @return
     */
    BaseResponse chooseBiddingGroupMemberAgain(List<ChooseBiddingMemberAgainDto> dtoList);

    /**
     * 需求详情审核
     * @param biddingAuditDTO
     * @return
     */
    BaseResponse auditBiddingDemand(BiddingAuditDTO biddingAuditDTO);

    /**
     * 递增竞标单开标场次并开标
     *
     * @param biddingNo
     * @return
     */
    BaseResponse openPrice(String biddingNo);

    /**
     * 供应商全部应标之后,验证供应商确认竞标完成
     * @return
     */
    BaseResponse<List<JcbdBiddingDto>> biddingResponseFinishValidateAll();

    /**
     * 根据竞标单编号 验证 供应商的竞标,判断供应商是否竞标完成/是否全部放弃,修改竞标状态
     * @param jcbdBiddingNo 　竞标单编号
     * @return
     */
    BaseResponse biddingResponseFinishValidate(String jcbdBiddingNo);

    /**
     * sku审核
     * @param dto
     * @return
     */
    BaseResponse auditBiddingSku(BiddingAuditDTO dto);

    /**
     * 结果驳回
     * @param biddingNo
     * @return
     */
    BaseResponse biddingResultNoPass(String biddingNo);

    /**
     * 竞标结果通过
     *
     * @param biddingNo
     * @return
     */
    BaseResponse<BiddingResultNotifyDto> finishBiddingResultAudit(String biddingNo);

    /**
     * 竞标订单审核通过/拆单拒绝
     * @param biddingOrderNo
     * @return
     */
    BaseResponse finishBiddingOrderAudit(String biddingOrderNo);

    /**
     * 竞标订单打回
     */
    BaseResponse biddingOrderAuditNoPass(String orderNo);

    /**
     * 保存竞标单订单生成方案临时数据
     *
     * @return
     */
    BaseResponse saveBiddingTempOrderInfo(JcbdTempOrderDto tempOrder);

    /**
     * 保存竞标单订单
     * @param order
     * @return
     */

    JcbdOrderDto saveJcbdOrder(JcbdOrderDto order);

    /**
     * 删除竞标单订单生成方案临时数据
     *
     * @param tempOrderId
     * @return
     */
    BaseResponse deleteTempOrderById(List<String> tempOrderId);

    /**
     * 按照竞标单号删除竞标单订单生成方案临时数据
     *
     * @param biddingCode
     */
    void deleteTempOrderByBiddingCode(String biddingCode);

    /**
     * 修改竞标单订单生成方案临时数据
     *
     * @param tempOrderId
     * @return
     */
    JcbdTempOrderDto modifyTempOrderById(String tempOrderId);

    /**
     * 最终确定选定供应商
     *
     * @param biddingNo
     * @return
     */
    BaseResponse finishBidding(String biddingNo);

    /**
     * 更新时间内产生的竞标、投票编码自增
     *
     * @param biddingNo
     */
    String updateBiddingVoteNo(String biddingNo);

    /**
     * 更新时间内产生的竞标、团队选择编码自增
     *
     * @param biddingNo
     */
    String updateBiddingGroupCheckNo(String biddingNo);

    /**
     * 竞标结果回退
     * @param remark
     */
    BaseResponse updateBiddingResultResult(String biddingNo, String remark);

    /**
     * 修改团队成员状态,
     * 取消供货，再竞标切换状态，相关回调
     * @param biddingNo
     * @param auditorId
     * @param status
     * @param email
     */
    void changeBiddingGroupMemberStatus(String biddingNo, String auditorId, String status, String email);

    /**
     * 从团队评审详情表获取封装供应商对这个竞标单投票状态
     * 从竞标应标主表获取封装供应商对这个竞标单应标信息
     * @param biddingNo
     * @param memberId
     * @return
     */
    BaseResponse<Boolean> getVoteStatus(String biddingNo, String memberId);

    /**
     * 获取竞标编号
     * @return
     */
    BaseResponse<String> getBiddingNo();

    /**
     * 判断skus是否都已经生成了有效订单
     * true 都是生成了有效的订单
     * @param skus
     * @return
     */
    Boolean findTempOrderBySkus(List<String> skus);

    /**
     * 团队评审环节团队成员审核
     * @param biddingNo
     * @param auditorId
     * @param email
     * @return
     */
    BaseResponse changeGroupMemberConfomanceCheck(String biddingNo,String auditorId,String email);

    /**
     * 团队评审环节团队成员驳回
     * @param biddingNo
     * @param auditorId
     * @param email
     * @return
     */
    BaseResponse cancelGroupMemberConfomanceCheck(String biddingNo,String auditorId,String email);

    /**
     * 后台账号竞标订单审核归档
     * @param orderNos
     * state:COMPLETED/TERMINATION
     */
    BaseResponse changeBiddingOrderState(List<String> orderNos,String state);

    /**
     * Returns a bare DTO, not a BaseResponse. The result when no member matches is up to the
     * implementation.
     */
    JcbdBiddingGroupMemberDto findByMemberId(String memberId);

    /**
     * 根据需求id集合查询需求
     * @param ids
     * @return
     */
    List<JcbdBiddingDemandDto> findDemandsByIds(List<String> ids);
}
