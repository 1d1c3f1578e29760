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
 * Watches this source's window information and hands each new media playlist to a handler job
 * (daterangejobs.PlaylistStateHandler). The set records ids already emitted.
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
        // The source's window information (each new timeline of the source, and so each playlist
        // update) is collected on this scope until dispose cancels it.
        ck.g_2 playlistFlow = qg.b_2.E(store.getSourceState().windowInfo.getFlow());
        qg.b_2.Y(qg.b_2.d0(new daterangejobs.PlaylistStateHandler(this), playlistFlow), scope);
    }

    @Override
    public final void dispose() {
        // Cancels the scope first, so no handler is still adding ids when the set is cleared.
        ci.c.m(scope, null);
        emittedDateRangeIds.clear();
    }
}
