package bidding.service.service.query;

import dto.JcbdBdProviderDto;
import dto.JcbdBiddingDto;
import dto.JcbdBiddingGroupMemberDto;

import java.util.List;

/**
 * Bidding lookups that return DTOs directly, without BaseResponse. findJcbdBiddingByBiddingNo
 * takes a List of bidding numbers. findByBiddingNoAndStatus takes the bidding number first and
 * the status second.
 */
public interface BiddingQueryService {
  /**
   * 查询指定的招标
   *
   * @param code
   * @return
   */
  JcbdBiddingDto findByBiddingCodeAndIsDelete(String code);

  /**
   * 查找所有招标
   *
   * @return
   */
  List<JcbdBiddingDto> findAllJcbdBidding();

  /**
   * 根据出标Id集合查找出标集合
   *
   * @param biddingNos
   * @return
   */
  List<JcbdBiddingDto> findJcbdBiddingByBiddingNo(List<String> biddingNos);


  /**
   * 根据招标编号和状态查找供应商集合
   *
   * @param biddingNo,status
   * @return
   */
  List<JcbdBdProviderDto> findByBiddingNoAndStatus(String biddingNo,String status);

  /**
   * 查找监标/经办人
   * @param email
   * @param biddingId
   * @return
   */
  JcbdBiddingGroupMemberDto findGroupStatus(String email,String biddingId);
}
