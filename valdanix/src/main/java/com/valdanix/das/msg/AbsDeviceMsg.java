/*
 * Base of the platform's message classes: a code, an occurrence time, the source and target
 * device, each as type and id, and a map of named values. put and get work on that map, and
 * setSourceDevice and setTargetDevice set type and id as a pair. fastjson reads and writes the
 * bean properties, and seeAlso lets it rebuild the subclass that a JSON names.
 */
package com.valdanix.das.msg;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONType;

import java.util.HashMap;
import java.util.Map;

/**
 * Fields shared by the device messages. The JSON of a message names its class (see CacheMsgWrap).
 */
@JSONType(seeAlso = {DeviceMsg.class, DeviceDataMsg.class, DeviceConnectionMsg.class})
public abstract class AbsDeviceMsg implements IMsg {
	private String msgCode;
	// Stays 0 unless it is set.
	private long occurTime;
	private String sourceDeviceType;
	private String sourceDeviceId;
	private String targetDeviceType;
	private String targetDeviceId;
	// A HashMap: put replaces any value under the same key, and get gives null for a missing one.
	private Map<String, Object> params = new HashMap<>();

	public void put(String key, Object value) {
		params.put(key, value);
	}

	@Override
	public Object get(String key) {
		return params.get(key);
	}

	public void setSourceDevice(String deviceType, String deviceId) {
		sourceDeviceType = deviceType;
		sourceDeviceId = deviceId;
	}

	public void setTargetDevice(String deviceType, String deviceId) {
		targetDeviceType = deviceType;
		targetDeviceId = deviceId;
	}

	@Override
	public String getMsgCode() {
		return msgCode;
	}

	public void setMsgCode(String msgCode) {
		this.msgCode = msgCode;
	}

	public long getOccurTime() {
		return occurTime;
	}

	public void setOccurTime(long occurTime) {
		this.occurTime = occurTime;
	}

	@Override
	public String getSourceDeviceType() {
		return sourceDeviceType;
	}

	public void setSourceDeviceType(String sourceDeviceType) {
		this.sourceDeviceType = sourceDeviceType;
	}

	@Override
	public String getSourceDeviceId() {
		return sourceDeviceId;
	}

	public void setSourceDeviceId(String sourceDeviceId) {
		this.sourceDeviceId = sourceDeviceId;
	}

	@Override
	public String getTargetDeviceType() {
		return targetDeviceType;
	}

	public void setTargetDeviceType(String targetDeviceType) {
		this.targetDeviceType = targetDeviceType;
	}

	@Override
	public String getTargetDeviceId() {
		return targetDeviceId;
	}

	public void setTargetDeviceId(String targetDeviceId) {
		this.targetDeviceId = targetDeviceId;
	}

	// Returns the map itself, so changes made through it are seen by get; setParams swaps in the
	// given map.
	public Map<String, Object> getParams() {
		return params;
	}

	public void setParams(Map<String, Object> params) {
		this.params = params;
	}

	@Override
	public String toString() {
		return JSON.toJSONString(this);
	}
}
