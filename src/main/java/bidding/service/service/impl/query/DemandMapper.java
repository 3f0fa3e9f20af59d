/*
 * Converts demand entities to DTOs and attaches each demand's conformance items, fetched by demand
 * id with the delete flag false.
 */
package bidding.service.service.impl.query;

import bidding.model.po.JcbdBiddingDemand;
import bidding.model.repository.JcbdBiddingConformanceRepo;

import dto.JcbdBiddingConformanceDto;
import dto.JcbdBiddingDemandDto;

import java.util.List;
import java.util.stream.Collectors;

import ma.glasnost.orika.MapperFacade;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class DemandMapper {
    @Autowired
    MapperFacade mapperFacade;
    @Autowired
    JcbdBiddingConformanceRepo jcbdBiddingConformanceRepo;

    public JcbdBiddingDemandDto map(JcbdBiddingDemand demand) {
        if (demand == null) {
            return null;
        }
        JcbdBiddingDemandDto dto = mapperFacade.map(demand, JcbdBiddingDemandDto.class);
        // Overwrites whatever Orika copied into conformances with the repository rows, so the list
        // reflects the stored conformances only.
        dto.setConformances(mapperFacade.mapAsList(jcbdBiddingConformanceRepo.findByJcbdBiddingDemandIdAndIsDelete(demand.getId(), false),
                JcbdBiddingConformanceDto.class));
        return dto;
    }

    public List<JcbdBiddingDemandDto> mapAll(List<JcbdBiddingDemand> demands) {
        // Issues one conformance query per demand; a null element maps to a null entry, and a null
        // list throws NullPointerException.
        return demands.stream().map(this::map).collect(Collectors.toList());
    }
}
