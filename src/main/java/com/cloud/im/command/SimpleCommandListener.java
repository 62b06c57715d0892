package com.cloud.im.command;

import com.cloud.im.CommandListener;

/**
 * A CommandListener to be written as an anonymous class.
 */
public abstract class SimpleCommandListener implements CommandListener {
}
