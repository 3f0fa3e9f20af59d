// Stand-in for the maker's shared Motan config (not available): annotation scanning, the motan protocol and an in-process registry.
package sinomall.config.common;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import com.weibo.api.motan.config.springsupport.AnnotationBean;
import com.weibo.api.motan.config.springsupport.ProtocolConfigBean;
import com.weibo.api.motan.config.springsupport.RegistryConfigBean;

@Configuration
public class CommonMotanConfig {

    public static final String REGISTRY = "registry";

    @Bean
    public static AnnotationBean motanAnnotationBean() {
        AnnotationBean annotationBean = new AnnotationBean();
        annotationBean.setPackage("bidding.service");
        return annotationBean;
    }

    @Bean(name = "motan")
    public ProtocolConfigBean protocolConfig() {
        ProtocolConfigBean protocol = new ProtocolConfigBean();
        protocol.setDefault(true);
        protocol.setName("motan");
        protocol.setSerialization("hessian2");
        return protocol;
    }

    @Bean(name = REGISTRY)
    public RegistryConfigBean registryConfig() {
        RegistryConfigBean registry = new RegistryConfigBean();
        registry.setDefault(true);
        registry.setRegProtocol("local");
        return registry;
    }
}
