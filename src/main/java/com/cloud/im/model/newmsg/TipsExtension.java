package com.cloud.im.model.newmsg;

import com.cloud.im.model.message.TipsType;

/**
 * A tips line in a chat.
 */
public class TipsExtension extends MessageExtension {
    public TipsType type;
}
