package bidding.service.service.query;

import bidding.model.po.JcbdRoleOperation;

import dto.JcbdRoleOperationDto;

import java.util.List;

import query.BiddingOperatorQuery;

/**
 * Role operation lookups with status passed as a String. getAllStatusByRoles returns the
 * JcbdRoleOperation type from bidding.model.po, unlike the DTOs returned elsewhere, and takes
 * several role codes. getBiddingShowTitle returns only title strings.
 */
public interface BiddingRoleOperationQueryService {
    /**
     * 通过角色查询所有操作
     *
     * @param roleCode 角色编码
     * @return 所有招标操作
     */
    List<JcbdRoleOperationDto> findByRoleCodeAndStatus(String roleCode, String status);


    /**
     * 查询全部状态操作权限
     *
     * @return 所有招标操作
     */
    List<JcbdRoleOperation> getAllStatusByRoles(List<String> roleCode);

    /**
     * 根据角色,模块，查找操作权限
     *
     * @param roleCode
     * @param status
     * @param module
     * @return
     */
    List<JcbdRoleOperationDto> findByRoleCodeAndStatusAndModuleOrderByShowIndex(String roleCode, String status, String module);


    /**
     * 查询采购方可操作权限
     *
     * @param operatorQuery
     * @return
     */
    List<JcbdRoleOperationDto> getOperatorBiddingOperateByBiddingCode(BiddingOperatorQuery operatorQuery);

    /**
     * 寻源需求界面展示
     *
     * @param biddingNo 招标编号
     * @return
     */
    List<String> getBiddingShowTitle(String biddingNo, String status);

  /**
   * 查询供应商可操作权限列表
   *
   * @return
   */
  List<JcbdRoleOperationDto> getSupplierBiddingOperateByBiddingCode(String biddingCode,String supplierId);

}
