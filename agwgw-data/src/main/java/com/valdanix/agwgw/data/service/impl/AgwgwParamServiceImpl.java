/*
 * Stores per-device parameter sets and pushes every saved set to the device as a SET_PARAMS
 * command, while also listening for device messages. At startup, init takes the device-management
 * client from AgwgwConfig and subscribes to the AGWGW device topic; dispose unsubscribes on
 * shutdown. addOrUpdate chooses add or update depending on whether a row exists for the device id.
 * It then re-reads that row and hands it to onSendSetParamCmd, which copies each field into a
 * DeviceMsg and sends it through dms. handleMessage parses incoming JSON into a CacheMsgWrap and
 * branches on the message code.
 */
package com.valdanix.agwgw.data.service.impl;

import com.alibaba.fastjson.JSON;
import com.valdanix.agwgw.common.protocol.MsgCodes;
import com.valdanix.agwgw.data.config.AgwgwConfig;
import com.valdanix.agwgw.data.dao.IAgwgwParamDao;
import com.valdanix.agwgw.data.dto.AgwgwParamDto;
import com.valdanix.agwgw.data.entity.AgwgwParam;
import com.valdanix.agwgw.data.service.IAgwgwParamService;
import com.valdanix.common.service.AbstractMessageListener;
import com.valdanix.common.service.ISubscribePublishService;
import com.valdanix.das.msg.DeviceMsg;
import com.valdanix.das.msg.IMsg;
import com.valdanix.das.pojo.CacheMsgWrap;
import com.valdanix.dms.DmsTopics;
import com.valdanix.dms.IDeviceManageService;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;

@Service
public class AgwgwParamServiceImpl extends AbstractMessageListener implements IAgwgwParamService {
	private static final Logger LOG = LoggerFactory.getLogger(AgwgwParamServiceImpl.class);


	// 水泵参数
	@Autowired
	private IAgwgwParamDao agwgwParamDao;
	@Autowired
	private AgwgwConfig agwgwConfig;

	// 消息订阅、下发设备消息
	@Autowired
	private ISubscribePublishService sps;
	private IDeviceManageService dms;

	@PostConstruct
	private void init() {
		dms = agwgwConfig.getDms();

		// 订阅消息
		List<String> topics = Collections.singletonList(DmsTopics.getTopicByDeviceType("AGWGW"));
		// Registers this object as the listener for the single AGWGW device topic.
		sps.subscribeMessage(this, topics);
		LOG.info("subscribe DeviceMessage.  topics: {}", topics);
	}
	@PreDestroy
	private void dispose() {
		sps.unsubscribeMessage(this, null);
		LOG.info("unsubscribe DeviceMessage");
	}


	/**
	 * Inserts only when no row exists for the device id. Null input, an empty id or a duplicate is
	 * logged and ignored, with nothing thrown.
	 */
	public void add(AgwgwParamDto agwgwParamDto) {
		if (null == agwgwParamDto) {
			LOG.error("add. input param record is null");
			return;
		}
		String deviceId = agwgwParamDto.getDeviceId();
		if (StringUtils.isEmpty(deviceId)) {
			LOG.error("add. device code is empty");
			return;
		}
		AgwgwParam agwgwParam = agwgwParamDao.getByDeviceId(deviceId);
		if (null != agwgwParam) {
			LOG.error("add. code[{}] already existed", deviceId);
			return;
		}
		agwgwParam = new AgwgwParam();
		// Copies properties with matching names from the DTO. It then stamps the caller as both
		// owner and creator, with createTime in epoch milliseconds.
		BeanUtils.copyProperties(agwgwParamDto, agwgwParam);
		agwgwParam.setUserId(agwgwParamDto.getUserId());
		agwgwParam.setCreateUserId(agwgwParamDto.getUserId());
		agwgwParam.setCreateTime(new Date().getTime());
		agwgwParamDao.saveAndFlush(agwgwParam);

	}

	@Override
	@Transactional(readOnly = true)
	public AgwgwParamDto getByDeviceId(String deviceId) {
		AgwgwParam agwgwParam = agwgwParamDao.getByDeviceId(deviceId);
		if (null == agwgwParam) {
			LOG.error("get. no record found for code[{}]", deviceId);
			return null;
		}
		AgwgwParamDto agwgwParamDto = new AgwgwParamDto();
		BeanUtils.copyProperties(agwgwParam, agwgwParamDto);
		return agwgwParamDto;
	}

	/**
	 * Overwrites the settings field by field, leaving deviceId, the owner and the create fields
	 * alone. The DTO's numeric values are unboxed into primitive setters, so a null among them
	 * throws NullPointerException; the controller's validation prevents that.
	 */
	public void update(AgwgwParamDto agwgwParamDto) {
		if (null == agwgwParamDto) {
			LOG.error("update. input param record is null");
			return;
		}
		String deviceId = agwgwParamDto.getDeviceId();
		if (StringUtils.isEmpty(deviceId)) {
			LOG.error("update. device code is empty");
			return;
		}
		AgwgwParam agwgwParam = agwgwParamDao.getByDeviceId(deviceId);
		if (null == agwgwParam) {
			LOG.error("update. no record found for code[{}]", deviceId);
			return;
		}
		agwgwParam.setDeviceType(agwgwParamDto.getDeviceType());
		agwgwParam.setReportInterval(agwgwParamDto.getReportInterval());
		agwgwParam.setPoolArea(agwgwParamDto.getPoolArea());
		agwgwParam.setPoolMaxDepth(agwgwParamDto.getPoolMaxDepth());
		agwgwParam.setStartThreshold(agwgwParamDto.getStartThreshold());
		agwgwParam.setEndThreshold(agwgwParamDto.getEndThreshold());
		agwgwParam.setHighLevelThreshold(agwgwParamDto.getHighLevelThreshold());
		agwgwParam.setLowLevelThreshold(agwgwParamDto.getLowLevelThreshold());
		agwgwParam.setWorkLongestTime(agwgwParamDto.getWorkLongestTime());
		agwgwParam.setStopLongestTime(agwgwParamDto.getStopLongestTime());
		agwgwParam.setWorkInterval(agwgwParamDto.getWorkInterval());
		// The caller is recorded as the updater only; the owner userId is not touched.
		agwgwParam.setUpdateUserId(agwgwParamDto.getUserId());
		agwgwParam.setUpdateTime(new Date().getTime());
		agwgwParamDao.saveAndFlush(agwgwParam);
	}

	@Override
	public void addOrUpdate(AgwgwParamDto agwgwParamDto) {
		if (null == agwgwParamDto) {
			LOG.error("addOrUpdate. input param record is null");
			return;
		}
		String deviceId = agwgwParamDto.getDeviceId();
		if (StringUtils.isEmpty(deviceId)) {
			LOG.error("addOrUpdate. device code is empty");
			return;
		}
		try {
			// 检测该设备之前是否存在参数，没有则先添加进去，否则更新
			AgwgwParam agwgwParam = agwgwParamDao.getByDeviceId(deviceId);
			if (null == agwgwParam) {
				LOG.info("addOrUpdate. will add this record");
				add(agwgwParamDto);
			} else {
				LOG.info("addOrUpdate. will update this record");
				update(agwgwParamDto);
			}
			// Re-reads the row so the command carries exactly what was persisted, including
			// defaults on a fresh insert.
			onSendSetParamCmd(agwgwParamDao.getByDeviceId(deviceId));
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
	}

	/** 设备自身主动提供的数据 */
	protected void handleMessage(String topic, String jsonMsg) {
		// Handles messages arriving from the device on the subscribed topic.
		LOG.info("received published msg.  topic:{}\n{}", topic, jsonMsg);
		CacheMsgWrap wrap = JSON.parseObject(jsonMsg, CacheMsgWrap.class);
		if (null == wrap) {
			LOG.error("received msg is not CacheMsgWrap type");
			return;
		}
		IMsg msg = wrap.getMsg();
		if (null == msg) {
			LOG.error("received DeviceMessage is null");
			return;
		}
		// 消息类型
		int msgCode = Integer.parseInt(msg.getMsgCode());
		// SET_PARAMS and GET_PARAMS are accepted but do nothing yet; any other code is only
		// logged.
		switch (msgCode) {
			case MsgCodes.SET_PARAMS:// 参数设置修改命令
				break;
			case MsgCodes.GET_PARAMS:
				break;
			default:
				LOG.info("will not process msg\n{} ", msg);
		}
	}

	/** 转发给信道机，下发一条参数设置/修改的命令 */
	void onSendSetParamCmd(AgwgwParam param) {
		// Builds a cloud-originated message whose code is SET_PARAMS as a string, addressed by the
		// row's device type and id.
		DeviceMsg msg = DeviceMsg.newMsgFromCloud(String.valueOf(MsgCodes.SET_PARAMS), param.getDeviceType(), param.getDeviceId());
		// Each entity field goes in under a capitalized key as its boxed primitive value, so unset
		// fields are sent as 0.
		msg.put("ReportInterval", param.getReportInterval());		// 上报间隔
		msg.put("PoolArea", param.getPoolArea());					// 水池截面积
		msg.put("PoolMaxDepth", param.getPoolMaxDepth());			// 水池最大深度
		msg.put("StartThreshold", param.getStartThreshold());		// 开始抽水阈值
		msg.put("EndThreshold", param.getEndThreshold());			// 停止抽水阈值
		msg.put("HighLevelThreshold", param.getHighLevelThreshold());   // 高液位报警阈值
		msg.put("LowLevelThreshold", param.getLowLevelThreshold());     // 低液位报警阈值
		msg.put("WorkLongestTime", param.getWorkLongestTime());     // 水泵最大持续工作时间
		msg.put("StopLongestTime", param.getStopLongestTime());     // 水泵最大持续停止时间
		msg.put("WorkInterval", param.getWorkInterval());         // 水泵工作间歇

		// Uses the client assigned in init; calling this before init would fail on null.
		dms.sendMsg(msg);
	}
}
