package com.bitmovin.player.core.cast;

import com.bitmovin.player.base.internal.Disposable;

public final class CastSessionRegistration implements Disposable {

    public final bc.b_2 castContext;
    public final CastSessionListener listener;

    public CastSessionRegistration(
        bc.b_2 castContext,
        CastSessionListener castSessionManagerListener
    ) {
        this.castContext = castContext;
        this.listener = castSessionManagerListener;

        // Registers first, then replays the current session's state so a session that already
        // exists is not missed.
        castContext.c().a(castSessionManagerListener);
        bc.e_2 currentSession = castContext.c().c();
        if (currentSession != null) {
            if (currentSession.b()) {
                castSessionManagerListener.onSessionEnding(currentSession);
            } else if (currentSession.a()) {
                // An empty id is passed because no real session id is available at this point.
                castSessionManagerListener.onSessionStarted(currentSession, "");
            }
        }
    }

    @Override
    public final void dispose() {
        // Unregisters the same listener instance that the constructor added.
        castContext.c().e(listener);
    }
}
