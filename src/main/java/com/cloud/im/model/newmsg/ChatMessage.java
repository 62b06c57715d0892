/*
 * Serializable record of one chat message with public fields and three text getters;
 * UserInfo.fromMessage reads its convId, direction and sender fields. Every field is public and
 * unchecked, so nothing here keeps msgType and extensionData in step.
 */
package com.cloud.im.model.newmsg;

import com.cloud.im.model.message.ChatDirection;
import com.cloud.im.model.message.ChatStatus;
import com.cloud.im.model.message.ChatType;

import java.io.Serializable;

/**
 * One message of a one-to-one chat. convId is the peer's uin; msgType decides which
 * MessageExtension extensionData holds. ttl (ms) counts down to a recall, typingTime (ms) to the end
 * of a typed-out text; tranlateState is 0 not translated, 1 translating, 2 done.
 */
public class ChatMessage implements Serializable {
    public String msgId;
    public long convId;
    public long fromId;
    public long toId;
    public String fromNick;
    public String avater;
    public int fromUserType;
    public ChatDirection direction;
    public ChatType msgType;
    public ChatStatus status;
    public String content;
    public long timestamp;
    public long ttl;
    public boolean typing;
    public long typingTime;
    public int tranlateState;
    public String tranlatedContent;
    /**
     * Declared as the base class and null until set; a reader casts it to the subclass that
     * matches msgType.
     */
    public MessageExtension extensionData;

    public String getContent() {
        return content;
    }

    /**
     * Same value as getContent; the translation is kept separately in tranlatedContent.
     */
    public String getOriginalContent() {
        return content;
    }

    public String getTranslateContent() {
        return tranlatedContent;
    }
}
