/*
 * Builds a TapHandler for a handler state. It takes one from TapHandler's pool when available,
 * otherwise allocates a new one, then initializes it with the delegate and flag.
 */
package gesture;

import checks.NullChecks;
import core.ViewState;
import delegate.HandlerDelegate;

public abstract class SimpleHandlerFactory {
    public static TapHandler create(
        ViewState state,
        HandlerDelegate delegate,
        boolean flag
    ) {
        NullChecks.checkParameter(state, "handler");
        TapHandler handler = (TapHandler) TapHandler.pool.acquire();
        if (handler == null) {
            handler = new TapHandler();
        }
        TapHandler.initialize(handler, state, delegate, flag);
        return handler;
    }
}
