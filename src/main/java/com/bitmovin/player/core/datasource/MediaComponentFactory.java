package com.bitmovin.player.core.datasource;

import com.bitmovin.media3.exoplayer.dash.DashMediaSource;
import com.bitmovin.media3.exoplayer.hls.HlsMediaSource;
import com.bitmovin.media3.exoplayer.smoothstreaming.SsMediaSource;
import com.bitmovin.media3.exoplayer.source.ProgressiveMediaSource;

/**
 * Creates the per-format media source factories, each one bound to the given data source factory
 * holder: createSourceFactory for progressive media, createSubtitleFactory for DASH,
 * createCueFactory for Smooth Streaming and createChunkFactory for HLS.
 */
public interface MediaComponentFactory {
    ProgressiveMediaSource.Factory createSourceFactory(DataSourceFactoryHolder dataSourceFactory);

    DashMediaSource.Factory createSubtitleFactory(DataSourceFactoryHolder dataSourceFactory);

    SsMediaSource.Factory createCueFactory(DataSourceFactoryHolder dataSourceFactory);

    HlsMediaSource.Factory createChunkFactory(DataSourceFactoryHolder dataSourceFactory);
}
