/*
 * Runnable that delivers a float to one of two targets chosen by kind. Kind 0 sends it as a volume
 * through the connected remote media client. Any other kind hands it to the download tracker's v0
 * callback as a boxed Float. target is cast directly, so its type must match kind.
 */
package app.cast2;

public final class FloatValueTask implements Runnable {
    public final int kind;
    public final Object target;
    public final float value;

    public FloatValueTask(Object obj, float f, int i) {
        this.kind = i;
        this.target = obj;
        this.value = f;
    }

    @Override
    public final void run() {
        int i = this.kind;
        float f = this.value;
        Object obj = this.target;
        switch (i) {
            case 0:
                com.bitmovin.player.core.g.e_2 remoteCastPlayer = (com.bitmovin.player.core.g.e_2) obj;
                ci.c.r(remoteCastPlayer, "this$0");
                bc.e_2 cast = remoteCastPlayer.f.c().c();
                // A session is used only when it is non-null and a() returns true; otherwise
                // nothing is sent.
                bc.e_2 connectedSession = cast != null ? (cast.a() ? cast : null) : null;
                if (connectedSession != null) {
                    cc.m_2 client = connectedSession.f();
                    if (client != null) {
                        // The float is widened to double; for example, 0.5f becomes 0.5.
                        double volume = (double) f;
                        aa.a_2.e("Must be called from the main thread.");
                        // When client.J() is false, the static cc.m_2.B() runs instead, and no
                        // cc.t_2 request is built.
                        if (!client.J()) {
                            cc.m_2.B();
                            return;
                        }
                        cc.m_2.K(new cc.t_2(client, volume));
                        return;
                    }
                    return;
                }
                return;
            default:
                com.bitmovin.player.core.l1.k_2 downloadProgressTracker = (com.bitmovin.player.core.l1.k_2) obj;
                ci.c.r(downloadProgressTracker, "this$0");
                ln.l_2 callback = downloadProgressTracker.v0;
                // A null v0 callback drops the value without any other effect.
                if (callback != null) {
                    Float valueOf = Float.valueOf(f);
                    callback.invoke(valueOf);
                    return;
                }
                return;
        }
    }
}
