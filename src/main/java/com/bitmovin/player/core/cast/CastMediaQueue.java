/*
 * Wraps a Cast MediaQueue as a ChunkReader: it registers itself for the queue's change callbacks
 * on construction and unregisters in close(). A read of an index builds a QueueReadJob that is
 * paired with the main dispatcher. Updated indexes are passed to a QueueIndexLoader in the
 * wrapper's own scope. Registration, unregistration and getQueueSize each check that they run on
 * the main thread.
 */
package com.bitmovin.player.core.cast;

import app.cast2.QueueIndexLoader;
import app.cast2.QueueReadJob;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.google.android.gms.common.internal.Preconditions;

import kotlin.coroutines.Continuation;

public final class CastMediaQueue extends com.google.android.gms.cast.framework.media.MediaQueue.Callback implements ChunkReader {
    public final com.google.android.gms.cast.framework.media.MediaQueue queueHost;
    public final ScopeProvider scopeProvider;
    public final wn.b0_2 scope;
    public final yn.g_2 queueChannel;

    public CastMediaQueue(com.google.android.gms.cast.framework.media.MediaQueue queueHost, ScopeProvider scopeProvider) {
        this.queueHost = queueHost;
        this.scopeProvider = scopeProvider;
        this.scope = scopeProvider.createScope("MediaQueueWrapper");
        this.queueChannel = mg.s0_2.a(0, null, 7);

        // Preconditions.checkMainThread throws IllegalStateException off the main thread, so
        // construction must happen there; the callback is registered only after the scope and
        // channel fields exist.
        Preconditions.checkMainThread("Must be called from the main thread.");
        queueHost.registerCallback(this);
    }

    @Override
    public void close() {
        com.google.android.gms.cast.framework.media.MediaQueue queueHost = this.queueHost;
        Preconditions.checkMainThread("Must be called from the main thread.");
        queueHost.unregisterCallback(this);

        this.queueChannel.o(null);
        ci.c.m(this.scope, null);
    }

    @Override
    public void itemsReloaded() {
        // No-op
    }

    @Override
    public void mediaQueueWillChange() {
        // No-op
    }

    @Override
    public Object read(int index, Continuation continuation) {
        // MediaQueue access is tied to the main thread, so the read job gets the main dispatcher
        // rather than the caller's.
        wn.p1_2 dispatcher = this.scopeProvider.getDispatcherProvider().mainDispatcher;
        return r.c.q(new QueueReadJob(this, index), dispatcher, continuation);
    }

    @Override
    public void itemsRemovedAtIndexes(int[] ids) {
        // No-op
    }

    @Override
    public void itemsUpdatedAtIndexes(int[] ids) {
        // The changed index array goes to the loader as is; every other overridden change callback
        // here does nothing, so only updates trigger work.
        QueueIndexLoader loader = new QueueIndexLoader(ids, this);
        r.c.j(this.scope, null, 0, loader, 3);
    }

    @Override
    public void mediaQueueChanged() {
        // No-op
    }

    public void r() {
        // No-op
    }

    public final int getQueueSize() {
        com.google.android.gms.cast.framework.media.MediaQueue queueHost = this.queueHost;
        Preconditions.checkMainThread("Must be called from the main thread.");
        // Returns the queue's current item count, and throws when called off the main thread.
        return queueHost.getItemCount();
    }

}
