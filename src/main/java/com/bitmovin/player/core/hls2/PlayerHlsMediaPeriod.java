/*
 * Builds each HLS sample stream wrapper of a period so that its chunk requests carry a data type
 * derived from the wrapper's track type, and so that its load errors go through
 * PlayerSampleStreamWrapper. The constructor forwards every argument to HlsMediaPeriod unchanged.
 * The buildSampleStreamWrapper override reads the period's inherited state (extractor factory,
 * playlist tracker, data source factory, transfer listener, timestamp adjusters, CMCD settings).
 * From that state it assembles an HlsChunkSource whose data sources come through a
 * RemappingDataSourceFactory, and it returns a PlayerSampleStreamWrapper around that chunk source.
 */
package com.bitmovin.player.core.hls2;

import android.net.Uri;

import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.datasource.TransferListener;
import com.bitmovin.media3.exoplayer.analytics.PlayerId;
import com.bitmovin.media3.exoplayer.drm.DrmSessionEventListener;
import com.bitmovin.media3.exoplayer.drm.DrmSessionManager;
import com.bitmovin.media3.exoplayer.hls.HlsChunkSource;
import com.bitmovin.media3.exoplayer.hls.HlsDataSourceFactory;
import com.bitmovin.media3.exoplayer.hls.HlsExtractorFactory;
import com.bitmovin.media3.exoplayer.hls.HlsMediaPeriod;
import com.bitmovin.media3.exoplayer.hls.HlsSampleStreamWrapper;
import com.bitmovin.media3.exoplayer.hls.TimestampAdjusterProvider;
import com.bitmovin.media3.exoplayer.hls.playlist.HlsPlaylistTracker;
import com.bitmovin.media3.exoplayer.source.CompositeSequenceableLoaderFactory;
import com.bitmovin.media3.exoplayer.source.MediaSourceEventListener;
import com.bitmovin.media3.exoplayer.upstream.Allocator;
import com.bitmovin.media3.exoplayer.upstream.CmcdConfiguration;
import com.bitmovin.media3.exoplayer.upstream.LoadErrorHandlingPolicy;

import java.util.List;
import java.util.Map;

public final class PlayerHlsMediaPeriod extends HlsMediaPeriod {

    public PlayerHlsMediaPeriod(HlsExtractorFactory hlsExtractorFactory, HlsPlaylistTracker hlsPlaylistTracker, HlsDataSourceFactory hlsDataSourceFactory, TransferListener transferListener, CmcdConfiguration cmcdConfiguration, DrmSessionManager drmSessionManager, DrmSessionEventListener.EventDispatcher eventDispatcher, LoadErrorHandlingPolicy loadErrorHandlingPolicy, MediaSourceEventListener.EventDispatcher eventDispatcher2, Allocator allocator, CompositeSequenceableLoaderFactory compositeSequenceableLoaderFactory, boolean z, int i, boolean z2, PlayerId playerId, long j) {
        super(hlsExtractorFactory, hlsPlaylistTracker, hlsDataSourceFactory, transferListener, cmcdConfiguration, drmSessionManager, eventDispatcher, loadErrorHandlingPolicy, eventDispatcher2, allocator, compositeSequenceableLoaderFactory, z, i, z2, playerId, j);
        ci.c.r(allocator, "allocator");
    }

    /**
     * The int i is the track type that selects the request data type below, while playlistUrls and
     * playlistFormats go straight into the chunk source.
     */
    @Override
    public final HlsSampleStreamWrapper buildSampleStreamWrapper(String uid, int i, Uri[] playlistUrls, Format[] playlistFormats, Format format, List list, Map overridingDrmInitData, long j) {
        ci.c.r(uid, "uid");
        ci.c.r(playlistUrls, "playlistUrls");
        ci.c.r(playlistFormats, "playlistFormats");
        ci.c.r(overridingDrmInitData, "overridingDrmInitData");
        HlsExtractorFactory hlsExtractorFactory = this.extractorFactory;
        HlsPlaylistTracker hlsPlaylistTracker = this.playlistTracker;
        // Data type used for this wrapper's chunk requests, chosen by track type
        int i2 = i != 0 ? i != 1 ? i != 3 ? 1 : 10003 : 10002 : 10001;
        HlsDataSourceFactory hlsDataSourceFactory = dataSourceFactory;
        ci.c.q(hlsDataSourceFactory, "dataSourceFactory");
        // A new remapping factory is made per wrapper, so each wrapper gets its own replacement
        // type while the shared delegate is left as it is. Because only data type 1 is replaced,
        // the fallback value 1 leaves requests unchanged.
        HlsDataSourceFactory remappingDataSourceFactory = new RemappingDataSourceFactory(i2, hlsDataSourceFactory);
        TransferListener transferListener = this.mediaTransferListener;
        TimestampAdjusterProvider timestampAdjusterProvider = this.timestampAdjusterProvider;
        long j2 = timestampAdjusterInitializationTimeoutMs;
        PlayerId playerId = this.playerId;
        CmcdConfiguration cmcdConfiguration = this.cmcdConfiguration;
        HlsChunkSource hlsChunkSource = new HlsChunkSource(hlsExtractorFactory, hlsPlaylistTracker, playlistUrls, playlistFormats, remappingDataSourceFactory, transferListener, timestampAdjusterProvider, j2, list, playerId, cmcdConfiguration);
        // Returning the player's subclass is what routes chunk load errors to its onLoadError
        // override. The callback, allocator, DRM objects, dispatchers and metadata type come from
        // the period's inherited fields, and j is passed through as given.
        return new PlayerSampleStreamWrapper(uid, i, sampleStreamWrapperCallback, hlsChunkSource, overridingDrmInitData, allocator, j, format, drmSessionManager, drmEventDispatcher, loadErrorHandlingPolicy, eventDispatcher, metadataType);
    }
}
