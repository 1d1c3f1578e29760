/*
 * Creates a custom HLS playlist tracker whose two data source factories are built from the
 * factories held in a DataSourceFactoryHolder, each wrapped as an HLS data source factory. The
 * error policy, parser factory and CMCD settings passed to createTracker go to the tracker
 * unchanged.
 */
package player.hls;

import com.bitmovin.media3.datasource.DataSource;
import com.bitmovin.media3.exoplayer.hls.DefaultHlsDataSourceFactory;
import com.bitmovin.media3.exoplayer.hls.HlsDataSourceFactory;
import com.bitmovin.media3.exoplayer.hls.playlist.HlsPlaylistParserFactory;
import com.bitmovin.media3.exoplayer.hls.playlist.HlsPlaylistTracker;
import com.bitmovin.media3.exoplayer.upstream.CmcdConfiguration;
import com.bitmovin.media3.exoplayer.upstream.LoadErrorHandlingPolicy;
import com.bitmovin.player.core.datasource.DataSourceFactoryHolder;
import com.bitmovin.player.core.hlstracker.CustomHlsPlaylistTracker;

import kotlin.jvm.internal.Intrinsics;

public final class FactoryHolderAdapter implements HlsPlaylistTracker.Factory {

    /**
     * Its factories are read at each createTracker call, not at construction.
     */
    public final DataSourceFactoryHolder factoryHolder;

    public FactoryHolderAdapter(DataSourceFactoryHolder factoryHolder) {
        this.factoryHolder = factoryHolder;
    }

    @Override // com.bitmovin.media3.exoplayer.hls.playlist.HlsPlaylistTracker.Factory
    public final HlsPlaylistTracker createTracker(HlsDataSourceFactory dataSourceFactory, LoadErrorHandlingPolicy loadErrorHandlingPolicy, HlsPlaylistParserFactory playlistParserFactory, CmcdConfiguration cmcdConfiguration) {
        DataSourceFactoryHolder factoryHolder = this.factoryHolder;
        // The manifest factory becomes the tracker's first data source factory.
        DefaultHlsDataSourceFactory primaryFactory = new DefaultHlsDataSourceFactory(factoryHolder.manifestDataSourceFactory);
        DataSource.Factory secondaryDataSourceFactory = factoryHolder.variantDataSourceFactory;
        // The variant factory must be set before a tracker is created; a null here throws
        // NullPointerException at creation time.
        Intrinsics.checkNotNull(secondaryDataSourceFactory);
        // A new tracker and new wrappers are built on every call; nothing is cached.
        return new CustomHlsPlaylistTracker(primaryFactory, new DefaultHlsDataSourceFactory(secondaryDataSourceFactory), loadErrorHandlingPolicy, playlistParserFactory, cmcdConfiguration);
    }
}
