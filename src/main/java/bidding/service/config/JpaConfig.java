/*
 * Spring configuration that points JPA entity scanning at bidding.model.po and repository scanning
 * at bidding.model.repository. It also exposes a RedisLockUtil bean built on the context's
 * RedisTemplate.
 */
package bidding.service.config;

import org.springframework.boot.autoconfigure.domain.EntityScan;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;
import org.springframework.data.redis.core.RedisTemplate;

import utils.lock.RedisLockUtil;

@Configuration
@EntityScan(basePackages = "bidding.model.po")
@EnableJpaRepositories(basePackages = "bidding.model.repository")
public class JpaConfig {
    /**
     * Spring resolves the RedisTemplate parameter from the context, so this bean can only be
     * created when a RedisTemplate bean exists.
     */
    @Bean
     RedisLockUtil redisLockUtil(RedisTemplate redisTemplate){
        return new RedisLockUtil(redisTemplate);
    }
}
