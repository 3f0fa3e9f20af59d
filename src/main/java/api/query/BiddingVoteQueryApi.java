/*
 * Declares no methods, so implementing it adds no contract.
 */
package api.query;

public interface BiddingVoteQueryApi {
}
