/*
 * STAND-IN: the platform's device-management service (DMS) is another server, not part of this
 * project. This bean takes its place in both programs, over the same Redis bus: a message for the
 * cloud is published as CacheMsgWrap JSON on the topic of its source device type, a message for a
 * device on the DAS nodes' topic, and a connection message only marks its device online (logged).
 */
package com.valdanix.dms.stub;

import com.alibaba.fastjson.JSON;
import com.valdanix.common.service.ISubscribePublishService;
import com.valdanix.das.msg.DeviceConnectionMsg;
import com.valdanix.das.msg.IMsg;
import com.valdanix.das.pojo.CacheMsgWrap;
import com.valdanix.das.pojo.DeviceGuid;
import com.valdanix.dms.DmsTopics;
import com.valdanix.dms.IDeviceManageService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DeviceManageServiceStub implements IDeviceManageService {
	private static final Logger LOG = LoggerFactory.getLogger(DeviceManageServiceStub.class);
	@Autowired
	private ISubscribePublishService sps;

	@Override
	public void sendMsg(IMsg msg) {
		if (msg instanceof DeviceConnectionMsg) {
			DeviceConnectionMsg dcMsg = (DeviceConnectionMsg) msg;
			LOG.info("device {}/{} {} on DAS node {}", dcMsg.getSourceDeviceType(), dcMsg.getSourceDeviceId(),
					dcMsg.isConnected() ? "online" : "offline", dcMsg.getDasNodeId());
			return;
		}
		String topic = DeviceGuid.getCloudType().equals(msg.getTargetDeviceType())
				? DmsTopics.getTopicByDeviceType(msg.getSourceDeviceType())
				: DmsTopics.DAS_NODES;
		sps.publishMessage(topic, JSON.toJSONString(new CacheMsgWrap(msg)));
	}
}
