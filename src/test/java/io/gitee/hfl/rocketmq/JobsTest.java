/*
 * Tests three behaviours: classes carrying the library's annotations are registered as Spring
 * beans by package scanning, the send callback logs success and failure lines, and a message data
 * object survives Java serialization through a message body. Each test builds its own objects, and
 * only the callback test touches shared state, by swapping System.err.
 */
package io.gitee.hfl.rocketmq;

import static org.junit.Assert.*;

import java.io.*;

import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import com.aliyun.openservices.ons.api.*;
import com.aliyun.openservices.ons.api.exception.ONSClientException;

import io.gitee.hfl.rocketmq.annotation.*;
import io.gitee.hfl.rocketmq.handler.SendCallbackHandler;
import io.gitee.hfl.rocketmq.msg.MessageData;

public class JobsTest {

	@ConsumerListener(value = "orderListener", tags = { "TagA", "TagB" })
	public static class Listener {}

	@OnsConfiguration(enable = false)
	public static class Off {}

	@OnsConfiguration
	public static class On {}

	public static class Order implements MessageData {
		String id;
	}

	@Test
	public void annotatedClassesAreScannedAsBeans() {
		// Scans this test's package, so the nested annotated classes are expected to become beans
		// without explicit registration.
		try (AnnotationConfigApplicationContext ctx = new AnnotationConfigApplicationContext(getClass().getPackage().getName())) {
			// Fetches the listener by the annotation's value, relying on that value becoming the
			// bean name.
			assertArrayEquals(new String[] { "TagA", "TagB" }, ctx.getBean("orderListener").getClass().getAnnotation(ConsumerListener.class).tags());
			assertFalse(ctx.getBean(Off.class).getClass().getAnnotation(OnsConfiguration.class).enable());
			assertTrue(ctx.getBean(On.class).getClass().getAnnotation(OnsConfiguration.class).enable());
		}
	}

	@Test
	public void callbackLogsSuccessAndFailure() throws Exception {
		PrintStream err = System.err;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Assumes the logger writes to System.err in "LEVEL logger - message" form, which the
		// assertions below match.
		System.setErr(new PrintStream(out, true, "UTF-8"));
		try {
			SendResult result = new SendResult();
			result.setTopic("T1");
			result.setMessageId("M1");
			new SendCallbackHandler().onSuccess(result);
			OnExceptionContext context = new OnExceptionContext();
			context.setTopic("T2");
			context.setMessageId("M2");
			context.setException(new ONSClientException("boom"));
			// The anonymous subclass makes the expected logger name JobsTest$1, showing the
			// handler names its logger after the runtime class.
			new SendCallbackHandler() {}.onException(context);
		} finally {
			// Restoring System.err in finally stops a failure from leaving later tests writing
			// into the buffer.
			System.setErr(err);
		}
		String log = out.toString("UTF-8");
		assertTrue(log, log.contains("INFO " + SendCallbackHandler.class.getName() + " - SendCallback topic:T1, messageId:M1, 发送成功!"));
		assertTrue(log, log.contains("ERROR " + getClass().getName() + "$1 - SendCallback topic:T2, messageId:M2, ex:{}, 发送失败!"));
		assertTrue(log, log.contains("boom"));
	}

	@Test
	public void payloadRoundTripsThroughMessageBody() throws Exception {
		Order order = new Order();
		order.id = "o-1";
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		// writeObject needs Order to be Serializable, which it can only get through MessageData.
		new ObjectOutputStream(body).writeObject(order);
		Message message = new Message("T1", "TagA", body.toByteArray());
		Object read = new ObjectInputStream(new ByteArrayInputStream(message.getBody())).readObject();
		assertEquals("o-1", ((Order) read).id);
	}
}
