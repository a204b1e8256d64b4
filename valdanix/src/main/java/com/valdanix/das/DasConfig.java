package com.valdanix.das;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * Settings of a DAS node: its id, and the port its server listens on for devices.
 */
@Component
public class DasConfig {
	@Value("${das.node-id:das-1}")
	private String dasNodeId;
	@Value("${das.port:9000}")
	private int port;

	public String getDasNodeId() {
		return dasNodeId;
	}

	public int getPort() {
		return port;
	}
}
