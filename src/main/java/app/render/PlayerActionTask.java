package app.render;

import com.bitmovin.player.core.cast.k_2;
import com.bitmovin.player.core.source.w0_2;

import app.cast.e_2;
import app.bridge.util.m_2;
import ci.c;

/**
 * Runs one of two remote media client calls on the cast player's current session, chosen by the
 * action id.
 */
public final class PlayerActionTask implements Runnable {
    // Selects which of the two remote client actions run() performs.
    public final int actionId;
    public final w0_2 player;

    public PlayerActionTask(w0_2 castPlayer, int i) {
        this.actionId = i;
        this.player = castPlayer;
    }

    @Override
    public final void run() {
        int i = this.actionId;
        w0_2 castPlayer = this.player;
        switch (i) {
            case 0: {
                c.r(castPlayer, "this$0");
                // Without an active cast session, or without a remote client, the task does
                // nothing.
                e_2 castSession = k_2.a(castPlayer.f0);
                if (castSession != null) {
                    m_2 remoteMediaClient = castSession.f();
                    // Calls r() only while n() reports false, so running it twice does not repeat
                    // the action.
                    if (remoteMediaClient != null && !remoteMediaClient.n()) {
                        remoteMediaClient.r();
                    }
                }
                return;
            }
            // Every action id other than 0 lands here, so a new id must not be added as a bare
            // number.
            default: {
                c.r(castPlayer, "this$0");
                e_2 castSession = k_2.a(castPlayer.f0);
                if (castSession != null) {
                    m_2 remoteMediaClient = castSession.f();
                    // Calls q() only while m() reports false, mirroring the first branch.
                    if (remoteMediaClient != null && !remoteMediaClient.m()) {
                        remoteMediaClient.q();
                    }
                }
                return;
            }
        }
    }
}
