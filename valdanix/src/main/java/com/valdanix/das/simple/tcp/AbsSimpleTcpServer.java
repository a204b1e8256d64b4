/*
 * Bridges device TCP connections and the platform's message bus. Inbound bytes are split into
 * frames by the subclass's decoder, and the resolver turns each frame into messages for the DMS.
 * Connection messages also record their channel under the source device id. Bus messages on the
 * DAS topic are looked up in that same map by target device id and written back out as frames.
 */
package com.valdanix.das.simple.tcp;

import com.alibaba.fastjson.JSON;
import com.valdanix.common.service.AbstractMessageListener;
import com.valdanix.common.service.ISubscribePublishService;
import com.valdanix.das.DasConfig;
import com.valdanix.das.msg.DeviceConnectionMsg;
import com.valdanix.das.msg.IMsg;
import com.valdanix.das.pojo.CacheMsgWrap;
import com.valdanix.das.simple.ISimpleMsgResolver;
import com.valdanix.dms.DmsTopics;
import com.valdanix.dms.IDeviceManageService;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.ByteToMessageDecoder;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * TCP server of a DAS node. Each frame that a device sends goes through the resolver to the DMS, and
 * the connection of the device that a connection message names is kept; a message for that device
 * that the DMS publishes to the DAS nodes is written to it.
 */
public abstract class AbsSimpleTcpServer extends AbstractMessageListener {
	private static final Logger LOG = LoggerFactory.getLogger(AbsSimpleTcpServer.class);
	/**
	 * Maps a device id to the channel it last connected on. It is written on Netty worker threads
	 * and read on the bus listener thread, so it must be concurrent. A device that reconnects
	 * replaces its old entry.
	 */
	private final Map<String, Channel> channels = new ConcurrentHashMap<>();
	@Autowired
	private DasConfig dasConfig;
	@Autowired
	private ISimpleMsgResolver resolver;
	@Autowired
	private IDeviceManageService dms;
	@Autowired
	private ISubscribePublishService sps;

	/**
	 * Splits the bytes of a connection into frames.
	 */
	protected abstract ByteToMessageDecoder getFrameDecoder();

	/**
	 * Subscription comes before binding. The one-thread group accepts connections and the other
	 * does their I/O. syncUninterruptibly blocks until the port is bound and throws if binding
	 * fails.
	 */
	public void start() {
		sps.subscribeMessage(this, Collections.singletonList(DmsTopics.DAS_NODES));
		new ServerBootstrap().group(new NioEventLoopGroup(1), new NioEventLoopGroup())
				.channel(NioServerSocketChannel.class)
				.childHandler(new ChannelInitializer<SocketChannel>() {
					@Override
					protected void initChannel(SocketChannel ch) {
						// getFrameDecoder runs once per connection and must return a new decoder
						// each time, since a ByteToMessageDecoder holds partial bytes per channel
						// and cannot be shared.
						ch.pipeline().addLast(getFrameDecoder(), new FrameHandler());
					}
				}).bind(dasConfig.getPort()).syncUninterruptibly();
		LOG.info("DAS node {} listening on port {}", dasConfig.getDasNodeId(), dasConfig.getPort());
	}

	/**
	 * Every DAS node gets every message on the topic; only the node holding the target's channel
	 * writes it, and the others drop it.
	 */
	@Override
	protected void handleMessage(String topic, String jsonMsg) {
		IMsg msg = JSON.parseObject(jsonMsg, CacheMsgWrap.class).getMsg();
		Channel channel = channels.get(msg.getTargetDeviceId());
		if (channel != null) {
			channel.writeAndFlush(Unpooled.wrappedBuffer(resolver.msgToBuf(msg)));
		}
	}

	private class FrameHandler extends SimpleChannelInboundHandler<ByteBuf> {
		@Override
		protected void channelRead0(ChannelHandlerContext ctx, ByteBuf frame) {
			// SimpleChannelInboundHandler releases frame when this method returns, so the NIO view
			// is valid only during the call.
			List<IMsg> msgs = resolver.bufToMsg(ctx, frame.nioBuffer());
			if (msgs == null) {
				return;
			}
			for (IMsg msg : msgs) {
				// The channel is recorded before the message goes on, so a message the DMS
				// publishes back for that device already finds it.
				if (msg instanceof DeviceConnectionMsg) {
					channels.put(msg.getSourceDeviceId(), ctx.channel());
				}
				dms.sendMsg(msg);
			}
		}
	}
}
