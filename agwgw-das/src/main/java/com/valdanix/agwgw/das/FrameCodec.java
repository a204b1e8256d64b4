/*
 * Reads and writes the frame around a message. Frame layout, little-endian: start mark 0xAA, command
 * id (1 byte), N the number of bytes after this 4-byte header (2 bytes), device id (4 bytes,
 * unsigned), then N-4 bytes of payload, which the subclass reads (onDecodeMsg) or writes
 * (onEncodeMsg).
 */
package com.valdanix.agwgw.das;

import com.valdanix.common.util.ByteUtils;
import com.valdanix.das.common.DeviceTypes;
import com.valdanix.das.msg.IMsg;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class FrameCodec {
	private static final byte START_MARK = (byte) 0xAA;
	private static final int MAX_FRAME_LENGTH = 2000;

	/**
	 * A received frame, unwrapped.
	 */
	public static class MsgWrap {
		public int cmdId;
		public String deviceType;
		public String deviceId;
		/** when the frame was received */
		public long timestamp;
		/** the payload, little-endian */
		public ByteBuffer content;
	}

	/**
	 * The message of one whole frame, or null when the start mark is wrong.
	 */
	protected IMsg decode(ByteBuffer buf) {
		buf.order(ByteOrder.LITTLE_ENDIAN);
		if (buf.get() != START_MARK) {
			return null;
		}
		MsgWrap wrap = new MsgWrap();
		wrap.cmdId = ByteUtils.toInt(buf.get());
		buf.getShort(); // N, already used by the frame decoder
		wrap.deviceId = String.valueOf(Integer.toUnsignedLong(buf.getInt()));
		wrap.deviceType = DeviceTypes.DEVICE_TYPE_AGWGW;
		wrap.timestamp = System.currentTimeMillis();
		wrap.content = buf.slice().order(ByteOrder.LITTLE_ENDIAN);
		return onDecodeMsg(wrap);
	}

	/**
	 * The frame for msg's target device: command id from the message code, body from onEncodeMsg.
	 */
	protected ByteBuffer encode(IMsg msg) {
		ByteBuffer buf = ByteBuffer.allocate(MAX_FRAME_LENGTH).order(ByteOrder.LITTLE_ENDIAN);
		buf.put(START_MARK).put((byte) Integer.parseInt(msg.getMsgCode())).putShort((short) 0)
				.putInt((int) Long.parseLong(msg.getTargetDeviceId()));
		onEncodeMsg(buf, msg);
		buf.putShort(2, (short) (buf.position() - 4));
		buf.flip();
		return buf;
	}

	protected abstract IMsg onDecodeMsg(MsgWrap wrap);

	protected abstract void onEncodeMsg(ByteBuffer buf, IMsg msg);
}
