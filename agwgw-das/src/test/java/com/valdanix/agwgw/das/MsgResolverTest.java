/*
 * Tests MsgResolver without Spring: frames built by Frames go through decode or bufToMsg, and
 * cloud messages go through msgToBuf, with bodies checked byte by byte.
 */
package com.valdanix.agwgw.das;

import static com.valdanix.agwgw.das.Frames.frame;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valdanix.das.DasConfig;
import com.valdanix.das.msg.AbsDeviceMsg;
import com.valdanix.das.msg.DeviceConnectionMsg;
import com.valdanix.das.msg.DeviceDataMsg;
import com.valdanix.das.msg.DeviceMsg;
import com.valdanix.das.msg.IMsg;

import java.nio.ByteBuffer;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class MsgResolverTest {
	private final MsgResolver resolver = new MsgResolver();

	private static byte[] bytes(int... values) {
		byte[] result = new byte[values.length];
		for (int i = 0; i < values.length; i++) {
			result[i] = (byte) values[i];
		}
		return result;
	}

	/**
	 * Drops the 8-byte header (mark, command, N, device id) and keeps the payload up to the limit.
	 */
	private static byte[] body(ByteBuffer frame) {
		return Arrays.copyOfRange(frame.array(), 8, frame.limit());
	}

	private ByteBuffer encode(int cmdId, Object... keyValues) {
		DeviceMsg msg = DeviceMsg.newMsgFromCloud(String.valueOf(cmdId), "AGWGW", "7");
		for (int i = 0; i < keyValues.length; i += 2) {
			msg.put((String) keyValues[i], keyValues[i + 1]);
		}
		ByteBuffer frame = resolver.msgToBuf(msg);
		// N at offset 2 must equal the frame length less the 4 bytes of mark, command and N.
		assertEquals(frame.limit() - 4, frame.getShort(2));
		return frame;
	}

	@Test
	void decodesEachEventCode() {
		AbsDeviceMsg open = (AbsDeviceMsg) resolver.decode(frame(0x82, 7, bytes(2, 0xFF)));
		assertEquals(2, open.get("EventCode"));
		// EventState stays a signed byte, so 0xFF comes back as -1.
		assertEquals((byte) -1, open.get("EventState"));

		// Swipe payload: event 3, one more byte, six Rfid bytes, then six CardTime bytes.
		byte[] card = bytes(3, 1, 0x11, 0x12, 0x13, 0x14, 0x15, 0x16, 26, 12, 18, 9, 30, 15);
		IMsg swipe = resolver.decode(frame(0x82, 7, card));
		assertArrayEquals(Arrays.copyOfRange(card, 2, 8), (byte[]) swipe.get("Rfid"));
		assertArrayEquals(Arrays.copyOfRange(card, 8, 14), (byte[]) swipe.get("CardTime"));

		// An unknown event code such as 9 still gives a data message with code "130" and no
		// values.
		AbsDeviceMsg other = (AbsDeviceMsg) resolver.decode(frame(0x82, 7, bytes(9)));
		assertInstanceOf(DeviceDataMsg.class, other);
		assertEquals("130", other.getMsgCode());
		assertTrue(other.getParams().isEmpty());

		// The alarm byte is read unsigned: 200 taken as a signed byte would be -56.
		assertEquals(200, resolver.decode(frame(0x84, 7, bytes(200))).get("AlarmCode"));
	}

	@Test
	void passesUnknownCommandsOnAndDropsWrongStartMark() {
		// A DasConfig made with new gets no @Value injection, so its node id and port stay unset.
		resolver.dasConfig = new DasConfig();
		// Device id 0xFFFFFFFE is -2 as an int; read unsigned it gives "4294967294". A connection
		// message is expected before the message itself, and a wrong start mark makes bufToMsg
		// return null.
		List<IMsg> msgs = resolver.bufToMsg(null, frame(0x01, 0xFFFFFFFE, bytes(5)));
		DeviceConnectionMsg connection = (DeviceConnectionMsg) msgs.get(0);
		assertTrue(connection.isConnected());
		assertEquals("1", connection.getTag());
		IMsg plain = msgs.get(1);
		assertEquals(DeviceMsg.class, plain.getClass());
		assertEquals("1", plain.getMsgCode());
		assertEquals("4294967294", plain.getSourceDeviceId());
		assertEquals("AGWGW", plain.getSourceDeviceType());
		assertEquals("CLOUD", plain.getTargetDeviceType());

		ByteBuffer wrongMark = frame(0x80, 7, new byte[36]);
		wrongMark.put(0, (byte) 0x55);
		assertNull(resolver.bufToMsg(null, wrongMark));
	}

	@Test
	void encodesReplies() {
		long rtc = LocalDateTime.of(2026, 12, 18, 9, 30, 15).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
		// The RTC body is a 0 byte, then six bytes of local time: year less 2000, month, day,
		// hour, minute, second.
		assertArrayEquals(bytes(0, 26, 12, 18, 9, 30, 15), body(encode(0x06, "RtcTime", rtc)));
		for (int cmdId : new int[] { 0x81, 0x83, 0x85, 0x87, 0x02 }) {
			assertArrayEquals(bytes(1), body(encode(cmdId, "RC", 1)), "reply " + cmdId);
		}
	}

	@Test
	void encodesParamBodies() {
		Object[] params = { "ReportInterval", 300, "PoolArea", 12.5, "PoolMaxDepth", 3, "StartThreshold", 10,
				"EndThreshold", 2, "HighLevelThreshold", 20, "LowLevelThreshold", 1, "WorkLongestTime", 60,
				"StopLongestTime", 120, "WorkInterval", 30 };
		// Little-endian: 300 as a short is 2C 01, 12.5f is 0x41480000 and 3.0f is 0x40400000; the
		// four thresholds take one byte each and the last three values two.
		byte[] expected = bytes(0x2C, 0x01, 0, 0, 0x48, 0x41, 0, 0, 0x40, 0x40, 10, 2, 20, 1, 60, 0, 120, 0, 30, 0);
		ByteBuffer setParams = encode(0x86, params);
		assertEquals((byte) 0x86, setParams.get(1));
		assertEquals(7, setParams.getInt(4));
		assertArrayEquals(expected, body(setParams));
		assertArrayEquals(expected, body(encode(0x88, params)));

		// 300 does not fit in one byte, and the test expects NumberFormatException.
		assertThrows(NumberFormatException.class, () -> encode(0x81, "StartThreshold", 300));
	}
}
