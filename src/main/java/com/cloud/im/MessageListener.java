/*
 * Both methods default to no-ops. MessageManager calls onMessageReceived after storing each
 * incoming chat message.
 */
package com.cloud.im;

import com.cloud.im.model.newmsg.ChatMessage;

/**
 * Told of each chat message received and of the total unread count. Called on the main thread.
 */
public interface MessageListener {

    default void onMessageReceived(ChatMessage message) {
    }

    default void onTotalUnreadCountChanged(int totalUnreadCount) {
    }
}
