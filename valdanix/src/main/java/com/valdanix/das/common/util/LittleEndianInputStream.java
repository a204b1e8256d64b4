/*
 * Reads values from a fixed byte array, taking multi-byte numbers low byte first, which is the
 * reverse of DataInputStream's own order. Every multi-byte read is assembled from readUnsignedByte
 * calls. Running out of bytes therefore ends with the EOFException that DataInputStream throws.
 */
package com.valdanix.das.common.util;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * 小字节序的输入流，用于解析byte数组时，按需求的字节序读入数据
 */
public class LittleEndianInputStream {
	private DataInputStream inStream = null;
	
	public int available() throws IOException {
		return inStream.available();
	}
	
	public LittleEndianInputStream(byte[] buff) {
		inStream = new DataInputStream(new ByteArrayInputStream(buff));
	}
	
	public final byte readByte() throws IOException
    {
       return inStream.readByte();
    }
	
    public final int readUnsignedByte() throws IOException
    {
       return inStream.readUnsignedByte();
    }

    public final short readShort() throws IOException
    {
        // Low byte first: bytes 34 12 give 0x1234. The cast to short keeps the sign, so FF FF
        // yields -1.
        int b0 = readUnsignedByte();
        int b1 = readUnsignedByte();
        int val = ((b0) | (b1 << 8));
        
        return (short)val;
    }

    /**
     * Same byte order as readShort but returns 0 to 65535, so FF FF gives 65535.
     */
    public final int readUnsignedShort() throws IOException
    {
        int b0 = readUnsignedByte();
        int b1 = readUnsignedByte();
        int val = ((b0) | (b1 << 8));
        
        return val;
    }

    public final int readInt() throws IOException
    {
        int b0 = readUnsignedByte();
        int b1 = readUnsignedByte();
        int b2 = readUnsignedByte();
        int b3 = readUnsignedByte();
        // The shift of b3 by 24 reaches the sign bit, so bytes 00 00 00 80 read as
        // Integer.MIN_VALUE.
        int val = ((b0) | (b1 << 8) | (b2 << 16) | (b3 << 24));
        
        return val;
    }

    public final long readLong() throws IOException
    {
        int b0 = readUnsignedByte();
        int b1 = readUnsignedByte();
        int b2 = readUnsignedByte();
        int b3 = readUnsignedByte();
        int b4 = readUnsignedByte();
        int b5 = readUnsignedByte();
        int b6 = readUnsignedByte();
        int b7 = readUnsignedByte();
        
        // Each byte is widened to long before shifting. An int shift of 32 or more would wrap
        // around, because Java masks an int shift count to five bits.
        long val = (((long) b0) | ((long) b1 << 8) |
        		   ((long) b2 << 16) | ((long) b3 << 24) |
        		   ((long) b4 << 32) | ((long) b5 << 40) |
        		   ((long) b6 << 48) | ((long) b7 << 56));
        
        return val;
    }

    public final float readFloat() throws IOException
    {
        int b0 = readUnsignedByte();
        int b1 = readUnsignedByte();
        int b2 = readUnsignedByte();
        int b3 = readUnsignedByte();
        
        // The four bytes form the IEEE 754 bit pattern, low byte first; for example 00 00 80 3F
        // gives 1.0f.
        int accum = 0;
        accum = accum | (b0 & 0xff) << 0;
        accum = accum | (b1 & 0xff) << 8;
        accum = accum | (b2 & 0xff) << 16;
        accum = accum | (b3 & 0xff) << 24;
        return Float.intBitsToFloat(accum);
    }

    public final void readFully(byte[] buf) throws IOException
    {
       inStream.readFully(buf);
    }

    public final void close() throws IOException
    {
       inStream.close();
    }
    
    public final byte[] readByteArray(int len) throws IOException {
    	// A negative length is rejected before allocation, and zero returns an empty array. If
    	// fewer than len bytes remain, readFully throws EOFException.
    	if(len < 0) 
    		throw new IllegalArgumentException();
    	
    	byte[] buf = new byte[len];
    	
    	this.readFully(buf);
    	
    	return buf;
    }
}
