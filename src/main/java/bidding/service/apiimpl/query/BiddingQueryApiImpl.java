/*
 * Serves general bidding lookups over Motan RPC by splitting calls between two services. Bidding,
 * supplier and group-member lookups go to BiddingQueryService, while the role-operation list goes
 * to BiddingRoleOperationQueryService. Arguments and results pass through unchanged.
 */
package bidding.service.apiimpl.query;

import api.query.BiddingQueryApi;

import bidding.service.service.query.BiddingQueryService;
import bidding.service.service.query.BiddingRoleOperationQueryService;

import com.weibo.api.motan.config.springsupport.annotation.MotanService;

import dto.JcbdBdProviderDto;
import dto.JcbdBiddingDto;
import dto.JcbdBiddingGroupMemberDto;
import dto.JcbdRoleOperationDto;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * @description: 竞价单查询服务内部接口
 **/
@MotanService
public class BiddingQueryApiImpl implements BiddingQueryApi {

    @Autowired
    BiddingQueryService biddingQueryService;
    /**
     * Used only by findByRoleCodeAndStatusAndModuleOrderByShowIndex.
     */
    @Autowired
    BiddingRoleOperationQueryService biddingRoleOperationQueryService;

    /**
     * @description: 查询竞价单
     **/
    @Override
    public JcbdBiddingDto findByBiddingCodeAndIsDelete(String biddingCode) {
        return biddingQueryService.findByBiddingCodeAndIsDelete(biddingCode);
    }

    @Override
    public List<JcbdBiddingDto> findAllJcbdBidding() {
        // Takes no filter, so whatever the service gives back is returned in one list.
        return biddingQueryService.findAllJcbdBidding();
    }

    @Override
    public List<JcbdBiddingDto> findJcbdBiddingByBiddingNo(List<String> biddingNos) {
        // The list of bidding numbers is forwarded as given, and matching and any handling of an
        // empty list are left to the service.
        return biddingQueryService.findJcbdBiddingByBiddingNo(biddingNos);
    }

    @Override
    public List<JcbdRoleOperationDto> findByRoleCodeAndStatusAndModuleOrderByShowIndex(String roleCode, String status, String module) {
        return biddingRoleOperationQueryService.findByRoleCodeAndStatusAndModuleOrderByShowIndex(roleCode, status, module);
    }

    /**
     * @description: 根据竞价单号及状态查询所有供应商
     **/
    @Override
    public List<JcbdBdProviderDto> findByBiddingNoAndStatus(String biddingNo, String status) {
        return biddingQueryService.findByBiddingNoAndStatus(biddingNo, status);
    }

    @Override
    public JcbdBiddingGroupMemberDto findGroupStatus(String email, String biddingId) {
        // Email comes before bidding id here, in the same order the service takes them.
        return biddingQueryService.findGroupStatus(email, biddingId);
    }

}
