/*
 * Serves supplier order-manager lookups over Motan RPC. Both methods forward their arguments
 * straight to BiddingSupplierOrderManagerService and return its result unchanged.
 */
package bidding.service.apiimpl.query;

import api.query.BiddingSupplierOrderManagerApi;

import bidding.service.service.query.BiddingSupplierOrderManagerService;

import com.weibo.api.motan.config.springsupport.annotation.MotanService;

import dto.BiddingSupplierOrderMangerDto;
import dto.JcbdBdProviderDto;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

import query.BiddingSupplierOrderManagerListQuery;

@MotanService
public class BiddingSupplierOrderManagerApiImpl implements BiddingSupplierOrderManagerApi {
    @Autowired
    BiddingSupplierOrderManagerService biddingSupplierOrderManagerService;

    /**
     * The query filters and the Pageable are passed through side by side, so the page number, size
     * and sort the caller sends decide the slice returned.
     */
    @Override
    public Page<BiddingSupplierOrderMangerDto> getBiddingSupplierOrderMangerList(BiddingSupplierOrderManagerListQuery biddingSupplierOrderManagerListQuery,Pageable pageable) {
        return biddingSupplierOrderManagerService.getBiddingSupplierOrderMangerList( biddingSupplierOrderManagerListQuery, pageable);
    }

    /**
     * Both keys are plain strings, so passing them in swapped order still compiles.
     */
    @Override
    public JcbdBdProviderDto findJcbdBdProvider(String biddingCode, String providerId) {
        return biddingSupplierOrderManagerService.findJcbdBdProvider(biddingCode, providerId);
    }
}
