/*
 * Listens for gift events: a received gift message with its gift, and call-time commands as a
 * CmdType plus an untyped payload whose class depends on the type.
 */
package com.cloud.im.listener;

import com.cloud.im.model.message.CmdType;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.model.newmsg.MsgGiftEntity;

/**
 * Told of gifts received and of gift commands during a call. Called on the main thread.
 */
public interface IMGiftListener {

    /**
     * obj has no fixed type; the receiver casts it according to type.
     */
    void onCmdReceived(CmdType type, Object obj);

    void onGiftReceived(ChatMessage message, MsgGiftEntity gift);
}
