/*
 * Runs the DAS end to end: the test listens on the AGWGW topic, starts the DAS on PORT and writes
 * two frames as device 4242 over a socket. It checks the messages published upward, then publishes
 * a set-params command on the DAS nodes' topic and reads back the frame the DAS writes.
 */
package com.valdanix.agwgw.das;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.alibaba.fastjson.JSON;
import com.valdanix.das.msg.DeviceMsg;
import com.valdanix.das.msg.IMsg;
import com.valdanix.das.pojo.CacheMsgWrap;
import com.valdanix.dms.DmsTopics;

import io.lettuce.core.RedisClient;
import io.lettuce.core.api.sync.RedisCommands;
import io.lettuce.core.pubsub.RedisPubSubAdapter;
import io.lettuce.core.pubsub.StatefulRedisPubSubConnection;

import java.io.DataInputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

/** The DAS as it runs: a device on a socket, the platform on the Redis bus. */
class AgwgwDasApplicationTest {
	private static final int PORT = 19000;

	@Test
	void passesDeviceFramesUpAndCommandsDown() throws Exception {
		RedisClient redis = RedisClient.create("redis://localhost:6379");
		BlockingQueue<String> cloud = new LinkedBlockingQueue<>();
		// Subscribing before the DAS starts matters: Redis pub/sub delivers only to clients
		// subscribed at publish time, so reports published earlier would be lost.
		StatefulRedisPubSubConnection<String, String> sub = redis.connectPubSub();
		sub.addListener(new RedisPubSubAdapter<String, String>() {
			@Override
			public void message(String channel, String message) {
				cloud.add(message);
			}
		});
		sub.sync().subscribe(DmsTopics.getTopicByDeviceType("AGWGW"));

		AgwgwDasApplication.main(new String[] { "--das.port=" + PORT });
		try (Socket device = new Socket("localhost", PORT)) {
			OutputStream out = device.getOutputStream();
			// Command 0x80 comes up as code "128" and 0x82 as "130"; the nine report floats run
			// 1.5 to 9.5, so WaterIn is expected from the first and Electric from the ninth.
			out.write(Frames.frame(0x80, 4242, Frames.statusReport()).array());
			out.write(Frames.frame(0x82, 4242, (byte) 1, (byte) 1).array());

			IMsg status = receive(cloud);
			assertEquals("128", status.getMsgCode());
			assertEquals("4242", status.getSourceDeviceId());
			assertEquals(1.5f, ((Number) status.get("WaterIn")).floatValue());
			assertEquals(9.5f, ((Number) status.get("Electric")).floatValue());
			IMsg event = receive(cloud);
			assertEquals("130", event.getMsgCode());
			assertEquals(1, ((Number) event.get("EventCode")).intValue());

			DeviceMsg setParams = DeviceMsg.newMsgFromCloud("134", "AGWGW", "4242");
			setParams.put("ReportInterval", 300);
			setParams.put("WorkInterval", 30);
			String json = JSON.toJSONString(new CacheMsgWrap(setParams));
			RedisCommands<String, String> publisher = redis.connect().sync();
			// publish returns the number of subscribers reached; retrying while it is 0, every 100
			// ms up to 50 times, waits until the DAS has subscribed.
			for (int i = 0; i < 50 && publisher.publish(DmsTopics.DAS_NODES, json) == 0; i++) {
				Thread.sleep(100);
			}
			// 28 bytes are 8 of header and a 20-byte parameter body; 300 is 0x012C, so bytes 8 and
			// 9 are 0x2C, 0x01, and WorkInterval 30 is byte 26, offset 18 of the body.
			byte[] frame = new byte[28];
			device.setSoTimeout(5000);
			new DataInputStream(device.getInputStream()).readFully(frame);
			ByteBuffer expected = Frames.frame(0x86, 4242, new byte[20]);
			expected.put(8, (byte) 0x2C).put(9, (byte) 0x01).put(26, (byte) 30);
			assertArrayEquals(expected.array(), frame);
		} finally {
			redis.shutdown();
		}
	}

	private static IMsg receive(BlockingQueue<String> topic) throws InterruptedException {
		String json = topic.poll(10, TimeUnit.SECONDS);
		assertNotNull(json, "nothing published on the AGWGW topic");
		return JSON.parseObject(json, CacheMsgWrap.class).getMsg();
	}
}
