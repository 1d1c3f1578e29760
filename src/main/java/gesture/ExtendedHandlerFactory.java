/*
 * Builds a PanHandler for a handler state. It reuses one from PanHandler's pool when available,
 * otherwise allocates a new one, then initializes it with both states and the delegate.
 */
package gesture;

import checks.NullChecks;
import core.ViewState;
import delegate.HandlerDelegate;

public abstract class ExtendedHandlerFactory {
    public static PanHandler create(ViewState state, int newState, int oldState, HandlerDelegate delegate) {
        NullChecks.checkParameter(state, "handler");
        PanHandler handler = (PanHandler) PanHandler.pool.acquire();
        if (handler == null) {
            handler = new PanHandler();
        }
        PanHandler.initialize(handler, state, newState, oldState, delegate);
        return handler;
    }
}
