/*
 * Records review-committee verdicts on suppliers' conformity items. For every supplier in the DTO
 * and every audit item under it, the method builds a check from the conformance clause, the
 * supplier response, the supplier id and the auditor's id and email. It then searches for an
 * existing matching check, either creates a new one with a random UUID number or reuses the single
 * match, sets the status and saves it. All saves share one transaction, so any exception rolls
 * back every check written earlier in the same call.
 */
package bidding.service.service.impl;

import bidding.model.po.JcbdBiddingConformance;
import bidding.model.po.JcbdConformanceCheck;
import bidding.model.po.JcbdProviderConformanceResp;
import bidding.model.repository.JcbdBiddingConformanceRepo;
import bidding.model.repository.JcbdConformanCheckRepo;
import bidding.model.repository.JcbdProviderConformanceRespRepo;
import bidding.model.specification.BiddingConformanceCheckSpecification;
import bidding.service.service.BiddingConformityReviewTransactionalService;

import dto.BiddingConformAuditInfoDTO;
import dto.BiddingConformAuditSupplierDTO;
import dto.BiddingConformityAuditDTO;

import java.util.List;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import utils.Lang;

@Service
public class BiddingConformityReviewTransactionalServiceImpl implements BiddingConformityReviewTransactionalService{

    private static final Logger log = LoggerFactory.getLogger(BiddingConformityReviewTransactionalServiceImpl.class);

    @Autowired
    JcbdProviderConformanceRespRepo jcbdProviderConformanceRespRepo;

    @Autowired
    JcbdBiddingConformanceRepo jcbdBiddingConformanceRepo;

    private JcbdProviderConformanceRespRepo providerConformanceRespRepo;

    private JcbdConformanCheckRepo biddingConformanCheckRepo;

    /*
     * 保存符合性审查审核信息
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveBiddingConformityReviewAuditData(BiddingConformityAuditDTO conformityAudit) {
        for (BiddingConformAuditSupplierDTO biddingConformAuditSupplier : conformityAudit.getSuppliers()) {
            for (BiddingConformAuditInfoDTO biddingConformAuditInfo:biddingConformAuditSupplier.getAuditInfos()) {
                JcbdConformanceCheck conformanceCheck = new JcbdConformanceCheck();
                // 符合性审核条款
                JcbdBiddingConformance conformance = jcbdBiddingConformanceRepo.findOne(biddingConformAuditInfo.getComplianceId());
                conformanceCheck.setBiddingConformance(conformance);
                // 供应商id
                conformanceCheck.setProviderId(biddingConformAuditSupplier.getSupplierId());
                // 供应商响应阶段关联id
                JcbdProviderConformanceResp jcbdProviderConformanceResp = jcbdProviderConformanceRespRepo.findOne(biddingConformAuditInfo.getComplianceIdSupplierResponse());
                conformanceCheck.setJcbdProviderConformanceResp(jcbdProviderConformanceResp);
                // 评审小组成员id
                conformanceCheck.setBiddingGroupMemberId(conformityAudit.getAuditorId());
                // 评审小组成员email
                conformanceCheck.setEmail(conformityAudit.getEmail());
                // 查询是否有同一审核人同一供应商同一符合性审查项审核
                List<JcbdConformanceCheck> conformanceChecks = biddingConformanCheckRepo.findAll(new BiddingConformanceCheckSpecification(conformanceCheck));
                if (Lang.isEmpty(conformanceChecks)) {
                    // 生成编号
                    conformanceCheck.setConformanceNo(UUID.randomUUID().toString());
                    JcbdProviderConformanceResp providerConformanceResp = providerConformanceRespRepo.findOne(biddingConformAuditInfo.getComplianceIdSupplierResponse());
                    conformanceCheck.setJcbdProviderConformanceResp(providerConformanceResp);
                } else if (conformanceChecks.size() != 1) {
                    log.error("保存符合性审查审核数据失败 : 找到多条同一审核人同一供应商同一符合性审查项的审核记录");
                    throw new RuntimeException("保存符合性审查审核数据失败 : 找到多条同一审核人同一供应商同一符合性审查项的审核记录");
                } else {
                    // With exactly one match, the persisted entity replaces the probe, so the save
                    // updates it in place and the clause, supplier and auditor values set above
                    // are not copied onto it.
                    conformanceCheck = conformanceChecks.get(0);
                }
                // 审核状态
                conformanceCheck.setStatus(biddingConformAuditInfo.getAuditStatus());
                // Flushing each check at once lets a later search in the same call see it, so a
                // repeated item for one supplier can match the record saved on its first pass
                // rather than creating another.
                biddingConformanCheckRepo.saveAndFlush(conformanceCheck);
            }
        }
    }

    /**
     * Spring calls this private setter during startup to supply the repository used for both the
     * search and the save.
     */
    @Autowired
    private void setBiddingConformanCheckRepo(JcbdConformanCheckRepo biddingConformanCheckRepo) {
        this.biddingConformanCheckRepo = biddingConformanCheckRepo;
    }

    @Autowired
    private void setProviderConformanceRespRepo(JcbdProviderConformanceRespRepo providerConformanceRespRepo) {
        this.providerConformanceRespRepo = providerConformanceRespRepo;
    }

}
