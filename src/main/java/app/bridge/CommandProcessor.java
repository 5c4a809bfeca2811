/*
 * Declares a handler that takes a command string with its CommandArgs and returns a boolean.
 */
package app.bridge;

import command.CommandArgs;

public interface CommandProcessor {

    public boolean processCommand(String command, CommandArgs args);
}
