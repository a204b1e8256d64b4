/*
 * Holds the string codes that name each kind of device. Every code here is exactly five characters
 * long. All are upper case except the vehicle code "vehic", so a case-sensitive comparison such as
 * String.equals matches only the exact spelling shown.
 */
package com.valdanix.das.common;

public class DeviceTypes {
	/**
	 * 车辆设备类型
	 */
	public final static String DEVICE_TYPE_VEHICLE = "vehic";
	/**
	 * 地磅设备类型
	 */
	public final static String DEVICE_TYPE_WEIGH = "WEIGH";
	/**
	 * XM设备类型
	 */
	public final static String DEVICE_TYPE_XM = "XMZZZ";
	/**
	 * ET100设备类型
	 */
	public final static String DEVICE_TYPE_ET100 = "ET100";

	/**
	 * VEDHK设备类型
	 */
	public final static String DEVICE_TYPE_VEDHK = "VEDHK";

	/**
	 * VTXGC设备类型
	 */
	public final static String DEVICE_TYPE_VTXGC = "VTXGC";

	/**
	 * 智能垃圾桶 设备类型
	 */
	public final static String DEVICE_TYPE_DUSTBIN = "TRCAN";
	/**
	 * BB808摄像 设备类型
	 */
	public final static String DEVICE_TYPE_BB808 = "BB808";

	/**
	 * 智能网关车辆设备类型
	 */
	public final static String DEVICE_TYPE_AGWGW = "AGWGW";


	/**
	 * 电子地磅
	 */
	public final static String DEVICE_TYPE_TOLEDO = "TOLED";

	/**
	 * 瓦斯
	 */
	public final static String DEVICE_TYPE_GAS = "MBGAS";

	/**
	 * 投诉，工单
	 */
	public final static String DEVICE_TYPE_SJTC = "SJTCW";

}
