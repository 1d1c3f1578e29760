/*
 * Attaches a cast session listener to the context's session manager for as long as this object
 * lives, and removes it on dispose.
 */
package com.bitmovin.player.core.cast;

import com.bitmovin.player.base.internal.Disposable;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;

public final class CastSessionRegistration implements Disposable {

    public final CastContext castContext;
    public final CastSessionListener listener;

    public CastSessionRegistration(
        CastContext castContext,
        CastSessionListener castSessionManagerListener
    ) {
        this.castContext = castContext;
        this.listener = castSessionManagerListener;

        // The listener is added before the current session is read. The session's state is then
        // replayed, so a session that was already connecting or connected is still reported even
        // though its callbacks fired earlier.
        castContext.getSessionManager().addSessionManagerListener(castSessionManagerListener);
        CastSession currentSession = castContext.getSessionManager().getCurrentCastSession();
        if (currentSession != null) {
            if (currentSession.isConnecting()) {
                castSessionManagerListener.onSessionStarting(currentSession);
            } else if (currentSession.isConnected()) {
                // Passes an empty session id because none is read here. A session that is neither
                // connecting nor connected triggers no callback.
                castSessionManagerListener.onSessionStarted(currentSession, "");
            }
        }
    }

    @Override
    public final void dispose() {
        castContext.getSessionManager().removeSessionManagerListener(listener);
    }
}
