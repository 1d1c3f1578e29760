package com.bitmovin.player.core.hls2;

import com.bitmovin.media3.common.MediaItem;
import com.bitmovin.media3.common.util.Assertions;
import com.bitmovin.media3.datasource.TransferListener;
import com.bitmovin.media3.exoplayer.analytics.PlayerId;
import com.bitmovin.media3.exoplayer.drm.DrmSessionEventListener;
import com.bitmovin.media3.exoplayer.drm.DrmSessionManager;
import com.bitmovin.media3.exoplayer.hls.HlsDataSourceFactory;
import com.bitmovin.media3.exoplayer.hls.HlsExtractorFactory;
import com.bitmovin.media3.exoplayer.hls.HlsMediaSource;
import com.bitmovin.media3.exoplayer.hls.playlist.FilteringHlsPlaylistParserFactory;
import com.bitmovin.media3.exoplayer.hls.playlist.HlsPlaylistParserFactory;
import com.bitmovin.media3.exoplayer.hls.playlist.HlsPlaylistTracker;
import com.bitmovin.media3.exoplayer.source.CompositeSequenceableLoaderFactory;
import com.bitmovin.media3.exoplayer.source.MediaPeriod;
import com.bitmovin.media3.exoplayer.source.MediaSource;
import com.bitmovin.media3.exoplayer.source.MediaSourceEventListener;
import com.bitmovin.media3.exoplayer.upstream.Allocator;
import com.bitmovin.media3.exoplayer.upstream.CmcdConfiguration;
import com.bitmovin.media3.exoplayer.upstream.LoadErrorHandlingPolicy;

import java.util.List;

/**
 * HLS media source whose periods are PlayerHlsMediaPeriod, so the per-track request typing
 * applies.
 */
public final class PlayerHlsMediaSource extends HlsMediaSource {

    /**
     * Factory that always wraps a RequestTypeDataSourceFactory, so created sources can tag
     * requests by type.
     */
    public static final class PlayerFactory extends Factory {
        public PlayerFactory(RequestTypeDataSourceFactory requestTypeDataSourceFactory) {
            super(requestTypeDataSourceFactory);
        }

        @Override
        public final HlsMediaSource b(MediaItem mediaItem) {
            HlsPlaylistParserFactory hlsPlaylistParserFactory;
            MediaItem.LocalConfiguration localConfiguration = mediaItem.s;
            // A media item without local configuration cannot be played, so this fails at once.
            if (localConfiguration == null) {
                throw new IllegalStateException("Required value was null.".toString());
            }
            List streamKeys = localConfiguration.t0;
            ci.c.q(streamKeys, "streamKeys");
            // Filtering is applied only when stream keys are present; an empty list keeps the
            // plain parser factory.
            if (streamKeys.isEmpty()) {
                hlsPlaylistParserFactory = this.c_3;
            } else {
                hlsPlaylistParserFactory = new FilteringHlsPlaylistParserFactory(this.c_3, streamKeys);
            }
            ci.c.q(hlsPlaylistParserFactory, "let(...)");
            CmcdConfiguration.Factory factory = this.f;
            // CMCD is optional, and a missing factory leaves the configuration null.
            CmcdConfiguration cmcdConfigurationA = factory != null ? factory.a() : null;
            HlsDataSourceFactory hlsDataSourceFactory = this.a;
            ci.c.q(hlsDataSourceFactory, "hlsDataSourceFactory");
            HlsExtractorFactory hlsExtractorFactory = this.b;
            ci.c.q(hlsExtractorFactory, "extractorFactory");
            CompositeSequenceableLoaderFactory compositeSequenceableLoaderFactory = this.e;
            ci.c.q(compositeSequenceableLoaderFactory, "compositeSequenceableLoaderFactory");
            DrmSessionManager drmSessionManagerA = this.g.a(mediaItem);
            ci.c.q(drmSessionManagerA, "get(...)");
            LoadErrorHandlingPolicy loadErrorHandlingPolicy = this.h;
            ci.c.q(loadErrorHandlingPolicy, "loadErrorHandlingPolicy");
            // The tracker loads playlists through the same data source factory, using the parser
            // factory chosen above.
            HlsPlaylistTracker hlsPlaylistTrackerA = this.d.a(hlsDataSourceFactory, this.h, hlsPlaylistParserFactory);
            ci.c.q(hlsPlaylistTrackerA, "createTracker(...)");
            return new PlayerHlsMediaSource(mediaItem, hlsDataSourceFactory, hlsExtractorFactory, compositeSequenceableLoaderFactory, cmcdConfigurationA, drmSessionManagerA, loadErrorHandlingPolicy, hlsPlaylistTrackerA, this.k, this.i, this.j);
        }
    }

    /**
     * Passes nulls to every parent field, so this instance cannot create periods.
     */
    protected PlayerHlsMediaSource() {
        super(null, null, null, null, null, null, null, null, 0L, false, 0);
    }

    public PlayerHlsMediaSource(MediaItem mediaItem, HlsDataSourceFactory hlsDataSourceFactory, HlsExtractorFactory hlsExtractorFactory, CompositeSequenceableLoaderFactory compositeSequenceableLoaderFactory, CmcdConfiguration cmcdConfiguration, DrmSessionManager drmSessionManager, LoadErrorHandlingPolicy loadErrorHandlingPolicy, HlsPlaylistTracker hlsPlaylistTracker, long j, boolean z, int i) {
        super(mediaItem, hlsDataSourceFactory, hlsExtractorFactory, compositeSequenceableLoaderFactory, cmcdConfiguration, drmSessionManager, loadErrorHandlingPolicy, hlsPlaylistTracker, j, z, i);
    }

    @Override
    public final MediaPeriod t(MediaSource.MediaPeriodId mediaPeriodId, Allocator allocator, long j) {
        ci.c.r(allocator, "allocator");
        MediaSourceEventListener.EventDispatcher eventDispatcherU = U(mediaPeriodId);
        DrmSessionEventListener.EventDispatcher eventDispatcherT = T(mediaPeriodId);
        HlsExtractorFactory hlsExtractorFactory = this.w0;
        ci.c.q(hlsExtractorFactory, "extractorFactory");
        HlsPlaylistTracker hlsPlaylistTracker = G0;
        ci.c.q(hlsPlaylistTracker, "playlistTracker");
        HlsDataSourceFactory hlsDataSourceFactory = this.y0;
        ci.c.q(hlsDataSourceFactory, "dataSourceFactory");
        TransferListener transferListener = L0;
        CmcdConfiguration cmcdConfiguration = A0;
        DrmSessionManager drmSessionManager = B0;
        ci.c.q(drmSessionManager, "drmSessionManager");
        LoadErrorHandlingPolicy loadErrorHandlingPolicy = C0;
        ci.c.q(loadErrorHandlingPolicy, "loadErrorHandlingPolicy");
        CompositeSequenceableLoaderFactory compositeSequenceableLoaderFactory = this.z0;
        ci.c.q(compositeSequenceableLoaderFactory, "compositeSequenceableLoaderFactory");
        boolean z = D0;
        PlayerId playerId = this.v0;
        // The player id must already be set, which happens once the source is prepared; otherwise
        // the assertion fails.
        Assertions.h(playerId);
        return new PlayerHlsMediaPeriod(hlsExtractorFactory, hlsPlaylistTracker, hlsDataSourceFactory, transferListener, cmcdConfiguration, drmSessionManager, eventDispatcherT, loadErrorHandlingPolicy, eventDispatcherU, allocator, compositeSequenceableLoaderFactory, z, E0, F0, playerId, J0);
    }
}
