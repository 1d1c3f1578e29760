/*
 * Follows the window info flow of one DASH source's state, handing this handler to a
 * DashSourceStateCollector that collects inside a scope created just for the handler. The
 * identifiers, store, event emitter, engine and timeline are kept as final fields. The manifest
 * and processedEntries are public mutable fields. dispose hands the scope to ci.c.m and resets
 * processedEntries to its starting value.
 */
package com.bitmovin.player.core.sync;

import handlers.DashSourceStateCollector;

import com.bitmovin.media3.exoplayer.dash.manifest.DashManifest;
import com.bitmovin.player.base.internal.Disposable;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.events.SourceEventEmitter2;
import com.bitmovin.player.core.exoplayer.PlaybackEngine;
import com.bitmovin.player.core.state.SourceStore2;
import com.bitmovin.player.core.util.SegmentTimeline;

import java.util.Set;

public final class DashSourceHandler implements Disposable {
    public final String sourceId;
    public final SourceStore2 store;
    public final SourceEventEmitter2 eventEmitter;
    public final PlaybackEngine exoPlayer;
    public final SegmentTimeline schedule;
    public final wn.b0_2 scope;
    /**
     * Not assigned in this class, so it stays null until set through the public field.
     */
    public DashManifest manifest;
    public Set processedEntries;

    public DashSourceHandler(ScopeProvider scopeProvider, SourceStore2 sourceStore, SegmentTimeline segmentTimeline,
                             SourceEventEmitter2 sourceEventEmitter, PlaybackEngine playbackEngine, String sourceId) {
        ci.c.r(scopeProvider, "scopeProvider");
        ci.c.r(sourceId, "sourceId");
        ci.c.r(sourceStore, "store");
        ci.c.r(sourceEventEmitter, "eventEmitter");
        ci.c.r(playbackEngine, "exoPlayer");
        ci.c.r(segmentTimeline, "schedule");

        this.sourceId = sourceId;
        this.store = sourceStore;
        this.eventEmitter = sourceEventEmitter;
        this.exoPlayer = playbackEngine;
        this.schedule = segmentTimeline;
        // Each handler gets its own scope, which the collection below runs in and dispose later
        // hands off.
        this.scope = scopeProvider.createScope(null);
        this.processedEntries = an.u_2.f;

        // The source's window flow passes through E (non-null windows only) before
        // DashSourceStateCollector collects it inside this handler's scope.
        ck.g_2 state = qg.b_2.E(sourceStore.getSourceState().windowInfo.getFlow());

        // This handler escapes to the collector before the constructor returns, so every field is
        // assigned above this call.
        qg.b_2.Y(
            qg.b_2.d0(
                new DashSourceStateCollector(this), state),
            this.scope);
    }

    @Override
    public final void dispose() {
        ci.c.m(scope, null);
        // Resets to the same starting value the constructor assigns.
        this.processedEntries = an.u_2.f;
    }
}
