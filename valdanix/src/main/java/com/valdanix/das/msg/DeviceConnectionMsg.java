package com.valdanix.das.msg;

import com.alibaba.fastjson.annotation.JSONType;

/**
 * Tells that a device is connected to (or gone from) a DAS node.
 */
@JSONType(typeName = "DeviceConnectionMsg")
public class DeviceConnectionMsg extends AbsDeviceMsg {
	private String tag;
	private String dasNodeId;
	private boolean connected;

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getDasNodeId() {
		return dasNodeId;
	}

	public void setDasNodeId(String dasNodeId) {
		this.dasNodeId = dasNodeId;
	}

	public boolean isConnected() {
		return connected;
	}

	public void setConnected(boolean connected) {
		this.connected = connected;
	}
}
