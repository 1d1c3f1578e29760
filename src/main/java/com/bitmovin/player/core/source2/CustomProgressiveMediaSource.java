/*
 * Builds progressive media sources whose periods filter load errors and can report to a shared
 * loader factory. The nested factory's createMediaSource makes each source and copies its loader
 * factory onto it. Each createPeriod then builds an error-filtering progressive period from the
 * source's data source, extractor, DRM and error settings, and copies the same loader factory onto
 * the period, which hands itself to it after track selection. A loader factory set on the builder
 * after a source is made does not reach that source, and one set on a source reaches only periods
 * created after that.
 */
package com.bitmovin.player.core.source2;

import android.net.Uri;

import com.bitmovin.media3.common.C;
import com.bitmovin.media3.common.MediaItem;
import com.bitmovin.media3.common.util.Assertions;
import com.bitmovin.media3.datasource.DataSource;
import com.bitmovin.media3.datasource.TransferListener;
import com.bitmovin.media3.exoplayer.analytics.PlayerId;
import com.bitmovin.media3.exoplayer.drm.DrmSessionEventListener;
import com.bitmovin.media3.exoplayer.drm.DrmSessionManager;
import com.bitmovin.media3.exoplayer.source.CompositeSequenceableLoaderFactory;
import com.bitmovin.media3.exoplayer.source.MediaPeriod;
import com.bitmovin.media3.exoplayer.source.MediaSource;
import com.bitmovin.media3.exoplayer.source.MediaSourceEventListener;
import com.bitmovin.media3.exoplayer.source.ProgressiveMediaExtractor;
import com.bitmovin.media3.exoplayer.source.ProgressiveMediaSource;
import com.bitmovin.media3.exoplayer.upstream.Allocator;
import com.bitmovin.media3.exoplayer.upstream.LoadErrorHandlingPolicy;
import com.bitmovin.media3.extractor.DefaultExtractorsFactory;

import com.bitmovin.player.api.network.HttpRequestType;

import com.bitmovin.player.core.network.TypedDataSourceFactory;

public final class CustomProgressiveMediaSource extends ProgressiveMediaSource {
    /** Handed to each period; null leaves the periods' loaders to the player alone. */
    public CompositeSequenceableLoaderFactory compositeSequenceableLoaderFactory;

    @Override
    public MediaPeriod createPeriod(MediaSource.MediaPeriodId id, Allocator allocator, long startPositionUs) {
        DataSource createdDataSource;
        DataSource.Factory dataSourceFactory = this.dataSourceFactory;
        // A typed factory is asked for a data source tagged as a progressive media request; any
        // other factory gives its default data source.
        if (dataSourceFactory instanceof TypedDataSourceFactory) {
            createdDataSource = ((TypedDataSourceFactory) dataSourceFactory).createDataSourceFor(HttpRequestType.MediaProgressive);
        } else {
            createdDataSource = dataSourceFactory.createDataSource();
        }
        DataSource dataSource = createdDataSource;
        TransferListener transferListener = this.transferListener;
        // The transfer listener comes from preparing the source and may be null, in which case no
        // transfer listener is attached.
        if (transferListener != null) {
            dataSource.addTransferListener(transferListener);
        }
        MediaItem.LocalConfiguration localConfiguration = getLocalConfiguration();
        Uri uri = localConfiguration.uri;
        PlayerId playerId = getPlayerId();
        // Creating a period needs the player id, which is set when the source is prepared; without
        // it this check throws IllegalStateException.
        Assertions.checkStateNotNull(playerId);
        ProgressiveMediaExtractor extractor = this.progressiveMediaExtractorFactory.createProgressiveMediaExtractor(playerId);
        DrmSessionManager drmSessionManager = this.drmSessionManager;
        DrmSessionEventListener.EventDispatcher drmEventDispatcher = createDrmEventDispatcher(id);
        LoadErrorHandlingPolicy loadErrorHandlingPolicy = this.loadableLoadErrorHandlingPolicy;
        MediaSourceEventListener.EventDispatcher mediaSourceEventDispatcher = createEventDispatcher(id);
        String customCacheKey = localConfiguration.customCacheKey;
        int continueLoadingCheckIntervalBytes = this.continueLoadingCheckIntervalBytes;
        // The source itself is passed as the period's listener, so the period reports duration and
        // seekability back to this source.
        ErrorFilteringProgressivePeriod errorFilteringProgressivePeriod = new ErrorFilteringProgressivePeriod(
                uri,
                dataSource,
                extractor,
                drmSessionManager,
                drmEventDispatcher,
                loadErrorHandlingPolicy,
                mediaSourceEventDispatcher,
                this,
                allocator,
                customCacheKey,
                continueLoadingCheckIntervalBytes
        );
        // Copied per period, so a period uses the loader factory that was in effect when it was
        // created, and that is the one it calls in selectTracks.
        errorFilteringProgressivePeriod.compositeSequenceableLoaderFactory = this.compositeSequenceableLoaderFactory;
        return errorFilteringProgressivePeriod;
    }

    CustomProgressiveMediaSource(MediaItem mediaItem, DataSource.Factory dataSourceFactory,
                                 ProgressiveMediaExtractor.Factory progressiveMediaExtractorFactory,
                                 DrmSessionManager drmSessionManager, LoadErrorHandlingPolicy loadErrorHandlingPolicy,
                                 int continueLoadingCheckIntervalBytes) {
        super(mediaItem, dataSourceFactory, progressiveMediaExtractorFactory, drmSessionManager,
                loadErrorHandlingPolicy, continueLoadingCheckIntervalBytes, C.INDEX_UNSET, null, null);
    }

    protected CustomProgressiveMediaSource() {
        super(null, null, null, null, null, 0, C.INDEX_UNSET, null, null);
    }

    public static final class ProgressiveFactory extends Factory {
        public CompositeSequenceableLoaderFactory compositeSequenceableLoaderFactory;

        public ProgressiveFactory(DataSource.Factory dataSourceFactory) {
            // Uses the default extractor set, so the container format is detected from the stream
            // among the formats that set covers.
            super(dataSourceFactory, new DefaultExtractorsFactory());
        }

        @Override
        public ProgressiveMediaSource createMediaSource(MediaItem mediaItem) {
            // The DRM session manager is looked up per media item, while the other settings are
            // taken from this builder as they stand at this call.
            ProgressiveMediaSource progressiveMediaSource = new CustomProgressiveMediaSource(
                    mediaItem,
                    this.dataSourceFactory,
                    this.progressiveMediaExtractorFactory,
                    drmSessionManagerProvider.get(mediaItem),
                    this.loadErrorHandlingPolicy,
                    this.continueLoadingCheckIntervalBytes
            );
            ((CustomProgressiveMediaSource) progressiveMediaSource).compositeSequenceableLoaderFactory = this.compositeSequenceableLoaderFactory;
            return progressiveMediaSource;
        }
    }
}
