/*
 * Checks the byte-order streams. One test reads a fixed 24-byte array through each read method of
 * the little-endian input. The other writes the same short and int in both byte orders and
 * compares the bytes.
 */
package com.valdanix.das.common.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class EndianStreamTest {

    /**
     * The cast keeps the low eight bits, so 0xFF is stored as -1 and every byte can be written as
     * an unsigned literal.
     */
    private static byte[] bytes(int... values) {
        byte[] result = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = (byte) values[i];
        }
        return result;
    }

    @Test
    void readsLittleEndianValues() throws Exception {
        LittleEndianInputStream in = new LittleEndianInputStream(bytes(
                0xFF, 0xFF, 0xFF, 0xFF,
                0x34, 0x12, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF,
                0x08, 0x07, 0x06, 0x05, 0x04, 0x03, 0x02, 0x81,
                0x00, 0x00, 0x80, 0x3F));
        // Reads consume their widths in order: 1+1+2+2+2+4+8+4 = 24 bytes. The float bytes 00 00
        // 80 3F, read low byte first, give 0x3F800000, which is 1.0 in IEEE 754. available() then
        // confirms that nothing is left.
        assertEquals(-1, in.readByte());
        assertEquals(255, in.readUnsignedByte());
        assertEquals(-1, in.readShort());
        assertEquals(0x1234, in.readUnsignedShort());
        assertEquals(65535, in.readUnsignedShort());
        assertEquals(-1, in.readInt());
        assertEquals(0x8102030405060708L, in.readLong());
        assertEquals(1.0f, in.readFloat());
        assertEquals(0, in.available());
    }

    @Test
    void writesEachByteOrder() throws Exception {
        LittleEndianOutputStream little = new LittleEndianOutputStream(4);
        little.writeShort(0x1234);
        little.writeInt(0x01020304);
        assertArrayEquals(bytes(0x34, 0x12, 0x04, 0x03, 0x02, 0x01), little.toByteArray());

        BigEndianOutputStream big = new BigEndianOutputStream(4);
        big.writeShort(0x1234);
        big.writeInt(0x01020304);
        assertArrayEquals(bytes(0x12, 0x34, 0x01, 0x02, 0x03, 0x04), big.toByteArray());
    }
}
