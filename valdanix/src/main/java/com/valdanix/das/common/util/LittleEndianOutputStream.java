/*
 * Builds a byte array in memory with multi-byte integers written low byte first, the same order
 * LittleEndianInputStream reads back. Writes pass through a DataOutputStream onto a
 * ByteArrayOutputStream, and toByteArray returns that stream's content.
 */
package com.valdanix.das.common.util;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * 小字节序的输出流，用于生成byte数组时，按需求的字节序写入数据
 */
public class LittleEndianOutputStream{
	private DataOutputStream outStream = null;
	private ByteArrayOutputStream byteArrayStream = null;
	
	public LittleEndianOutputStream(int buffSize) {
		byteArrayStream = new ByteArrayOutputStream(buffSize);
		outStream = new DataOutputStream(byteArrayStream);
	}
	
	public final void writeByte(int val) throws IOException {
		outStream.writeByte(val);
    }
	
    public final void writeShort(int val) throws IOException {
        // Only the low 16 bits are kept: 0x1234 goes out as 34 12.
        int b0 = val & 0xFF;
        int b1 = (val >> 8) & 0xFF;
        
        outStream.writeByte(b0);
        outStream.writeByte(b1);
    }
    
    public final void writeInt(int val) throws IOException {
        int b0 = val & 0xFF;
        int b1 = (val >> 8) & 0xFF;
        int b2 = (val >> 16) & 0xFF;
        int b3 = (val >> 24) & 0xFF;

        // Low byte first: 0x01020304 is written as 04 03 02 01.
        outStream.writeByte(b0);
        outStream.writeByte(b1);
        outStream.writeByte(b2);
        outStream.writeByte(b3);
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
