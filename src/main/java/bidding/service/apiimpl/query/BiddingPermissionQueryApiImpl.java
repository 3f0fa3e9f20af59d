/*
 * Exposes over Motan RPC the lookup of a supplier's bidding permissions, delegating to
 * BiddingPermissionQueryService.
 */
package bidding.service.apiimpl.query;

import api.query.BiddingPermissionQueryApi;

import bidding.service.service.query.BiddingPermissionQueryService;

import com.weibo.api.motan.config.springsupport.annotation.MotanService;

import dto.BiddingPermissionDto;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * @description: 竞价单权限查询服务内部接口
 **/
@MotanService
public class BiddingPermissionQueryApiImpl implements BiddingPermissionQueryApi {

    @Autowired
    BiddingPermissionQueryService biddingPermissionQueryService;

    /**
     * @description: 查询供应商竞价权限
     **/
    @Override
    public List<BiddingPermissionDto> querySupplierPermission(String supplier) {
        // The supplier string goes to the service unchanged, and its list of BiddingPermissionDto
        // comes back as is.
        return biddingPermissionQueryService.querySupplierPermission(supplier);
    }
}
