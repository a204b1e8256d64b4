package com.valdanix.dms;

/**
 * Bus topics of the DMS.
 */
public class DmsTopics {
	/**
	 * Messages for devices, read by every DAS node.
	 */
	public static final String DAS_NODES = "dms.das";

	/**
	 * Messages from devices of deviceType to the cloud.
	 */
	public static String getTopicByDeviceType(String deviceType) {
		return "dms.device." + deviceType;
	}
}
