/*
 * Spring configuration that imports the shared Motan, Redis, web-Motan and service-Motan
 * auto-configuration classes, so their beans are registered in this application's context.
 */
package bidding.service.config;

import org.springframework.boot.autoconfigure.ImportAutoConfiguration;
import org.springframework.context.annotation.Configuration;

import sinomall.config.common.CommonMotanConfig;
import sinomall.config.common.CommonRedisConfig;
import sinomall.config.service.CommonServiceMotanConfig;
import sinomall.config.web.CommonWebMotanConfig;

@Configuration
@ImportAutoConfiguration({CommonMotanConfig.class, CommonRedisConfig.class, CommonWebMotanConfig.class, CommonServiceMotanConfig.class})
public class CommonScanConfig {
}
