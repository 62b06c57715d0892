package com.cloud.im.model.newmsg;

import java.io.Serializable;

/**
 * Extra data of a chat message, by message type; each kind is a subclass.
 */
public class MessageExtension implements Serializable {

}
