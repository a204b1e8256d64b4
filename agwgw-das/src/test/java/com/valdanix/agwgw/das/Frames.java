/*
 * Builds little-endian frames as FrameCodec reads them: start mark, command id, N of 4 plus the
 * payload length, device id, then payload; statusReport gives nine floats, 1.5 to 9.5.
 */
package com.valdanix.agwgw.das;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Builds device frames for the tests. */
final class Frames {

	static ByteBuffer frame(int cmdId, int deviceId, byte... payload) {
		ByteBuffer buf = ByteBuffer.allocate(8 + payload.length).order(ByteOrder.LITTLE_ENDIAN);
		buf.put((byte) 0xAA).put((byte) cmdId).putShort((short) (4 + payload.length)).putInt(deviceId).put(payload);
		buf.flip();
		return buf;
	}

	static byte[] statusReport() {
		ByteBuffer buf = ByteBuffer.allocate(36).order(ByteOrder.LITTLE_ENDIAN);
		for (int i = 1; i <= 9; i++) {
			buf.putFloat(i + 0.5f);
		}
		return buf.array();
	}
}
