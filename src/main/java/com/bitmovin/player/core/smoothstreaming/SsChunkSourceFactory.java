/*
 * Creates the chunk sources that fetch Smooth Streaming fragments. Each request goes unchanged to
 * media3's DefaultSsChunkSource.Factory, which is built over the given data source factory. One
 * wrapped factory serves every chunk source this object creates.
 */
package com.bitmovin.player.core.smoothstreaming;

import com.bitmovin.media3.datasource.DataSource;
import com.bitmovin.media3.datasource.TransferListener;
import com.bitmovin.media3.exoplayer.smoothstreaming.DefaultSsChunkSource;
import com.bitmovin.media3.exoplayer.smoothstreaming.SsChunkSource;
import com.bitmovin.media3.exoplayer.smoothstreaming.manifest.SsManifest;
import com.bitmovin.media3.exoplayer.trackselection.ExoTrackSelection;
import com.bitmovin.media3.exoplayer.upstream.CmcdConfiguration;
import com.bitmovin.media3.exoplayer.upstream.LoaderErrorThrower;

/** Smooth Streaming chunk sources over the player's data factory: media3's own. */
public final class SsChunkSourceFactory implements SsChunkSource.Factory {
    private final DefaultSsChunkSource.Factory factory;

    public SsChunkSourceFactory(DataSource.Factory dataSourceFactory) {
        this.factory = new DefaultSsChunkSource.Factory(dataSourceFactory);
    }

    @Override
    public SsChunkSource createChunkSource(LoaderErrorThrower manifestLoaderErrorThrower, SsManifest manifest, int streamElementIndex, ExoTrackSelection trackSelection, TransferListener transferListener, CmcdConfiguration cmcdConfiguration) {
        // Every argument, including the transfer listener and the CMCD configuration, goes through
        // as is. Nothing is added or changed here.
        return factory.createChunkSource(manifestLoaderErrorThrower, manifest, streamElementIndex, trackSelection, transferListener, cmcdConfiguration);
    }
}
