/*
 * Builds a byte array in memory, writing multi-byte integers high byte first. A DataOutputStream
 * wraps a ByteArrayOutputStream, every write goes through the data stream, and toByteArray returns
 * what the byte stream has collected so far.
 */
package com.valdanix.das.common.util;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * 大字节序的输出流，用于生成byte数组时，按需求的字节序写入数据
 */
public class BigEndianOutputStream{
	private DataOutputStream outStream = null;
	private ByteArrayOutputStream byteArrayStream = null;
	
	public BigEndianOutputStream(int buffSize) {
		byteArrayStream = new ByteArrayOutputStream(buffSize);
		outStream = new DataOutputStream(byteArrayStream);
	}
	
	public final void writeByte(int val) throws IOException {
		outStream.writeByte(val);
    }
	
    public final void writeShort(int val) throws IOException {
        // Only the low 16 bits of val are kept; for example 0x1234 is written as 0x12 then 0x34.
        int b0 = (val >> 8) & 0xFF;
        int b1 = val & 0xFF;
        
        outStream.writeByte(b0);
        outStream.writeByte(b1);
    }
    
    public final void writeInt(int val) throws IOException {
        int b0 = val & 0xFF;
        int b1 = (val >> 8) & 0xFF;
        int b2 = (val >> 16) & 0xFF;
        int b3 = (val >> 24) & 0xFF;

        // Bytes go out starting with b3, so 0x01020304 becomes 01 02 03 04.
        outStream.writeByte(b3);
        outStream.writeByte(b2);
        outStream.writeByte(b1);
        outStream.writeByte(b0);
    }

    public final void write(byte val) throws IOException {
    	outStream.write(val);
    }

    public final void write(byte[] val) throws IOException {
    	outStream.write(val);
    }

    public void flush() throws IOException {
    	 outStream.flush();
    }

    public void close() throws IOException {
    	outStream.close();
    }
    
    public byte[] toByteArray() {
    	return byteArrayStream.toByteArray();
    }
}
