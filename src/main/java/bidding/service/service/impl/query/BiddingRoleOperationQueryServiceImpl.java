/*
 * Resolves which role operations apply at a bidding's current stage. Each lookup settles on a
 * status, given by the caller or read from the bidding or from the supplier's provider record. It
 * then fetches that role's operations for that status from the role-operation repository, with the
 * delete flag fixed to false. The bidding and supplier paths reuse findByRoleCodeAndStatus, and a
 * missing bidding or provider yields an empty list rather than an error.
 */
package bidding.service.service.impl.query;

import bidding.model.po.JcbdBdProvider;
import bidding.model.po.JcbdBidding;
import bidding.model.po.JcbdRoleOperation;
import bidding.model.repository.JcbdBdProviderRepo;
import bidding.model.repository.JcbdBiddingRepo;
import bidding.model.repository.JcbdRoleOperationRepo;
import bidding.service.service.query.BiddingRoleOperationQueryService;

import dto.JcbdRoleOperationDto;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import ma.glasnost.orika.MapperFacade;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import query.BiddingOperatorQuery;

@Service
public class BiddingRoleOperationQueryServiceImpl implements BiddingRoleOperationQueryService {

    @Autowired
    JcbdRoleOperationRepo jcbdRoleOperationRepo;
    @Autowired
    JcbdBiddingRepo jcbdBiddingRepo;
    @Autowired
    JcbdBdProviderRepo jcbdBdProviderRepo;
    @Autowired
    MapperFacade mapperFacade;

    @Override
    public List<JcbdRoleOperationDto> findByRoleCodeAndStatus(String roleCode, String status) {
        // Orika maps each entity in the order the repository returns it, and only operations for
        // this exact role and status come back.
        return mapperFacade.mapAsList(jcbdRoleOperationRepo.findByRoleCodeAndStatusAndIsDeleteOrderByShowIndex(roleCode, status, false),
                JcbdRoleOperationDto.class);
    }

    @Override
    public List<JcbdRoleOperation> getAllStatusByRoles(List<String> roleCode) {
        // Unlike the other lookups, this returns entities unmapped and spans every status of the
        // listed roles.
        return jcbdRoleOperationRepo.findByRoleCodeInAndIsDeleteOrderByShowIndex(roleCode, false);
    }

    @Override
    public List<JcbdRoleOperationDto> findByRoleCodeAndStatusAndModuleOrderByShowIndex(String roleCode, String status, String module) {
        return mapperFacade.mapAsList(jcbdRoleOperationRepo.findByRoleCodeAndStatusAndModuleAndIsDeleteOrderByShowIndex(roleCode, status, module, false),
                JcbdRoleOperationDto.class);
    }

    @Override
    public List<JcbdRoleOperationDto> getOperatorBiddingOperateByBiddingCode(BiddingOperatorQuery operatorQuery) {
        JcbdBidding bidding = jcbdBiddingRepo.findByBiddingCodeAndIsDelete(operatorQuery.getBiddingCode(), false);
        // The bidding's stored status, not anything the caller sends, selects the operations for
        // the caller's role.
        return bidding == null ? Collections.emptyList() : findByRoleCodeAndStatus(operatorQuery.getRoleCode(), bidding.getStatus());
    }

    @Override
    public List<String> getBiddingShowTitle(String biddingNo, String status) {
        // A caller-supplied status skips the bidding lookup; with a null status and no matching
        // bidding the result is empty, and the role is always OPERATOR.
        if (status == null) {
            JcbdBidding bidding = jcbdBiddingRepo.findByBiddingCodeAndIsDelete(biddingNo, false);
            if (bidding == null) {
                return Collections.emptyList();
            }
            status = bidding.getStatus();
        }
        return findByRoleCodeAndStatus("OPERATOR", status).stream().map(JcbdRoleOperationDto::getOperationName)
                .collect(Collectors.toList());
    }

    @Override
    public List<JcbdRoleOperationDto> getSupplierBiddingOperateByBiddingCode(String biddingCode, String supplierId) {
        JcbdBdProvider provider = jcbdBdProviderRepo.findByJcbdBiddingBiddingCodeAndProviderIdAndIsDelete(biddingCode, supplierId, false);
        // Uses the provider record's own status rather than the bidding's, so two suppliers of one
        // bidding can see different operations.
        return provider == null ? Collections.emptyList() : findByRoleCodeAndStatus("SUPPLIER", provider.getStatus());
    }
}
