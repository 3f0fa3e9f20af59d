// Stand-in for the maker's shared Motan service-side config (not available): exports every @MotanService on motan.port.
package sinomall.config.service;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import com.weibo.api.motan.config.springsupport.BasicServiceConfigBean;

import sinomall.config.common.CommonMotanConfig;

@Configuration
public class CommonServiceMotanConfig {

    @Bean
    public BasicServiceConfigBean baseServiceConfig(@Value("${motan.port}") int port) {
        BasicServiceConfigBean config = new BasicServiceConfigBean();
        config.setDefault(true);
        config.setExport("motan:" + port);
        config.setShareChannel(true);
        config.setRegistry(CommonMotanConfig.REGISTRY);
        return config;
    }
}
