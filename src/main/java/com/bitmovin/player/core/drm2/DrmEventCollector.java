/*
 * Connects the source store's window-information flow to a DrmEventCollectorAction bound to this
 * collector, passing both through helper calls into a coroutine scope that the collector creates
 * from the scope provider and owns. The action is built while the constructor still runs, so every
 * field it can read is set before the pipeline is assembled. dispose hands that same scope to a
 * helper.
 */
package com.bitmovin.player.core.drm2;

import com.bitmovin.player.base.internal.Disposable;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.events.SourceEventEmitter2;
import com.bitmovin.player.core.exoplayer.PlaybackEngine;
import com.bitmovin.player.core.state.SourceStore2;

import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;

import runtime.KotlinHelpers;

import support.DrmEventCollectorAction;

/**
 * Listens to the window information of one source in the store and reports the DRM data of each
 * new manifest (DrmEventCollectorAction); pendingEvents keeps the DRM data already reported, so
 * each is reported once.
 */
public final class DrmEventCollector implements Disposable {

    public final String sourceId;
    public final SourceEventEmitter2 eventEmitter;
    public final PlaybackEngine exoPlayer;
    public final ArrayList pendingEvents = new ArrayList();
    public final CoroutineScope scope;

    public DrmEventCollector(String sourceId, ScopeProvider scopeProvider, SourceStore2 store, SourceEventEmitter2 eventEmitter, PlaybackEngine exoPlayer) {
        KotlinHelpers.checkNotNullParameter(sourceId, "sourceId");
        KotlinHelpers.checkNotNullParameter(scopeProvider, "scopeProvider");
        KotlinHelpers.checkNotNullParameter(store, "store");
        KotlinHelpers.checkNotNullParameter(eventEmitter, "eventEmitter");
        KotlinHelpers.checkNotNullParameter(exoPlayer, "exoPlayer");
        this.sourceId = sourceId;
        this.eventEmitter = eventEmitter;
        this.exoPlayer = exoPlayer;
        // One scope is created per collector, with a null argument; dispose uses exactly this
        // instance, so nothing else needs tracking.
        CoroutineScope scope = scopeProvider.createScope(null);
        this.scope = scope;
        ck.g_2 flow = qg.b_2.E(store.getSourceState().windowInfo.getFlow());
        // The action receives this before construction finishes, which is why sourceId,
        // eventEmitter, exoPlayer and scope are all assigned above.
        qg.b_2.Y(qg.b_2.d0(new DrmEventCollectorAction(this), flow), scope);
    }

    @Override
    public final void dispose() {
        // Passes the scope built in the constructor, together with null, to a helper; no other
        // field is touched here.
        ci.c.m(this.scope, null);
    }
}
