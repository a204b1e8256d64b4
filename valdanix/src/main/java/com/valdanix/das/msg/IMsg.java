package com.valdanix.das.msg;

/**
 * A platform message: its code, the device that sends it, the device it is for, and its values.
 */
public interface IMsg {

	String getMsgCode();

	String getSourceDeviceType();

	String getSourceDeviceId();

	String getTargetDeviceType();

	String getTargetDeviceId();

	/**
	 * The value stored under key, or null.
	 */
	Object get(String key);
}
