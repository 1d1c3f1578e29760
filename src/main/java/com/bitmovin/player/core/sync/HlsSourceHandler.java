/*
 * Follows the window info flow of one HLS source's state, handing this handler to an
 * HlsSourceStateCollector that collects inside a scope created for the handler. Unlike the DASH
 * handler, processedEntries is a final HashSet created empty, and the mutable field holds an
 * HlsMediaPlaylist. dispose hands the scope to ci.c.m and leaves processedEntries and playlist
 * untouched.
 */
package com.bitmovin.player.core.sync;

import handlers.HlsSourceStateCollector;

import com.bitmovin.media3.exoplayer.hls.playlist.HlsMediaPlaylist;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.events.SourceEventEmitter2;
import com.bitmovin.player.core.exoplayer.PlaybackEngine;
import com.bitmovin.player.core.state.SourceStore2;
import com.bitmovin.player.core.util.SegmentTimeline;

import java.util.HashSet;

public final class HlsSourceHandler implements SynchronizationService {
    public final String sourceId;
    public final SourceStore2 store;
    public final SourceEventEmitter2 eventEmitter;
    public final PlaybackEngine exoPlayer;
    public final SegmentTimeline schedule;
    public final wn.b0_2 scope;
    public final HashSet processedEntries;
    /**
     * Not assigned in this class, so it stays null until set through the public field.
     */
    public HlsMediaPlaylist playlist;

    public HlsSourceHandler(ScopeProvider scopeProvider, SourceStore2 sourceStore,
                            SegmentTimeline segmentTimeline, SourceEventEmitter2 sourceEventEmitter,
                            PlaybackEngine playbackEngine, String sourceId) {
        ci.c.r(sourceId, "sourceId");
        ci.c.r(scopeProvider, "scopeProvider");
        ci.c.r(sourceStore, "store");
        ci.c.r(sourceEventEmitter, "eventEmitter");
        ci.c.r(playbackEngine, "exoPlayer");
        ci.c.r(segmentTimeline, "schedule");

        this.sourceId = sourceId;
        this.store = sourceStore;
        this.eventEmitter = sourceEventEmitter;
        this.exoPlayer = playbackEngine;
        this.schedule = segmentTimeline;
        this.processedEntries = new HashSet<>();
        this.scope = scopeProvider.createScope(null);

        ck.g_2 flow = qg.b_2.E(sourceStore.getSourceState().windowInfo.getFlow());

        // This handler escapes to the collector during construction, so processedEntries and scope
        // are assigned before this call.
        qg.b_2.Y(
            qg.b_2.d0(
            new HlsSourceStateCollector(this), flow),
            this.scope);
    }

    @Override
    public final void dispose() {
        ci.c.m(scope, null);
    }
}
