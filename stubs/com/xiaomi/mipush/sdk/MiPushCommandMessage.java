/* Stand-in for the Xiaomi push SDK (not served by the registry here): the result of a push command such as "register". */
package com.xiaomi.mipush.sdk;

import java.util.ArrayList;
import java.util.List;

/** Command name, its arguments (for "register", the registration id first) and result code (0 = success). */
public class MiPushCommandMessage {

    private final String command;
    private final List<String> commandArguments;
    private final long resultCode;

    public MiPushCommandMessage(String command, List<String> commandArguments, long resultCode) {
        this.command = command;
        this.commandArguments = commandArguments == null ? null : new ArrayList<>(commandArguments);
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
