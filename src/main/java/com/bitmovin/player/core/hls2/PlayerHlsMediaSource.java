/*
 * Creates HLS media sources and periods wired to the player's subclasses, so that chunks end up
 * loading through PlayerHlsMediaPeriod and its sample stream wrappers. PlayerFactory takes a
 * RequestTypeDataSourceFactory and, for each media item, builds a playlist tracker and CMCD
 * settings. It hands these, with its other settings, to a new PlayerHlsMediaSource. That source's
 * createPeriod gathers its stored dependencies, fresh event dispatchers for the period id and the
 * player id, and builds a PlayerHlsMediaPeriod from them. Control thus runs from factory to source
 * to period to sample stream wrapper.
 */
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

public final class PlayerHlsMediaSource extends HlsMediaSource {

    /**
     * The RequestTypeDataSourceFactory is handed to the parent Factory, so the data sources this
     * factory passes on can report an HTTP request type.
     */
    public static final class PlayerFactory extends Factory {
        public PlayerFactory(RequestTypeDataSourceFactory requestTypeDataSourceFactory) {
            super(requestTypeDataSourceFactory);
        }

        @Override
        public final HlsMediaSource createMediaSource(MediaItem mediaItem) {
            HlsPlaylistParserFactory hlsPlaylistParserFactory;
            MediaItem.LocalConfiguration localConfiguration = mediaItem.localConfiguration;
            // A media item without local configuration fails with IllegalStateException before any
            // dependency is built.
            if (localConfiguration == null) {
                throw new IllegalStateException("Required value was null.".toString());
            }
            List streamKeys = localConfiguration.streamKeys;
            ci.c.q(streamKeys, "streamKeys");
            // With no stream keys the configured parser factory is used as is. Otherwise
            // FilteringHlsPlaylistParserFactory wraps it, so parsed multivariant playlists keep
            // only the entries named by the keys.
            if (streamKeys.isEmpty()) {
                hlsPlaylistParserFactory = this.playlistParserFactory;
            } else {
                hlsPlaylistParserFactory = new FilteringHlsPlaylistParserFactory(this.playlistParserFactory, streamKeys);
            }
            ci.c.q(hlsPlaylistParserFactory, "let(...)");
            CmcdConfiguration.Factory factory = this.cmcdConfigurationFactory;
            // Without a CMCD factory this stays null, and that null goes to both the tracker and
            // the new source.
            CmcdConfiguration cmcdConfigurationA = factory != null ? factory.createCmcdConfiguration(mediaItem) : null;
            HlsDataSourceFactory hlsDataSourceFactory = this.hlsDataSourceFactory;
            ci.c.q(hlsDataSourceFactory, "hlsDataSourceFactory");
            HlsExtractorFactory hlsExtractorFactory = this.extractorFactory;
            ci.c.q(hlsExtractorFactory, "extractorFactory");
            CompositeSequenceableLoaderFactory compositeSequenceableLoaderFactory = this.compositeSequenceableLoaderFactory;
            ci.c.q(compositeSequenceableLoaderFactory, "compositeSequenceableLoaderFactory");
            // The DRM session manager is looked up per media item, so different items can get
            // different managers.
            DrmSessionManager drmSessionManagerA = this.drmSessionManagerProvider.get(mediaItem);
            ci.c.q(drmSessionManagerA, "get(...)");
            LoadErrorHandlingPolicy loadErrorHandlingPolicy = this.loadErrorHandlingPolicy;
            ci.c.q(loadErrorHandlingPolicy, "loadErrorHandlingPolicy");
            // The tracker is given the same data source factory as the source, so playlist
            // requests also pass through RequestTypeDataSourceFactory, where data types it does
            // not list are reported as Unknown.
            HlsPlaylistTracker hlsPlaylistTrackerA = this.playlistTrackerFactory.createTracker(hlsDataSourceFactory, this.loadErrorHandlingPolicy, hlsPlaylistParserFactory, cmcdConfigurationA);
            ci.c.q(hlsPlaylistTrackerA, "createTracker(...)");
            // The offset, chunkless-preparation flag, metadata type, session-key flag and
            // timestamp timeout are primitives copied at this call, so later changes to the
            // factory do not reach a source already created.
            return new PlayerHlsMediaSource(mediaItem, hlsDataSourceFactory, hlsExtractorFactory, compositeSequenceableLoaderFactory, cmcdConfigurationA, drmSessionManagerA, loadErrorHandlingPolicy, hlsPlaylistTrackerA, this.elapsedRealTimeOffsetMs, this.allowChunklessPreparation, this.metadataType, this.useSessionKeys, this.timestampAdjusterInitializationTimeoutMs);
        }
    }

    /**
     * Passes null for every dependency and zero or false for every setting.
     */
    protected PlayerHlsMediaSource() {
        super(null, null, null, null, null, null, null, null, 0L, false, 0, false, 0L);
    }

    public PlayerHlsMediaSource(MediaItem mediaItem, HlsDataSourceFactory hlsDataSourceFactory, HlsExtractorFactory hlsExtractorFactory, CompositeSequenceableLoaderFactory compositeSequenceableLoaderFactory, CmcdConfiguration cmcdConfiguration, DrmSessionManager drmSessionManager, LoadErrorHandlingPolicy loadErrorHandlingPolicy, HlsPlaylistTracker hlsPlaylistTracker, long j, boolean z, int i, boolean useSessionKeys, long timestampAdjusterInitializationTimeoutMs) {
        super(mediaItem, hlsDataSourceFactory, hlsExtractorFactory, compositeSequenceableLoaderFactory, cmcdConfiguration, drmSessionManager, loadErrorHandlingPolicy, hlsPlaylistTracker, j, z, i, useSessionKeys, timestampAdjusterInitializationTimeoutMs);
    }

    /**
     * Builds a new period on each call. The event dispatchers are created for this period id,
     * while the extractor factory, tracker, data source factory, DRM manager, error policy and
     * loader factory are the same objects for every period of this source.
     */
    @Override
    public final MediaPeriod createPeriod(MediaSource.MediaPeriodId mediaPeriodId, Allocator allocator, long j) {
        ci.c.r(allocator, "allocator");
        MediaSourceEventListener.EventDispatcher eventDispatcherU = createEventDispatcher(mediaPeriodId);
        DrmSessionEventListener.EventDispatcher eventDispatcherT = createDrmEventDispatcher(mediaPeriodId);
        HlsExtractorFactory hlsExtractorFactory = this.extractorFactory;
        ci.c.q(hlsExtractorFactory, "extractorFactory");
        HlsPlaylistTracker hlsPlaylistTracker = playlistTracker;
        ci.c.q(hlsPlaylistTracker, "playlistTracker");
        HlsDataSourceFactory hlsDataSourceFactory = this.dataSourceFactory;
        ci.c.q(hlsDataSourceFactory, "dataSourceFactory");
        TransferListener transferListener = mediaTransferListener;
        CmcdConfiguration cmcdConfiguration = this.cmcdConfiguration;
        DrmSessionManager drmSessionManager = this.drmSessionManager;
        ci.c.q(drmSessionManager, "drmSessionManager");
        LoadErrorHandlingPolicy loadErrorHandlingPolicy = this.loadErrorHandlingPolicy;
        ci.c.q(loadErrorHandlingPolicy, "loadErrorHandlingPolicy");
        CompositeSequenceableLoaderFactory compositeSequenceableLoaderFactory = this.compositeSequenceableLoaderFactory;
        ci.c.q(compositeSequenceableLoaderFactory, "compositeSequenceableLoaderFactory");
        boolean z = allowChunklessPreparation;
        PlayerId playerId = getPlayerId();
        // checkStateNotNull throws IllegalStateException while the source has no player id, so a
        // period can only be created once a player id is set.
        Assertions.checkStateNotNull(playerId);
        // Argument order follows the period constructor: the DRM dispatcher goes before the error
        // policy and the media dispatcher after it, while metadataType and useSessionKeys fill the
        // int and second boolean slots.
        return new PlayerHlsMediaPeriod(hlsExtractorFactory, hlsPlaylistTracker, hlsDataSourceFactory, transferListener, cmcdConfiguration, drmSessionManager, eventDispatcherT, loadErrorHandlingPolicy, eventDispatcherU, allocator, compositeSequenceableLoaderFactory, z, metadataType, useSessionKeys, playerId, timestampAdjusterInitializationTimeoutMs);
    }
}
