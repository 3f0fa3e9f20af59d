package bidding.service.service.query;

/**
 * Declares no methods, so code holding this type has nothing to call.
 */
public interface BiddingPermissionQueryService {
}
