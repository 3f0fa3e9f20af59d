/*
 * Serves a supplier's paged order list and its provider record for a bidding. The list reuses the
 * order filter from BiddingOrderManagerServiceImpl and maps each entity with Orika; the provider
 * lookup delegates to BiddingMainQueryService.
 */
package bidding.service.service.impl.query;

import bidding.model.repository.JcbdOrderRepo;
import bidding.service.service.query.BiddingMainQueryService;
import bidding.service.service.query.BiddingSupplierOrderManagerService;

import dto.BiddingSupplierOrderMangerDto;
import dto.JcbdBdProviderDto;

import ma.glasnost.orika.MapperFacade;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;

import query.BiddingSupplierOrderManagerListQuery;

@Service
public class BiddingSupplierOrderManagerServiceImpl implements BiddingSupplierOrderManagerService {
    @Autowired
    JcbdOrderRepo jcbdOrderRepo;
    @Autowired
    BiddingMainQueryService biddingMainQueryService;
    @Autowired
    MapperFacade mapperFacade;

    @Override
    public Page<BiddingSupplierOrderMangerDto> getBiddingSupplierOrderMangerList(BiddingSupplierOrderManagerListQuery query, Pageable pageable) {
        // The second filter argument is left null, while code, supplier id and status come from
        // the query; Page.map converts the content and keeps the paging totals.
        return jcbdOrderRepo.findAll(BiddingOrderManagerServiceImpl.live(query.getBiddingCode(), null, query.getSupplierId(), query.getStatus()),
                pageable).map(order -> mapperFacade.map(order, BiddingSupplierOrderMangerDto.class));
    }

    @Override
    public JcbdBdProviderDto findJcbdBdProvider(String biddingCode, String supplierId) {
        return biddingMainQueryService.getProvider(biddingCode, supplierId);
    }
}
