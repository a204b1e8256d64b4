package com.valdanix.das.msg;

import com.alibaba.fastjson.annotation.JSONType;

/**
 * Values that a device reports, with the time they were taken.
 */
@JSONType(typeName = "DeviceDataMsg")
public class DeviceDataMsg extends AbsDeviceMsg {
	private long timestamp;

	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}
}
