package com.cloud.im.model.newmsg;

/**
 * Text typed out letter by letter, for so many ms.
 */
public class TypingExtension extends MessageExtension {
    public long typingTime;
}
