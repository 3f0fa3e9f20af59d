/*
 * Looks up a bidding's purchase demands as lists of DTOs, either by bidding id or by bidding code;
 * the parameter named jcbdBiddingNo carries the code.
 */
package bidding.service.service.query;

import dto.JcbdBiddingDemandDto;

import java.util.List;

public interface BiddingDemandQueryService {
    /**
     * 根据招标Id查询招标采购需求
     * @param jcbdBiddingId
     * @return
     */
    List<JcbdBiddingDemandDto> findByJcbdBiddingIdAndIsDelete(String jcbdBiddingId);


    /**
     * 根据招标编号查询招标采购需求
     *
     * @param jcbdBiddingNo biddingCode
     */
    List<JcbdBiddingDemandDto> findByJcbdBiddingCodeAndIsDelete(String jcbdBiddingNo);

}
