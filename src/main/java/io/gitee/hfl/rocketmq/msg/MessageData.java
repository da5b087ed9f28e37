/*
 * Marker interface for message payloads that requires them to be Serializable.
 */
package io.gitee.hfl.rocketmq.msg;

import java.io.Serializable;

public interface MessageData extends Serializable {}
