package bidding.service.service.query;

import dto.BiddingPermissionDto;

import java.util.List;

/**
 * The biddings a supplier is invited to, each with the operations its role may do there.
 */
public interface BiddingPermissionQueryService {
    List<BiddingPermissionDto> querySupplierPermission(String supplier);
}
