package com.valdanix.common.service;

import java.util.List;

/**
 * Publish and subscribe on the message bus.
 */
public interface ISubscribePublishService {

	void subscribeMessage(AbstractMessageListener listener, List<String> topics);

	/**
	 * Unsubscribes listener from topics, or from all its topics when topics is null.
	 */
	void unsubscribeMessage(AbstractMessageListener listener, List<String> topics);

	void publishMessage(String topic, String msg);
}
