/*
 * Converts between device frames and platform messages. bufToMsg runs the inherited decode and,
 * when it yields a message with a source device id, returns a connection message followed by that
 * data message, so the device is marked connected alongside its data. The FrameCodec overrides
 * build a cloud-addressed message from an unwrapped frame's command id, payload, timestamp and
 * device identity, and write command-specific reply bodies; msgToBuf simply runs the inherited
 * encode.
 */
package com.valdanix.agwgw.das;

import com.google.common.collect.Lists;
import com.valdanix.agwgw.common.protocol.MsgCodes;
import com.valdanix.common.util.ByteUtils;
import com.valdanix.das.DasConfig;
import com.valdanix.das.common.DateUtil;
import com.valdanix.das.msg.AbsDeviceMsg;
import com.valdanix.das.msg.DeviceConnectionMsg;
import com.valdanix.das.msg.DeviceDataMsg;
import com.valdanix.das.msg.DeviceMsg;
import com.valdanix.das.msg.IMsg;
import com.valdanix.das.pojo.DeviceGuid;
import com.valdanix.das.simple.ISimpleMsgResolver;

import io.netty.channel.ChannelHandlerContext;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class MsgResolver extends FrameCodec implements ISimpleMsgResolver {
	private final Logger logger = LoggerFactory.getLogger(MsgResolver.class);
	/**
	 * Supplies the node id stamped on every connection message.
	 */
	@Autowired
	DasConfig dasConfig;

	/**
	 * 解码一个数据包，成功时返回连接消息和数据消息，否则返回 null。
	 *
	 * @param ctx
	 * @param buf
	 * @return
	 */
	@Override
	public List<IMsg> bufToMsg(ChannelHandlerContext ctx, ByteBuffer buf) {
			// A null result, or one without a source device id, makes this method return null
			// rather than an empty list, so callers must handle null.
			IMsg msg = decode(buf);
			if(msg!=null&&msg.getSourceDeviceId()!=null) {
				// The connection message is tagged with the data message's code and always comes
				// first in the list.
				DeviceConnectionMsg dcMsg = new DeviceConnectionMsg();
				dcMsg.setSourceDevice(msg.getSourceDeviceType(), msg.getSourceDeviceId());
				dcMsg.setTargetDevice(DeviceGuid.getCloudType(), DeviceGuid.getCloudNum());
				dcMsg.setTag(msg.getMsgCode());
				dcMsg.setDasNodeId(dasConfig.getDasNodeId());
				dcMsg.setConnected(true);
				List<IMsg> msgList = Lists.newArrayList();
				msgList.add(dcMsg);
				msgList.add(msg);
				return msgList;
			}else {
				return null;
			}
	}

	/**
	 * 将一个信息体编码为 ByteBuffer。
	 *
	 * @param msg
	 * @return
	 */
	@Override
	public ByteBuffer msgToBuf(IMsg msg) {
		return encode(msg);
	}

	@Override
	protected IMsg onDecodeMsg(MsgWrap wrap) {
		// The code is the decimal form of the command id, e.g. 0x80 becomes "128"; onEncodeMsg
		// parses codes back with Integer.parseInt, so they must stay decimal.
		int cmdId = wrap.cmdId;//命令号
		String msgCode = String.valueOf(cmdId);
		// Unknown command ids keep this plain DeviceMsg, which still gets the header fields below
		// but carries no data.
		AbsDeviceMsg resultMsg =new DeviceMsg();
		ByteBuffer buf = wrap.content;
		DeviceDataMsg dataMsg = new DeviceDataMsg();
		switch (cmdId) {
			// Nine consecutive floats (36 bytes) in the content buffer's own byte order; a shorter
			// payload throws BufferUnderflowException.
			case MsgCodes.REPORT_STATUS:
				//9 个 Float
				dataMsg.setTimestamp(wrap.timestamp);
				dataMsg.put("WaterIn", buf.getFloat());//进水流量
				dataMsg.put("WaterOut",buf.getFloat());//出水流量
				dataMsg.put("Level", buf.getFloat());//液位
				dataMsg.put("Cod", buf.getFloat());//COD
				dataMsg.put("Ss", buf.getFloat());//SS
				dataMsg.put("Tp", buf.getFloat());//TP
				dataMsg.put("NH3-N", buf.getFloat());//NH3-N
				dataMsg.put("Ph", buf.getFloat());//PH
				dataMsg.put("Electric", buf.getFloat());//瞬时用电
			     resultMsg = dataMsg;
			break;
			case MsgCodes.REPORT_EVENT:
				// Event codes other than 1, 2 or 3 leave the data map empty, yet the message is
				// still returned.
				int eventCode = ByteUtils.toInt(buf.get());
				//0x01，0x02，事件状态，1个字节
				if (eventCode==1||eventCode==2) {
					dataMsg.put("EventCode", eventCode);
					
					// The state is stored as the raw signed byte, unlike the code, which goes
					// through ByteUtils.toInt.
					dataMsg.put("EventState", buf.get());
				}else if (eventCode==3) {
					//刷卡信息：RFID 卡号 6 个字节，然后刷卡时间 6 个字节
					dataMsg.put("EventCode", eventCode);
					dataMsg.put("EventState", buf.get());
					byte[] rfid = new byte[6];
					buf.get(rfid);
					dataMsg.put("Rfid", rfid);
					byte[] cardTime = new byte[6];
					buf.get(cardTime);
					dataMsg.put("CardTime", cardTime);
				}
				resultMsg = dataMsg;
			break;
			case MsgCodes.REPORT_ALARM:
				// The alarm payload is a single byte holding the alarm code.
				int alarmCode = ByteUtils.toInt(buf.get());
				dataMsg.put("AlarmCode", alarmCode);
				resultMsg = dataMsg;
				break;
			default:
				break;
		}
		// Applied whichever branch ran, so every decoded message targets the cloud device.
		resultMsg.setMsgCode(msgCode);
		resultMsg.setOccurTime(wrap.timestamp);
		resultMsg.setSourceDeviceType(wrap.deviceType);
		resultMsg.setSourceDeviceId(wrap.deviceId);
		resultMsg.setTargetDeviceType(DeviceGuid.getCloudType());
		resultMsg.setTargetDeviceId(DeviceGuid.getCloudNum());
		return resultMsg;
	}

	@Override
	protected void onEncodeMsg(ByteBuffer buf, IMsg msg) {
		// Every parameter is parsed up front, whatever the command: a missing key gives 0, but
		// text out of range, such as "300" for a byte, throws NumberFormatException even if this
		// command never writes that field.
		byte rc = msg.get("RC")==null ? 0 :Byte.valueOf(msg.get("RC").toString());
		short reportInterval = msg.get("ReportInterval")==null ? 0 :Short.parseShort(msg.get("ReportInterval").toString());
		float poolArea = msg.get("PoolArea")==null ? 0 :Float.parseFloat(msg.get("PoolArea").toString());
		float poolMaxDepth = msg.get("PoolMaxDepth")==null ? 0 :Float.parseFloat(msg.get("PoolMaxDepth").toString());
		byte startThreshold = msg.get("StartThreshold")==null ? 0 :Byte.valueOf(msg.get("StartThreshold").toString());
		byte endThreshold = msg.get("EndThreshold")==null ? 0 :Byte.valueOf(msg.get("EndThreshold").toString());
		byte highLevelThreshold = msg.get("HighLevelThreshold")==null ? 0 :Byte.valueOf(msg.get("HighLevelThreshold").toString());
		byte lowLevelThreshold = msg.get("LowLevelThreshold")==null ? 0 :Byte.valueOf(msg.get("LowLevelThreshold").toString());
		short workLongestTime = msg.get("WorkLongestTime")==null ? 0 :Short.parseShort(msg.get("WorkLongestTime").toString());
		short stopLongestTime = msg.get("StopLongestTime")==null ? 0 :Short.parseShort(msg.get("StopLongestTime").toString());
		short workInterval = msg.get("WorkInterval")==null ? 0 :Short.parseShort(msg.get("WorkInterval").toString());
		byte[] bytes;
		// The message code must be a decimal string; "134", for instance, selects the 0x86 branch.
		int cmdId =  Integer.parseInt(msg.getMsgCode());
		switch (cmdId) {
		   // Writes the result byte, then the six bytes that DateUtil.millisecond2BytesSix
		   // produces from RtcTime, which defaults to 0: 7 bytes in all.
		   case MsgCodes.SYNC_TIME_RES:
			  //设置时间
			  buf.put(rc);
			  long mills = msg.get("RtcTime")==null ? 0L :Long.parseLong(msg.get("RtcTime").toString());
			  buf.put(DateUtil.millisecond2BytesSix(mills));
			  break;
			// 0x81, 0x83, 0x85 and 0x87 send only the result byte, the same as the default branch.
			case MsgCodes.REPORT_STATUS_RES:
				buf.put(rc);
				break;
			case MsgCodes.REPORT_EVENT_RES:
				  buf.put(rc);
				  break;
			case MsgCodes.REPORT_ALARM_RES:
				buf.put(rc);
				break;
			case MsgCodes.SET_PARAMS:
				// The body is 20 bytes: 2 + 4 + 4 + four 1-byte thresholds + 2 + 2 + 2. Multi-byte
				// values are requested in little-endian order and written in array order, so an
				// interval of 300 would go out as 0x2C then 0x01.
				bytes = ByteUtils.getBytes(reportInterval,ByteOrder.LITTLE_ENDIAN);
				buf.put(bytes[0]);//上报间隔
				buf.put(bytes[1]);
				bytes = ByteUtils.getBytes(poolArea,ByteOrder.LITTLE_ENDIAN);
				buf.put(bytes[0]);//水池面积m2
				buf.put(bytes[1]);
				buf.put(bytes[2]);
				buf.put(bytes[3]);
				bytes = ByteUtils.getBytes(poolMaxDepth,ByteOrder.LITTLE_ENDIAN);
				buf.put(bytes[0]);//水池最大深度
				buf.put(bytes[1]);
				buf.put(bytes[2]);
				buf.put(bytes[3]);
				buf.put(startThreshold);//开始充电水位深度
				buf.put(endThreshold);//结束充电水位深度
				buf.put(highLevelThreshold);//水池高水位
				buf.put(lowLevelThreshold);//水池低水位
				bytes = ByteUtils.getBytes(workLongestTime,ByteOrder.LITTLE_ENDIAN);
				buf.put(bytes[0]);//工作时间长度
				buf.put(bytes[1]);
				bytes = ByteUtils.getBytes(stopLongestTime,ByteOrder.LITTLE_ENDIAN);
				buf.put(bytes[0]);//停止时间长度
				buf.put(bytes[1]);
				bytes = ByteUtils.getBytes(workInterval,ByteOrder.LITTLE_ENDIAN);
				buf.put(bytes[0]);//工作周期
				buf.put(bytes[1]);
				break;
			case MsgCodes.SET_PARAMS_RES:
				  buf.put(rc);
				break;
			case MsgCodes.GET_PARAMS:
				    // Writes exactly the same 20-byte parameter layout as 0x86.
				    bytes = ByteUtils.getBytes(reportInterval,ByteOrder.LITTLE_ENDIAN);
					buf.put(bytes[0]);//上报间隔
					buf.put(bytes[1]);
					bytes = ByteUtils.getBytes(poolArea,ByteOrder.LITTLE_ENDIAN);
					buf.put(bytes[0]);
					buf.put(bytes[1]);
					buf.put(bytes[2]);
					buf.put(bytes[3]);
					bytes = ByteUtils.getBytes(poolMaxDepth,ByteOrder.LITTLE_ENDIAN);
					buf.put(bytes[0]);
					buf.put(bytes[1]);
					buf.put(bytes[2]);
					buf.put(bytes[3]);
					buf.put(startThreshold);//开始充电水位深度
					buf.put(endThreshold);//结束充电水位深度
					buf.put(highLevelThreshold);//水池高水位
					buf.put(lowLevelThreshold);//水池低水位
					bytes = ByteUtils.getBytes(workLongestTime,ByteOrder.LITTLE_ENDIAN);
					buf.put(bytes[0]);//工作时间长度
					buf.put(bytes[1]);
					bytes = ByteUtils.getBytes(stopLongestTime,ByteOrder.LITTLE_ENDIAN);
					buf.put(bytes[0]);//停止时间长度
					buf.put(bytes[1]);
					bytes = ByteUtils.getBytes(workInterval,ByteOrder.LITTLE_ENDIAN);
					buf.put(bytes[0]);//工作周期
					buf.put(bytes[1]);
				   break;
			default:
				// Any other command id falls back to a single result byte.
				buf.put(rc);
				break;
			}
	}

}
