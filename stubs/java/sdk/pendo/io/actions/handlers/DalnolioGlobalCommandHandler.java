/** Stand-in for the guides SDK's global command handler: it keeps the commands it took, in order, with the stage that took them. */
package sdk.pendo.io.actions.handlers;

import java.util.ArrayList;
import java.util.List;

import sdk.pendo.io.actions.DalnolioCommand;

public class DalnolioGlobalCommandHandler {
    public final List<String> log = new ArrayList<>();

    public static void onCommand(DalnolioGlobalCommandHandler handler, DalnolioCommand command) {
        handler.log.add("command:" + command.getAction());
    }

    public static void onCommandReceived(DalnolioGlobalCommandHandler handler, DalnolioCommand command) {
        handler.log.add("received:" + command.getAction());
    }

    public static void onCommandCompleted(DalnolioGlobalCommandHandler handler, DalnolioCommand command) {
        handler.log.add("completed:" + command.getAction());
    }
}
