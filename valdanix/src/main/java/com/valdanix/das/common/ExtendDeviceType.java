/*
 * String constants naming kinds of extension device; each value is spelled the same as its
 * constant name.
 */
package com.valdanix.das.common;

/**
 * 扩展数据中的一些常量
 */
public interface ExtendDeviceType {
	/**
	 * 地磅
	 */
	String WEIGHT = "WEIGHT";

	/**
	 * 地磅手持机
	 */
	String WEIGHT_HAND = "WEIGHT_HAND";
	/**
	 * 油水机
	 */
	String OIL_WATER = "OIL_WATER";
	
	String RFID = "RFID";
}
