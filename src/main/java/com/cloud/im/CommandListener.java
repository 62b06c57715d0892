/*
 * MessageManager passes each known command here, with a chat message as parameter or null.
 */
package com.cloud.im;

import com.cloud.im.model.message.CmdType;

/**
 * Told of commands from the IM server (e.g. balance too low). Called on the main thread.
 */
public interface CommandListener {

    void onCommand(CmdType type, Object param);
}
