/*
 * Callers use either name, but getDataSourceFactoryHolder only returns what createFactories
 * returns, so an implementer overrides createFactories alone.
 */
package com.bitmovin.player.core.datasource;

import com.bitmovin.player.core.source.PlaybackSource;

/**
 * Builds the manifest, data and variant data source factories of one source.
 */
public interface SourceFactoryProvider {
    DataSourceFactoryHolder createFactories(PlaybackSource playbackSource);

    /**
     * The name the media source factory calls {@link #createFactories} by.
     */
    default DataSourceFactoryHolder getDataSourceFactoryHolder(PlaybackSource playbackSource) {
        return createFactories(playbackSource);
    }
}
