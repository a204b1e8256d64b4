package com.valdanix.das.common.protocol;

/**
 * 协议消息参数
 */
public interface CommonMsgParams {
	/**
	 * <h3>数据内容</h3>
	 */
	String DATA_CONTENT = "dataContent";
}
