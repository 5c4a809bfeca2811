/* Stand-in for the Vungle ads SDK's MRAID command arguments (not served here): what a command processor (app/bridge/CommandProcessor) gets with each command. */
package command;

public class CommandArgs {
}
