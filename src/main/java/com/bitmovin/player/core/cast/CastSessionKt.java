package com.bitmovin.player.core.cast;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.MediaQueue;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

/**
 * Helpers that read the current cast session from a cast context.
 */
public final class CastSessionKt {

    public static final CastSession getCastSession(CastContext context) {
        // A session is returned only when it is connected; otherwise the result is null.
        CastSession castSession = context.getSessionManager().getCurrentCastSession();
        return castSession != null && castSession.isConnected() ? castSession : null;
    }

    public static final MediaQueue getRemoteMediaClient(CastContext context) {
        RemoteMediaClient mediaSession = getMediaSession(context);
        if (mediaSession != null) {
            // The client's media queue (read on the main thread).
            return mediaSession.getMediaQueue();
        }
        return null;
    }

    public static final RemoteMediaClient getMediaSession(CastContext context) {
        CastSession castSession = context.getSessionManager().getCurrentCastSession();
        // Unlike getCastSession, this does not check the session state first.
        return castSession != null ? castSession.getRemoteMediaClient() : null;
    }
}
