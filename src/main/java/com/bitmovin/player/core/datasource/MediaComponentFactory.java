package com.bitmovin.player.core.datasource;

import com.bitmovin.player.core.cues.CueMediaSource.CueFactoryBuilder;
import com.bitmovin.player.core.dash.PlayerDashMediaSource.PlayerDashMediaSourceFactory;
import com.bitmovin.player.core.hls2.PlayerHlsMediaSource.PlayerFactory;
import com.bitmovin.player.core.source2.CustomProgressiveMediaSource.ProgressiveFactory;

/**
 * Creates the per-format media source factories, each one bound to the given data source factory
 * holder.
 */
public interface MediaComponentFactory {
    ProgressiveFactory createSourceFactory(DataSourceFactoryHolder dataSourceFactory);

    PlayerDashMediaSourceFactory createSubtitleFactory(DataSourceFactoryHolder dataSourceFactory);

    CueFactoryBuilder createCueFactory(DataSourceFactoryHolder dataSourceFactory);

    PlayerFactory createChunkFactory(DataSourceFactoryHolder dataSourceFactory);
}
