/*
 * Starts the Spring Boot application, then switches on a Motan heartbeat feature flag.
 */
package bidding.service;

import com.weibo.api.motan.util.MotanSwitcherUtil;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * @Description 应用启动类
 */
@SpringBootApplication
public class BiddingServiceApp {

    public static void main(String[] args) {
        SpringApplication.run(BiddingServiceApp.class, args);
        // Runs only after run returns, so the flag is set once the application context has been
        // started.
        MotanSwitcherUtil.setSwitcherValue("feature.configserver.heartbeat", true);
    }

}
