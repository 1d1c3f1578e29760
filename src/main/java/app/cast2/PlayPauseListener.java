/*
 * Callback that, for each result, calls r() on the remote media client when enabled is true and
 * q() otherwise.
 */
package app.cast2;

public final class PlayPauseListener implements kc.l_2 {
    public final boolean enabled;
    public final cc.m_2 router;

    public PlayPauseListener(cc.m_2 remoteMediaClient, boolean enabled) {
        this.enabled = enabled;
        this.router = remoteMediaClient;
    }

    @Override
    public final void a(kc.k_2 result) {
        // The result is cast to cc.k_2 before the check, so any other type throws
        // ClassCastException.
        ci.c.r((cc.k_2) result, "it");
        if (this.enabled) {
            this.router.r();
        } else {
            this.router.q();
        }
    }
}
