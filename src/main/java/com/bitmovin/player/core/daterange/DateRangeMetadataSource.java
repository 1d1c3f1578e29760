package com.bitmovin.player.core.daterange;

import com.bitmovin.media3.exoplayer.hls.playlist.HlsMediaPlaylist;
import com.bitmovin.player.base.internal.Disposable;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.callbacks.DeficiencyService;
import com.bitmovin.player.core.events.SourceEventEmitter2;
import com.bitmovin.player.core.exoplayer.PlaybackEngine;
import com.bitmovin.player.core.state.SourceStore2;
import com.bitmovin.player.core.util.SegmentTimeline;

import java.util.LinkedHashSet;

import coroutines.b0_2;

/**
 * Watches this source's playlist state and hands each playlist to a handler job. The set records
 * ids already emitted.
 */
public final class DateRangeMetadataSource implements Disposable {
    public HlsMediaPlaylist playlist;
    public final String sourceId;
    public final SourceEventEmitter2 eventEmitter;
    public final PlaybackEngine exoPlayer;
    public final SegmentTimeline schedule;
    public final DateRangeParser metadataParser;
    public final DeficiencyService deficiencyService;
    public final b0_2 scope;
    public final LinkedHashSet emittedDateRangeIds;

    public DateRangeMetadataSource(String sourceId, ScopeProvider scopeProvider, SourceStore2 store,
            SourceEventEmitter2 eventEmitter, PlaybackEngine exoPlayer, SegmentTimeline schedule,
            DateRangeParser metadataParser, DeficiencyService deficiencyService) {
        this.sourceId = sourceId;
        this.eventEmitter = eventEmitter;
        this.exoPlayer = exoPlayer;
        this.schedule = schedule;
        this.metadataParser = metadataParser;
        this.deficiencyService = deficiencyService;
        scope = scopeProvider.createScope(null);
        emittedDateRangeIds = new LinkedHashSet<>();
        // Changes to the playlist are collected on this scope until dispose cancels it.
        ck.g_2 playlistFlow = qg.b_2.E(store.getState().playlist.asFlow());
        qg.b_2.Y(qg.b_2.d0(new daterangejobs.PlaylistStateHandler(this, null), playlistFlow), scope);
    }

    @Override
    public final void dispose() {
        // Cancels the scope first, so no handler is still adding ids when the set is cleared.
        ci.c.m(scope, null);
        emittedDateRangeIds.clear();
    }
}
