/*
 * Builds media3 DefaultDashChunkSource instances whose data source is chosen by track type, so
 * segment requests can be tagged as audio, video or subtitle HTTP requests. The nested factory is
 * the chunk source factory handed to PlayerDashMediaSource's factory. It picks the data source,
 * attaches the transfer listener, and constructs the chunk source with one segment per load. The
 * chunk source class adds no behaviour to the superclass apart from its argument checks.
 */
package com.bitmovin.player.core.dash;

import ci.Intrinsics;

import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.datasource.DataSource;
import com.bitmovin.media3.datasource.TransferListener;
import com.bitmovin.media3.exoplayer.analytics.PlayerId;
import com.bitmovin.media3.exoplayer.dash.BaseUrlExclusionList;
import com.bitmovin.media3.exoplayer.dash.DashChunkSource;
import com.bitmovin.media3.exoplayer.dash.DefaultDashChunkSource;
import com.bitmovin.media3.exoplayer.dash.PlayerEmsgHandler;
import com.bitmovin.media3.exoplayer.dash.manifest.DashManifest;
import com.bitmovin.media3.exoplayer.source.chunk.BundledChunkExtractor;
import com.bitmovin.media3.exoplayer.source.chunk.ChunkExtractor;
import com.bitmovin.media3.exoplayer.trackselection.ExoTrackSelection;
import com.bitmovin.media3.exoplayer.upstream.CmcdConfiguration;
import com.bitmovin.media3.exoplayer.upstream.LoaderErrorThrower;
import com.bitmovin.player.api.network.HttpRequestType;
import com.bitmovin.player.core.network.TypedDataSourceFactory;

import java.util.List;

public final class TypedDashChunkSource extends DefaultDashChunkSource {

    public static final class TypedDashChunkSourceFactory implements DashChunkSource.Factory {
        public final DataSource.Factory dataSourceFactory;
        /**
         * Fixed to media3's bundled extractor factory and not configurable through the
         * constructor.
         */
        public final ChunkExtractor.Factory chunkExtractorFactory = BundledChunkExtractor.FACTORY;
        public final int maxSegmentsPerLoad;

        public TypedDashChunkSourceFactory(DataSource.Factory dataSourceFactory) {
            Intrinsics.r(dataSourceFactory, "dataSourceFactory");
            this.dataSourceFactory = dataSourceFactory;
            // Always 1, so each chunk load fetches a single segment.
            this.maxSegmentsPerLoad = 1;
        }

        @Override // com.bitmovin.media3.exoplayer.dash.DashChunkSource.Factory
        public final DashChunkSource createDashChunkSource(LoaderErrorThrower manifestLoaderErrorThrower, DashManifest manifest, BaseUrlExclusionList baseUrlExclusionList, int periodIndex, int[] adaptationSetIndices, ExoTrackSelection trackSelection, int trackType, long elapsedRealtimeOffset, boolean enableEventMessageTrack, List<Format> closedCaptionFormats, PlayerEmsgHandler.PlayerTrackEmsgHandler playerEmsgHandler, TransferListener transferListener, PlayerId playerId, CmcdConfiguration cmcdConfiguration) {
            DataSource dataSource;
            Intrinsics.r(manifestLoaderErrorThrower, "manifestLoaderErrorThrower");
            Intrinsics.r(manifest, "manifest");
            Intrinsics.r(baseUrlExclusionList, "baseUrlExclusionList");
            Intrinsics.r(adaptationSetIndices, "adaptationSetIndices");
            Intrinsics.r(playerId, "playerId");
            DataSource.Factory factory = this.dataSourceFactory;
            // Only a TypedDataSourceFactory can create a data source for a request type. Any other
            // factory gives a data source with no request type attached.
            if (factory instanceof TypedDataSourceFactory) {
                TypedDataSourceFactory typedDataSourceFactory = (TypedDataSourceFactory) factory;
                // Maps track types 1 to MediaAudio, 2 to MediaVideo and 3 to MediaSubtitles. Any
                // other value, such as 5 for metadata, maps to Unknown.
                dataSource = typedDataSourceFactory.createDataSourceFor(trackType != 1 ? trackType != 2 ? trackType != 3 ? HttpRequestType.Unknown : HttpRequestType.MediaSubtitles : HttpRequestType.MediaVideo : HttpRequestType.MediaAudio);
            } else {
                dataSource = factory.createDataSource();
                Intrinsics.o(dataSource);
            }
            // Each chunk source gets its own new data source, so the listener, when present, is
            // added to each one.
            if (transferListener != null) {
                dataSource.addTransferListener(transferListener);
            }
            // The same trackType used to pick the request type is passed on to the superclass.
            return new TypedDashChunkSource(this.chunkExtractorFactory, manifestLoaderErrorThrower, manifest, baseUrlExclusionList, periodIndex, adaptationSetIndices, trackSelection, trackType, dataSource, elapsedRealtimeOffset, this.maxSegmentsPerLoad, enableEventMessageTrack, closedCaptionFormats, playerEmsgHandler, playerId, cmcdConfiguration);
        }
    }

    public TypedDashChunkSource(ChunkExtractor.Factory chunkExtractorFactory, LoaderErrorThrower manifestLoaderErrorThrower, DashManifest manifest, BaseUrlExclusionList baseUrlExclusionList, int periodIndex, int[] adaptationSetIndices, ExoTrackSelection trackSelection, int trackType, DataSource dataSource, long elapsedRealtimeOffset, int maxSegmentsPerLoad, boolean enableEventMessageTrack, List<Format> closedCaptionFormats, PlayerEmsgHandler.PlayerTrackEmsgHandler playerEmsgHandler, PlayerId playerId, CmcdConfiguration cmcdConfiguration) {
        super(chunkExtractorFactory, manifestLoaderErrorThrower, manifest, baseUrlExclusionList, periodIndex, adaptationSetIndices, trackSelection, trackType, dataSource, elapsedRealtimeOffset, maxSegmentsPerLoad, enableEventMessageTrack, closedCaptionFormats, playerEmsgHandler, playerId, cmcdConfiguration);
        // These checks run only after the superclass constructor, which Java requires to come
        // first, so the superclass has already received the arguments.
        Intrinsics.r(chunkExtractorFactory, "chunkExtractorFactory");
        Intrinsics.r(manifestLoaderErrorThrower, "manifestLoaderErrorThrower");
        Intrinsics.r(manifest, "manifest");
        Intrinsics.r(baseUrlExclusionList, "baseUrlExclusionList");
        Intrinsics.r(adaptationSetIndices, "adaptationSetIndices");
        Intrinsics.r(dataSource, "dataSource");
        Intrinsics.r(playerId, "playerId");
    }
}
