/*
 * Same fields as MediaCallEntity plus desc, the text shown for the record.
 */
package com.cloud.im.model.newmsg;

import com.cloud.im.model.mediacall.IMMediaCallType;

/**
 * A call record in the chat: call type, room and its text.
 */
public class MediaCallExtension extends MessageExtension {
    public IMMediaCallType type;
    public String roomId;
    public String desc;
}
