package com.valdanix.common.util;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Byte conversions for device protocols.
 */
public class ByteUtils {

	/**
	 * The byte as unsigned: 0xFF gives 255.
	 */
	public static int toInt(byte b) {
		return b & 0xFF;
	}

	public static byte[] getBytes(short value, ByteOrder order) {
		return ByteBuffer.allocate(2).order(order).putShort(value).array();
	}

	public static byte[] getBytes(float value, ByteOrder order) {
		return ByteBuffer.allocate(4).order(order).putFloat(value).array();
	}
}
