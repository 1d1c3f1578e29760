package com.bitmovin.player.core.drm2;

import com.bitmovin.player.base.internal.Disposable;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.events.SourceEventEmitter2;
import com.bitmovin.player.core.exoplayer.PlaybackEngine;
import com.bitmovin.player.core.state.SourceStore2;

import app.flow.transform.Flow;

import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;

import runtime.KotlinHelpers;

import support.DrmEventCollectorAction;

import util.BundleCodec;

/**
 * Listens to the source list in the store for one source and keeps a list of pending events for
 * it.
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
        // A scope owned by this collector, so that dispose can stop the flow collection without
        // touching other work.
        CoroutineScope scope = scopeProvider.createScope(null);
        this.scope = scope;
        Flow flow = BundleCodec.asFlow(store.getState().sources.getFlow());
        // Collection starts in the constructor, so events may arrive as soon as the object exists.
        BundleCodec.launchIn(BundleCodec.onEach(new DrmEventCollectorAction(this, null), flow), scope);
    }

    @Override
    public final void dispose() {
        // Cancelling the scope ends the store subscription; events arriving after this are not
        // collected.
        KotlinHelpers.cancel(this.scope, null);
    }
}
