/*
 * Implements the bus with one RedisMessageListenerContainer, made and started in the constructor
 * so subscriptions work as soon as the bean exists; publishing goes through StringRedisTemplate.
 */
package com.valdanix.common.service;

import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.PreDestroy;

import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.data.redis.listener.ChannelTopic;
import org.springframework.data.redis.listener.RedisMessageListenerContainer;
import org.springframework.stereotype.Service;

/**
 * The message bus over Redis pub/sub.
 */
@Service
public class RedisSubscribePublishService implements ISubscribePublishService {
	private final StringRedisTemplate redis;
	private final RedisMessageListenerContainer container = new RedisMessageListenerContainer();

	public RedisSubscribePublishService(StringRedisTemplate redis) {
		this.redis = redis;
		container.setConnectionFactory(redis.getRequiredConnectionFactory());
		// The container is created with new rather than as a Spring bean, so its initialisation
		// and start have to be called here.
		container.afterPropertiesSet();
		container.start();
	}

	@Override
	public void subscribeMessage(AbstractMessageListener listener, List<String> topics) {
		// Topics are exact channel names (ChannelTopic), not patterns.
		container.addMessageListener(listener, topics.stream().map(ChannelTopic::new).collect(Collectors.toList()));
	}

	@Override
	public void unsubscribeMessage(AbstractMessageListener listener, List<String> topics) {
		if (topics == null) {
			container.removeMessageListener(listener);
		} else {
			container.removeMessageListener(listener, topics.stream().map(ChannelTopic::new).collect(Collectors.toList()));
		}
	}

	@Override
	public void publishMessage(String topic, String msg) {
		// Redis delivers the message only to clients subscribed at that moment and keeps nothing.
		redis.convertAndSend(topic, msg);
	}

	@PreDestroy
	void destroy() throws Exception {
		container.destroy();
	}
}
