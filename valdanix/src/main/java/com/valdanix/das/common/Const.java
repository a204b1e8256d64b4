/*
 * Integer return codes for the das packages: zero means success and one failure, and 0x20 to 0x22
 * report upgrade errors.
 */
package com.valdanix.das.common;

public interface Const {

	int RC_SUCCESS = 0;
	int RC_FAILED = 1;

	// 升级用返回码
	// 包序号与升级包不对应
	int RC_OTA_PACKET_NUM_ERROR = 0x20;
	// OTA升级包合法性校验失败，返回0x21；
	// 所有数据包传输完毕进行整体数据校验，若最终接收到rc_filename数据包与被升级设备中接收到的数据相比，CHECKSUM不一致；
	// 或者被升级设备CHECKSUM校验未通过，返回0x21；
	int RC_OTA_DATA_CHECK_ERROR = 0x21;
	// 升级包文件名不符合规则或包ID不在服务器内允许范围内，或当前设备暂时不允许升级，返回0x22
	int RC_OTA_DISALLOW_ERROR = 0x22;
}
