/*
 * Extension with the invitation's call type and room id, both null until filled.
 */
package com.cloud.im.model.newmsg;

import com.cloud.im.model.mediacall.IMMediaCallType;

/**
 * A call invitation in the chat: call type and room.
 */
public class MediaCallEntity extends MessageExtension {
    public IMMediaCallType type;
    public String roomId;
}
