/*
 * For one supplier id, each provider link found becomes one permission DTO: Orika copies the
 * bidding's fields into it, then the link's status and the operations for the SUPPLIER role at
 * that status are set on top.
 */
package bidding.service.service.impl.query;

import bidding.model.po.JcbdBdProvider;
import bidding.model.repository.JcbdBdProviderRepo;
import bidding.service.service.query.BiddingPermissionQueryService;
import bidding.service.service.query.BiddingRoleOperationQueryService;

import dto.BiddingPermissionDto;

import java.util.ArrayList;
import java.util.List;

import ma.glasnost.orika.MapperFacade;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The live biddings a supplier is invited to, each with its status there and the SUPPLIER operations at that status.
 */
@Service
public class BiddingPermissionQueryServiceImpl implements BiddingPermissionQueryService {
    
    private static final Logger log = LoggerFactory.getLogger(BiddingPermissionQueryServiceImpl.class);

    @Autowired
    JcbdBdProviderRepo jcbdBdProviderRepo;
    @Autowired
    BiddingRoleOperationQueryService biddingRoleOperationQueryService;
    @Autowired
    MapperFacade mapperFacade;

    @Override
    public List<BiddingPermissionDto> querySupplierPermission(String supplier) {
        List<BiddingPermissionDto> list = new ArrayList<>();
        // The two false flags drop links that are themselves deleted and links whose bidding is
        // deleted; with no links the result is an empty list, not null.
        for (JcbdBdProvider p : jcbdBdProviderRepo.findByProviderIdAndIsDeleteAndJcbdBiddingIsDelete(supplier, false, false)) {
            BiddingPermissionDto dto = mapperFacade.map(p.getJcbdBidding(), BiddingPermissionDto.class);
            dto.setStatus(p.getStatus());
            // Operations are looked up once per link, so a supplier in many biddings causes as
            // many lookups.
            dto.setOperations(biddingRoleOperationQueryService.findByRoleCodeAndStatus("SUPPLIER", p.getStatus()));
            list.add(dto);
        }
        return list;
    }
}
