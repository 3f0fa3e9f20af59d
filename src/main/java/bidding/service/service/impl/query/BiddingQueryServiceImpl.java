/*
 * Read-side lookups for biddings, their provider links and review group members, each turning
 * entities into DTOs with either Orika's MapperFacade or BeanMapper. Most methods run in a
 * transaction rolled back on any exception, so their mapping happens while the transaction is
 * still open; findGroupStatus has no such annotation.
 */
package bidding.service.service.impl.query;

import bidding.model.po.JcbdBdProvider;
import bidding.model.po.JcbdBidding;
import bidding.model.po.JcbdBiddingGroupMember;
import bidding.model.repository.JcbdBdProviderRepo;
import bidding.model.repository.JcbdBiddingGroupMemberRepo;
import bidding.model.repository.JcbdBiddingRepo;
import bidding.model.specification.BiddingSpecification;
import bidding.service.service.query.BiddingQueryService;

import dto.JcbdBdProviderDto;
import dto.JcbdBiddingDto;
import dto.JcbdBiddingGroupMemberDto;

import java.util.ArrayList;
import java.util.List;

import ma.glasnost.orika.MapperFacade;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import utils.Lang;
import utils.data.BeanMapper;

@Service
public class BiddingQueryServiceImpl implements BiddingQueryService {

    private static final Logger log = LoggerFactory.getLogger(BiddingQueryServiceImpl.class);
    @Autowired
    JcbdBiddingRepo jcbdBiddingRepo;
    @Autowired
    MapperFacade mapperFacade;
    @Autowired
    JcbdBdProviderRepo jcbdBdProviderRepo;
    @Autowired
    JcbdBiddingGroupMemberRepo jcbdBiddingGroupMemberRepo;

    /**
     * 功能描述
     * 根据招标编号查询招标
     *
     * @params [biddingCode]
     * @return dto.JcbdBiddingDto
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public JcbdBiddingDto findByBiddingCodeAndIsDelete(String biddingCode) {
        // Only the bidding code is set on this probe entity, which BiddingSpecification turns into
        // the query's filter.
        JcbdBidding jcbdBidding=new JcbdBidding();
        jcbdBidding.setBiddingCode(biddingCode);
        // The specification form of findOne expects at most one matching bidding.
        JcbdBidding bidding = jcbdBiddingRepo.findOne(new BiddingSpecification(jcbdBidding));
        return mapperFacade.map(bidding,JcbdBiddingDto.class);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public List<JcbdBdProviderDto> findByBiddingNoAndStatus(String biddingNo, String status) {
        // Matches on the parent bidding's code, the link status and not-deleted links.
        List<JcbdBdProvider> jcbdBdProviderInfos = jcbdBdProviderRepo.findByJcbdBiddingBiddingCodeAndStatusAndIsDelete(biddingNo,status,false);
        List<JcbdBdProviderDto> jcbdBdProviderDtos = new ArrayList<>();
        // With no rows the method returns an empty list rather than null.
        if (!Lang.isEmpty(jcbdBdProviderInfos)) {
            for (JcbdBdProvider jcbdBdProviderInfo : jcbdBdProviderInfos) {
                // Each provider goes through BeanMapper, not the injected Orika mapper used
                // elsewhere in this class.
                jcbdBdProviderDtos.add(BeanMapper.map(jcbdBdProviderInfo, JcbdBdProviderDto.class));
            }
        }
        return jcbdBdProviderDtos;
    }

    @Override
    public JcbdBiddingGroupMemberDto findGroupStatus(String email,String biddingId) {
        // Looks up the single not-deleted member with this email in this bidding.
        JcbdBiddingGroupMember jcbdBiddingGroupMember = jcbdBiddingGroupMemberRepo.findByEmailAndJcbdBiddingIdAndIsDelete(email,biddingId,false);
        return BeanMapper.map(jcbdBiddingGroupMember,JcbdBiddingGroupMemberDto.class);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public List<JcbdBiddingDto> findAllJcbdBidding() {
        // The specification is built with no probe, so which biddings it keeps is decided inside
        // BiddingSpecification.
        List<JcbdBidding> jcbdBiddingList = jcbdBiddingRepo.findAll(new BiddingSpecification());
        return mapperFacade.mapAsList(jcbdBiddingList, JcbdBiddingDto.class);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public List<JcbdBiddingDto> findJcbdBiddingByBiddingNo(List<String> biddingNos) {
        // Returns only non-deleted biddings whose code is in the given list; codes with no match
        // are simply absent from the result.
        List<JcbdBidding> jcbdBiddings = jcbdBiddingRepo.findByBiddingCodeInAndIsDelete(biddingNos,false);
        return mapperFacade.mapAsList(jcbdBiddings, JcbdBiddingDto.class);
    }

}
