package com.valdanix.das.msg;

import com.alibaba.fastjson.annotation.JSONType;
import com.valdanix.das.pojo.DeviceGuid;

/**
 * A plain device message: a command or reply identified by its code.
 */
@JSONType(typeName = "DeviceMsg")
public class DeviceMsg extends AbsDeviceMsg {

	/**
	 * A message that the cloud sends to the device deviceType/deviceId.
	 */
	public static DeviceMsg newMsgFromCloud(String msgCode, String deviceType, String deviceId) {
		DeviceMsg msg = new DeviceMsg();
		msg.setMsgCode(msgCode);
		msg.setSourceDevice(DeviceGuid.getCloudType(), DeviceGuid.getCloudNum());
		msg.setTargetDevice(deviceType, deviceId);
		return msg;
	}
}
