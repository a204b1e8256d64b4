/*
 * Starts the AGWGW data service with Spring Boot, scanning beans from every com.valdanix package.
 */
package com.valdanix.agwgw.data;

import com.valdanix.common.VortexApplication;

import org.springframework.boot.SpringApplication;

@VortexApplication
public class AgwgwDataApplication {
    public static void main(String[] args) {
        SpringApplication.run(AgwgwDataApplication.class, args);
    }
}
