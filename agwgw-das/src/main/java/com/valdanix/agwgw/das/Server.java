/*
 * A Netty TCP server bean whose only customisation is how incoming bytes are split into frames.
 */
package com.valdanix.agwgw.das;

import com.valdanix.das.simple.tcp.AbsSimpleTcpServer;

import io.netty.handler.codec.ByteToMessageDecoder;
import io.netty.handler.codec.LengthFieldBasedFrameDecoder;

import java.nio.ByteOrder;

import org.springframework.stereotype.Component;

@Component
public class Server extends AbsSimpleTcpServer {

	// 长度字段位于偏移 2，占 2 个字节，小端序
	@Override
	protected ByteToMessageDecoder getFrameDecoder() {
		// A frame is the 4 header bytes plus the field value, with nothing stripped. Field bytes
		// 0x0A 0x00 give a 14-byte frame, and frames over 2000 bytes fail at once.
		return new LengthFieldBasedFrameDecoder(ByteOrder.LITTLE_ENDIAN,2000,
				2,
				2,
				0,
				0,
				true);
	}

}
