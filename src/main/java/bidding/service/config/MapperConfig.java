/*
 * Exposes one Orika MapperFacade bean built from a default factory with no custom class maps;
 * services inject it to copy fields between entities and DTOs by matching property names.
 */
package bidding.service.config;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import ma.glasnost.orika.MapperFacade;
import ma.glasnost.orika.impl.DefaultMapperFactory;

@Configuration
public class MapperConfig {

    @Bean
    public MapperFacade mapperFacade() {
        return new DefaultMapperFactory.Builder().build().getMapperFacade();
    }
}
