// Stand-in for the maker's shared Motan client-side config (not available); empty because this service calls no other service.
package sinomall.config.web;

import org.springframework.context.annotation.Configuration;

@Configuration
public class CommonWebMotanConfig {
}
