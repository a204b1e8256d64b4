package com.valdanix.das.pojo;

/**
 * Device identity on the platform: a device type and a device number. The cloud itself is one.
 */
public class DeviceGuid {
	private static final String CLOUD_TYPE = "CLOUD";
	private static final String CLOUD_NUM = "0";

	public static String getCloudType() {
		return CLOUD_TYPE;
	}

	public static String getCloudNum() {
		return CLOUD_NUM;
	}
}
