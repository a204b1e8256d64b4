package com.valdanix.dms;

import com.valdanix.das.msg.IMsg;

/**
 * The platform's device-management service (DMS): delivers messages between devices and the cloud.
 */
public interface IDeviceManageService {

	/**
	 * Delivers msg to its target: the cloud's listeners of the source device type, or the device.
	 */
	void sendMsg(IMsg msg);
}
