/*
 * Declares a reset hook and a callback that receives the current remote media client, which
 * callers may pass as null.
 */
package com.bitmovin.player.core.cast;

public interface CastMediaObserver {
    void reset();

    void onMediaSessionChanged(com.google.android.gms.cast.framework.media.RemoteMediaClient mediaSession);
}
