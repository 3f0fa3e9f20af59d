package bidding.service.apiimpl.query;

import api.query.BiddingPermissionQueryApi;

import com.weibo.api.motan.config.springsupport.annotation.MotanService;

import dto.BiddingPermissionDto;

import java.util.List;

/**
 * @description: 竞价单权限查询服务内部接口
 **/
@MotanService
public class BiddingPermissionQueryApiImpl implements BiddingPermissionQueryApi {

    /**
     * @description: 查询供应商竞价权限
     **/
    @Override
    public List<BiddingPermissionDto> querySupplierPermission(String supplier) {
        return null;
    }
}
