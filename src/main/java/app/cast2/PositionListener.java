package app.cast2;

import com.bitmovin.player.event.PrivateCastEvent;

/**
 * Progress listener that pushes the reported position into the session state and then emits a
 * PlayerState event.
 */
public final class PositionListener implements cc.l_2 {
    public final com.bitmovin.player.core.g.h_2 manager;

    public PositionListener(com.bitmovin.player.core.g.h_2 castSessionManager) {
        this.manager = castSessionManager;
    }

    @Override
    public final void a(long position) {
        com.bitmovin.player.core.g.h_2 castSessionManager = this.manager;
        ci.c.r(castSessionManager, "this$0");
        bc.b_2 castContext = null;
        // When the manager's u0 flag is set, the context is treated as absent and the update is
        // skipped.
        if (!castSessionManager.u0) {
            castContext = castSessionManager.f;
        }
        if (castContext != null) {
            cc.m_2 mediaSession = com.bitmovin.player.core.g.k_2.c(castContext);
            if (mediaSession != null) {
                // The argument 12 is the default mask for the two null parameters.
                com.bitmovin.player.core.g.h_2.j(castSessionManager, mediaSession, com.bitmovin.player.core.u1.g0_2.b(position), null, null, 12);
                castSessionManager.A.k(new PrivateCastEvent.PlayerState(castSessionManager.v0));
            }
        }
    }
}
