package com.bitmovin.player.core.cast;

import app.cast2.ContinuationState;
import app.cast2.QueueIndexLoader;
import app.cast2.QueueReadJob;
import com.bitmovin.player.base.internal.util.ScopeProvider;

/**
 * Bridges queue callbacks to coroutines; registered with the host when built and removed in close.
 */
public final class CastMediaQueue extends cc.c implements ChunkReader {
    public final com.google.android.gms.cast.framework.media.MediaQueue queueHost;
    public final ScopeProvider scopeProvider;
    public final wn.b0_2 scope;
    public final yn.g_2 queueChannel;

    public CastMediaQueue(com.google.android.gms.cast.framework.media.MediaQueue queueHost, ScopeProvider scopeProvider) {
        this.queueHost = queueHost;
        this.scopeProvider = scopeProvider;
        this.scope = scopeProvider.createScope("MediaQueueWrapper");
        // Channel used to pass queue updates to readers; it is closed in close.
        this.queueChannel = mg.s0_2.a(0, null, 7);

        aa.a_2.e("Must be called from the main thread.");
        // Registration must happen on the main thread, as the check above requires.
        queueHost.n.add(this);
    }

    @Override
    public void close() {
        com.google.android.gms.cast.framework.media.MediaQueue queueHost = this.queueHost;
        aa.a_2.e("Must be called from the main thread.");
        queueHost.n.remove(this);

        // The channel is closed before the scope is cancelled, so readers waiting on it are
        // released.
        this.queueChannel.o(null);
        ci.c.m(this.scope, null);
    }

    @Override
    public void e() {
        // No-op
    }

    @Override
    public void m() {
        // No-op
    }

    @Override
    public Object read(int index, ContinuationState continuation) {
        wn.p1_2 dispatcher = this.scopeProvider.getDispatcherProvider().mainDispatcher;
        return r.c.q(new QueueReadJob(this, index, null), dispatcher, continuation);
    }

    @Override
    public void o(int[] ids) {
        // No-op
    }

    @Override
    public void p(int[] ids) {
        QueueIndexLoader loader = new QueueIndexLoader(ids, this, null);
        r.c.j(this.scope, null, 0, loader, 3);
    }

    @Override
    public void q() {
        // No-op
    }

    @Override
    public void r() {
        // No-op
    }

    public final int getQueueSize() {
        com.google.android.gms.cast.framework.media.MediaQueue queueHost = this.queueHost;
        aa.a_2.e("Must be called from the main thread.");
        return queueHost.d.size();
    }

}
