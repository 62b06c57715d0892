/*
 * Contract that MessageManager fans out to every registered chat listener; only onMessagesReceived
 * must be implemented. On each status change both status methods are called, one after the other.
 */
package com.cloud.im;

import com.cloud.im.model.message.ChatStatus;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.model.newmsg.NewMessage;

import java.util.List;

/**
 * Told of chat messages received, of status changes of sent messages and of changed
 * conversations. Called on the main thread.
 */
public interface ChatListener {

    void onMessagesReceived(List<ChatMessage> messages);

    default void onMessageStatusChanged(String msgId, ChatStatus status, boolean isTop) {
    }

    default void onStatusChanged(String msgId, ChatStatus status, boolean isTop) {
    }

    default void onMessageUpdated(NewMessage conversation) {
    }
}
