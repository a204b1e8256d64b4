/*
 * Starts the Spring context, scanning all components under com.valdanix, then fetches the Server
 * bean and calls start so the TCP listener begins running once every bean is injected.
 */
package com.valdanix.agwgw.das;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.ComponentScan;

@SpringBootApplication
@ComponentScan("com.valdanix")
public class AgwgwDasApplication {

	public static void main(String[] args) {
		ApplicationContext ctx = SpringApplication.run(AgwgwDasApplication.class, args);
		Server serverModel = ctx.getBean(Server.class);
		serverModel.start();
	}
}
