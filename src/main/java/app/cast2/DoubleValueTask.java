/*
 * Runnable that picks one of three actions by kind. Kind 0 seeks relative to the connected remote
 * client's current position. Kind 1 seeks to an absolute position clamped at zero. Any other kind
 * passes value to TaboolaModule.l. Each branch casts target directly, so target's type must match
 * kind or a ClassCastException is thrown.
 */
package app.cast2;

import com.taboolareactnativetaboola.TaboolaModule;

public final class DoubleValueTask implements Runnable {
    public final int kind;
    public final Object target;
    public final double value;

    public DoubleValueTask(Object target, double value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {

        switch (this.kind) {
            case 0:
                com.bitmovin.player.core.g.e_2 remoteCastPlayer = (com.bitmovin.player.core.g.e_2) this.target;
                ci.c.r(remoteCastPlayer, "this$0");
                bc.e_2 cast = remoteCastPlayer.f.c().c();
                // Only a non-null session whose a() returns true is used; otherwise the task does
                // nothing.
                bc.e_2 connectedSession = cast != null ? (cast.a() ? cast : null) : null;
                if (connectedSession != null) {
                    cc.m_2 client = connectedSession.f();
                    if (client != null) {
                        long currentPosition;
                        // The current position is read while holding client.a's lock.
                        synchronized (client.a) {
                            aa.a_2.e("Must be called from the main thread.");
                            currentPosition = client.c.u();
                        }
                        // value is converted with h0_2.a and added to the current position, so for
                        // this kind value acts as an offset rather than a target.
                        long seekPosition = com.bitmovin.player.core.u1.h0_2.a(this.value) + currentPosition;
                        ac.s_2 seekOptions = new ac.s_2();
                        seekOptions.a = seekPosition;
                        // Flag c is set only when the offset is exactly 0.0.
                        seekOptions.c = this.value == 0.0;
                        client.w(seekOptions.a());
                    }
                }
                break;
            case 1:
                com.bitmovin.player.core.g.w0_2 castPlayer = (com.bitmovin.player.core.g.w0_2) this.target;
                ci.c.r(castPlayer, "this$0");
                bc.e_2 castSession = com.bitmovin.player.core.g.k_2.a(castPlayer.f0);
                if (castSession != null) {
                    cc.m_2 mediaClient = castSession.f();
                    if (mediaClient != null) {
                        double p = this.value;
                        // Negative inputs are clamped first; for example, -3.5 becomes 0 before
                        // conversion, so the seek target is never below zero.
                        if (p < (double)0) {
                            p = (double)0;
                        }
                        ac.s_2 options = new ac.s_2();
                        options.a = com.bitmovin.player.core.u1.h0_2.a(p);
                        mediaClient.w(options.a());
                    }
                }
                break;
            // Every kind other than 0 and 1 lands here, so target must then be a
            // com.taboolareactnativetaboola.a_2.
            default:
                com.taboolareactnativetaboola.a_2 module = (com.taboolareactnativetaboola.a_2) this.target;
                double d = this.value;
                TaboolaModule.l(module, d);
        }

    }
}
