package com.valdanix.das.pojo;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.valdanix.das.msg.AbsDeviceMsg;
import com.valdanix.das.msg.IMsg;

/**
 * The form in which a message travels on the bus, as JSON. The message keeps its own class, so
 * JSON.parseObject(json, CacheMsgWrap.class) gives back a DeviceDataMsg, a DeviceMsg ...
 */
public class CacheMsgWrap {
	@JSONField(serialzeFeatures = SerializerFeature.WriteClassName)
	private AbsDeviceMsg msg;

	public CacheMsgWrap() {
	}

	public CacheMsgWrap(IMsg msg) {
		this.msg = (AbsDeviceMsg) msg;
	}

	public AbsDeviceMsg getMsg() {
		return msg;
	}

	public void setMsg(AbsDeviceMsg msg) {
		this.msg = msg;
	}
}
