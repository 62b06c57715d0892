/*
 * Process-wide singleton with no state. sendMessage only forwards to MessageManager.send, so the
 * ready flag decides whether the frame goes out now or the message is only stored.
 */
package com.cloud.im;

import com.cloud.im.model.UserInfo;
import com.cloud.im.model.newmsg.ChatMessage;

/**
 * Sending of a chat message once its file is uploaded; the same as MessageManager.send.
 */
public class IMClient {

    private static final IMClient INSTANCE = new IMClient();

    public static IMClient getInstance() {
        return INSTANCE;
    }

    public void sendMessage(ChatMessage message, UserInfo user, boolean ready) {
        MessageManager.getInstance().send(message, user, ready);
    }
}
