/*
 * Forwards each progress update from a remote media client to a CastSessionManager. The position
 * is converted to seconds and written into the manager's player state, then a PlayerState cast
 * event carrying the refreshed state is dispatched. Nothing happens unless the manager is not
 * disposed, its castContext is non-null and a media session can be obtained from it.
 */
package app.cast2;

import com.bitmovin.player.event.PrivateCastEvent;

public final class PositionListener implements com.google.android.gms.cast.framework.media.RemoteMediaClient.ProgressListener {
    public final com.bitmovin.player.core.cast.CastSessionManager manager;

    public PositionListener(com.bitmovin.player.core.cast.CastSessionManager castSessionManager) {
        this.manager = castSessionManager;
    }

    @Override
    public final void onProgressUpdated(long position, long duration) {
        com.bitmovin.player.core.cast.CastSessionManager castSessionManager = this.manager;
        ci.c.r(castSessionManager, "this$0");
        com.google.android.gms.cast.framework.CastContext castContext = null;
        // When the manager is disposed, the context is treated as absent and the update is
        // skipped.
        if (!castSessionManager.isDisposed) {
            castContext = castSessionManager.castContext;
        }
        if (castContext != null) {
            com.google.android.gms.cast.framework.media.RemoteMediaClient mediaSession = com.bitmovin.player.core.cast.CastSessionKt.getMediaSession(castContext);
            if (mediaSession != null) {
                // The position comes in milliseconds; the track arguments stay null.
                com.bitmovin.player.core.cast.CastSessionManager.updatePlayerState(castSessionManager, mediaSession, com.bitmovin.player.core.util.TimeUnitKt.millisToSeconds(position), null, null);
                // This runs after updatePlayerState, so the event carries the state that includes
                // this update.
                castSessionManager.dispatchCastEvent(new PrivateCastEvent.PlayerState(castSessionManager.getPlayerState()));
            }
        }
    }
}
