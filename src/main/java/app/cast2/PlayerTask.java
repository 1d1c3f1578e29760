/*
 * Runnable that attaches or detaches a cast session manager's listeners on its current remote
 * media client. Kind 0 registers w0, passing 500L alongside it, and registers x0 through u. Any
 * other kind removes w0 through v and takes x0 out of the client's i collection. Both paths read
 * the session afresh when they run and do nothing when there is no session or client.
 */
package app.cast2;

import com.bitmovin.player.core.g.h$e;

public final class PlayerTask implements Runnable {
    public final int kind;
    public final com.bitmovin.player.core.g.h_2 manager;

    public PlayerTask(com.bitmovin.player.core.g.h_2 castSessionManager, int i) {
        this.kind = i;
        this.manager = castSessionManager;
    }

    @Override
    public final void run() {
        int i = this.kind;
        com.bitmovin.player.core.g.h_2 castSessionManager = this.manager;
        switch (i) {
            case 0:
                ci.c.r(castSessionManager, "this$0");
                bc.e_2 session = castSessionManager.f.c().c();
                if (session != null) {
                    cc.m_2 client = session.f();
                    if (client != null) {
                        // w0 is added before x0; the detach path removes them in the same order.
                        client.b(castSessionManager.w0, 500L);
                        client.u(castSessionManager.x0);
                        return;
                    }
                    return;
                }
                return;
            default:
                ci.c.r(castSessionManager, "this$0");
                bc.e_2 session2 = castSessionManager.f.c().c();
                if (session2 != null) {
                    cc.m_2 client2 = session2.f();
                    if (client2 != null) {
                        client2.v(castSessionManager.w0);
                        aa.a_2.e("Must be called from the main thread.");
                        h$e remoteMediaClientCallback = castSessionManager.x0;
                        // A null x0 only skips its removal; w0 has already been removed by then.
                        if (remoteMediaClientCallback != null) {
                            client2.i.remove(remoteMediaClientCallback);
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
