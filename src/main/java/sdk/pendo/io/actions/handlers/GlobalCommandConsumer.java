package sdk.pendo.io.actions.handlers;

import org.json.JSONException;

import sdk.pendo.io.actions.DalnolioCommand;
import sdk.pendo.io.functions.PendoListener;

/**
 * One listener class serves three DalnolioGlobalCommandHandler callbacks, selected by kind.
 */
public final class GlobalCommandConsumer implements PendoListener {

    // Picks which DalnolioGlobalCommandHandler callback this instance forwards to
    public final int kind;
    public final DalnolioGlobalCommandHandler handler;

    public GlobalCommandConsumer(DalnolioGlobalCommandHandler handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public void accept(Object o) throws JSONException {
        // Kind 0 handles the command, 1 reports it received, and every other value reports it
        // completed; all expect a DalnolioCommand payload.
        switch (kind) {
            case 0:
                DalnolioGlobalCommandHandler.onCommand(handler, (DalnolioCommand) o);
                return;
            case 1:
                DalnolioGlobalCommandHandler.onCommandReceived(handler, (DalnolioCommand) o);
                return;
            default:
                DalnolioGlobalCommandHandler.onCommandCompleted(handler, (DalnolioCommand) o);
                return;
        }
    }
}
