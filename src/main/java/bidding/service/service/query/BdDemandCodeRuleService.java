package bidding.service.service.query;

/**
 * The maximum code comes back as a String and the count as a boxed Integer, which can be null.
 */
public interface BdDemandCodeRuleService {
    /**
     * 查找最大的编号
     * @return
     */
    String findMaxBemandCode();

    /**
     * 通过招标获取需求数量
     * @param biddingId
     * @return
     */
    Integer findDemandCountByBid(String biddingId);


}
