package com.xiaomi.mipush.sdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Xiaomi MiPush's MiPushCommandMessage (not served by any registry): the result of a
 * command such as "register", with its arguments (for register, the token) and result code
 * (0 is success).
 */
public class MiPushCommandMessage {
    private String command;
    private List<String> commandArguments = new ArrayList<>();
    private long resultCode;

    MiPushCommandMessage(String command, List<String> commandArguments, long resultCode) {
        this.command = command;
        if (commandArguments != null) {
            this.commandArguments = commandArguments;
        }
        this.resultCode = resultCode;
    }

    public String getCommand() {
        return command;
    }

    public List<String> getCommandArguments() {
        return commandArguments;
    }

    public long getResultCode() {
        return resultCode;
    }
}
