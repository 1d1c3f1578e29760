package com.bitmovin.player.core.cast;

/**
 * Helpers that read the current cast session from a cast context.
 */
public final class CastSessionKt {

    public static final bc.e_2 getCastSession(bc.b_2 context) {
        // A session is returned only when it passes the a() check; otherwise the result is null.
        bc.e_2 castSession = context.c().c();
        return castSession != null && castSession.a() ? castSession : null;
    }

    public static final cc.d_2 getRemoteMediaClient(bc.b_2 context) {
        cc.m_2 mediaSession = getMediaSession(context);
        if (mediaSession != null) {
            // Reads the client while holding the session's lock, and the main-thread check runs
            // inside it.
            synchronized (mediaSession.a) {
                aa.a_2.e("Must be called from the main thread.");
                return mediaSession.e;
            }
        }
        return null;
    }

    public static final cc.m_2 getMediaSession(bc.b_2 context) {
        bc.e_2 castSession = context.c().c();
        // Unlike getCastSession, this does not check the session state first.
        return castSession != null ? castSession.f() : null;
    }
}
