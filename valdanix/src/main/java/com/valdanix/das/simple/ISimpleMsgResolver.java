package com.valdanix.das.simple;

import com.valdanix.das.msg.IMsg;

import io.netty.channel.ChannelHandlerContext;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * Turns a device's frames into platform messages, and messages for a device into frames.
 */
public interface ISimpleMsgResolver {

	/**
	 * The messages in one frame received on ctx, or null when it holds none.
	 */
	List<IMsg> bufToMsg(ChannelHandlerContext ctx, ByteBuffer buf);

	ByteBuffer msgToBuf(IMsg msg);
}
