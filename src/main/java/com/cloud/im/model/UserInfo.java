/*
 * Extends IMUserInfo with factory methods that build the peer of a chat message. They prefer the
 * copy kept by ConversationDao2 and fall back to the message's own fields.
 */
package com.cloud.im.model;

import com.cloud.im.db.dao.ConversationDao2;
import com.cloud.im.model.message.ChatDirection;
import com.cloud.im.model.newmsg.ChatMessage;

/**
 * The user of a chat: the peer of a conversation or this user.
 */
public class UserInfo extends IMUserInfo {

    /**
     * The peer of the message's conversation: the stored user, else what the message says of its
     * sender (only a received message names the peer).
     */
    public static UserInfo fromMessage(ChatMessage message) {
        UserInfo user = ConversationDao2.getInstance().queryUser(message.convId);
        // On a miss a new user is built instead of returning null, so the result is never null and
        // always carries the conversation's uin.
        if (user == null) {
            user = new UserInfo();
            user.setUid(message.convId);
            if (message.direction == ChatDirection.RECV) {
                user.setNickname(message.fromNick);
                user.setAvatar(message.avater);
                user.setUserType(message.fromUserType);
            }
        }
        return user;
    }

    /**
     * Alias of fromMessage with the same result.
     */
    public static UserInfo ofMessage(ChatMessage message) {
        return fromMessage(message);
    }
}
