package app.render;

import com.bitmovin.player.core.cast.CastSessionKt;
import com.bitmovin.player.core.source.CastPlayer;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import ci.c;

/**
 * Runs one of two remote media client calls on the cast player's current session, chosen by the
 * action id.
 */
public final class PlayerActionTask implements Runnable {
    // Selects which of the two remote client actions run() performs.
    public final int actionId;
    public final CastPlayer player;

    public PlayerActionTask(CastPlayer castPlayer, int i) {
        this.actionId = i;
        this.player = castPlayer;
    }

    @Override
    public final void run() {
        int i = this.actionId;
        CastPlayer castPlayer = this.player;
        switch (i) {
            case 0: {
                c.r(castPlayer, "this$0");
                // Without an active cast session, or without a remote client, the task does
                // nothing.
                CastSession castSession = CastSessionKt.getCastSession(castPlayer.castContext);
                if (castSession != null) {
                    RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
                    // Calls play() only while the receiver is not playing, so running it twice does
                    // not repeat the action.
                    if (remoteMediaClient != null && !remoteMediaClient.isPlaying()) {
                        remoteMediaClient.play();
                    }
                }
                return;
            }
            // Every action id other than 0 lands here, so a new id must not be added as a bare
            // number.
            default: {
                c.r(castPlayer, "this$0");
                CastSession castSession = CastSessionKt.getCastSession(castPlayer.castContext);
                if (castSession != null) {
                    RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
                    // Calls pause() only while the receiver is not paused, mirroring the first
                    // branch.
                    if (remoteMediaClient != null && !remoteMediaClient.isPaused()) {
                        remoteMediaClient.pause();
                    }
                }
                return;
            }
        }
    }
}
