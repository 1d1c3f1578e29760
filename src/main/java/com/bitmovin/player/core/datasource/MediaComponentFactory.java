package com.bitmovin.player.core.datasource;

import com.bitmovin.player.core.dash.PlayerDashMediaSource.PlayerDashMediaSourceFactory;
import com.bitmovin.player.core.hls2.PlayerHlsMediaSource.PlayerFactory;
import com.bitmovin.player.core.smoothstreaming.PlayerSsMediaSource;
import com.bitmovin.player.core.source2.CustomProgressiveMediaSource.ProgressiveFactory;

/**
 * Creates the per-format media source factories, each one bound to the given data source factory
 * holder: createSourceFactory for progressive media, createSubtitleFactory for DASH,
 * createCueFactory for Smooth Streaming and createChunkFactory for HLS.
 */
public interface MediaComponentFactory {
    ProgressiveFactory createSourceFactory(DataSourceFactoryHolder dataSourceFactory);

    PlayerDashMediaSourceFactory createSubtitleFactory(DataSourceFactoryHolder dataSourceFactory);

    PlayerSsMediaSource.Factory createCueFactory(DataSourceFactoryHolder dataSourceFactory);

    PlayerFactory createChunkFactory(DataSourceFactoryHolder dataSourceFactory);
}
