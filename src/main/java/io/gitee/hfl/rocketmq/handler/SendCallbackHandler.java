/*
 * Asynchronous send callback that only logs: topic and message id at info level on success, and
 * also the exception at error level on failure.
 */
package io.gitee.hfl.rocketmq.handler;

import com.aliyun.openservices.ons.api.OnExceptionContext;
import com.aliyun.openservices.ons.api.SendCallback;
import com.aliyun.openservices.ons.api.SendResult;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 异步消息发送回调
 */
public class SendCallbackHandler implements SendCallback {

	/**
	 * The logger is named after the runtime class, so subclasses log under their own name.
	 */
	private final Logger logger = LoggerFactory.getLogger(this.getClass());

	/**
	 * 发送成功
	 */
	@Override
	public void onSuccess(SendResult sendResult) {
		logger.info("SendCallback topic:{}, messageId:{}, 发送成功!", sendResult.getTopic(), sendResult.getMessageId());
	}

	/**
	 * 发送出错
	 */
	@Override
	public void onException(OnExceptionContext context) {
		logger.error("SendCallback topic:{}, messageId:{}, ex:{}, 发送失败!", context.getTopic(), context.getMessageId(),
				context.getException());
	}
}
