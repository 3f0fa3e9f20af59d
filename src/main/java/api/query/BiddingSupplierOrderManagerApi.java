/*
 * Declares the supplier's paged order manager list and a lookup of one provider record by bidding
 * code and provider id.
 */
package api.query;

import dto.BiddingSupplierOrderMangerDto;
import dto.JcbdBdProviderDto;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import query.BiddingSupplierOrderManagerListQuery;

public interface BiddingSupplierOrderManagerApi {
    Page<BiddingSupplierOrderMangerDto> getBiddingSupplierOrderMangerList(BiddingSupplierOrderManagerListQuery biddingSupplierOrderManagerListQuery, Pageable pageable);
    JcbdBdProviderDto findJcbdBdProvider(String biddingCode, String providerId);
}
