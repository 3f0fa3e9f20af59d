/*
 * Serves supplier-side order screens: a paged order-detail listing driven by a query object plus a
 * Pageable, and a lookup of one supplier record.
 */
package bidding.service.service.query;

import dto.BiddingSupplierOrderMangerDto;
import dto.JcbdBdProviderDto;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

import query.BiddingSupplierOrderManagerListQuery;

/**
 * findJcbdBdProvider takes the bidding code first and the supplier id second.
 */
public interface BiddingSupplierOrderManagerService {

    /***
     * 供应商订单明细查询
     * @param biddingSupplierOrderManagerListQuery
     * @param pageable
     * @return
     */
    Page<BiddingSupplierOrderMangerDto> getBiddingSupplierOrderMangerList(BiddingSupplierOrderManagerListQuery biddingSupplierOrderManagerListQuery, Pageable pageable);




    /**
     * 根据供应商id和招标code查询供应商基本信息
     * @param supplierId
     * @return
     */
    JcbdBdProviderDto findJcbdBdProvider(String biddingCode,String supplierId);
}
