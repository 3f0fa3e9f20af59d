package api.query;

/**
 * Declares no methods, so it adds no operations to implementers.
 */
public interface BiddingWorkFlowQueryApi {
}
