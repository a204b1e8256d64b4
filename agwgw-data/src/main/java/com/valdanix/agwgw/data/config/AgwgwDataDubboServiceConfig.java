package com.valdanix.agwgw.data.config;

import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.ImportResource;

/**
 * dubbo service配置
 */
@ImportResource("classpath:dubbo-provider.xml")
@Configuration
public class AgwgwDataDubboServiceConfig {

}
