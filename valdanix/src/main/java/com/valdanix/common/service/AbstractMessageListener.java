/*
 * Adapts Spring Data Redis's MessageListener: each message's channel and body bytes are decoded as
 * UTF-8 and passed to handleMessage as topic and JSON text, and pattern is not used.
 */
package com.valdanix.common.service;

import java.nio.charset.StandardCharsets;

import org.springframework.data.redis.connection.Message;
import org.springframework.data.redis.connection.MessageListener;

/**
 * Receives the messages of the topics it is subscribed to (ISubscribePublishService).
 */
public abstract class AbstractMessageListener implements MessageListener {

	@Override
	public void onMessage(Message message, byte[] pattern) {
		handleMessage(new String(message.getChannel(), StandardCharsets.UTF_8),
				new String(message.getBody(), StandardCharsets.UTF_8));
	}

	protected abstract void handleMessage(String topic, String jsonMsg);
}
