/*
 * Declares one lookup of permission DTOs for a supplier string.
 */
package api.query;

import dto.BiddingPermissionDto;
import java.util.List;

public interface BiddingPermissionQueryApi {
    List<BiddingPermissionDto> querySupplierPermission(String supplier);
}
