/*
 * Declares reads of biddings by code, by number list or in full; of role operations ordered by
 * show index; of providers by bidding number and status; and of one group member by email and
 * bidding id.
 */
package api.query;

import dto.JcbdBdProviderDto;
import dto.JcbdBiddingDto;
import dto.JcbdBiddingGroupMemberDto;
import dto.JcbdRoleOperationDto;
import java.util.List;

public interface BiddingQueryApi {
    JcbdBiddingDto findByBiddingCodeAndIsDelete(String biddingCode);
    List<JcbdBiddingDto> findAllJcbdBidding();
    List<JcbdBiddingDto> findJcbdBiddingByBiddingNo(List<String> biddingNos);
    List<JcbdRoleOperationDto> findByRoleCodeAndStatusAndModuleOrderByShowIndex(String roleCode, String status, String module);
    List<JcbdBdProviderDto> findByBiddingNoAndStatus(String biddingNo, String status);
    JcbdBiddingGroupMemberDto findGroupStatus(String email, String biddingId);
}
