/*
 * A two-method callback: one call for each changed message status, and one for each typing signal.
 */
package com.cloud.im;

import com.cloud.im.model.message.ChatStatus;

/**
 * Told when a message's status changes and when the peer of the open chat types. Called on the
 * main thread.
 */
public interface MessageStatusListener {

    void updateStatus(String msgId, ChatStatus status, boolean noticeAdapter);

    void onTyping();
}
