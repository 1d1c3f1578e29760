package player.hls;

import com.bitmovin.media3.datasource.DataSource;
import com.bitmovin.media3.exoplayer.hls.DefaultHlsDataSourceFactory;
import com.bitmovin.media3.exoplayer.hls.HlsDataSourceFactory;
import com.bitmovin.media3.exoplayer.hls.playlist.DefaultHlsPlaylistTracker;
import com.bitmovin.media3.exoplayer.hls.playlist.HlsPlaylistParserFactory;
import com.bitmovin.media3.exoplayer.hls.playlist.HlsPlaylistTracker;
import com.bitmovin.media3.exoplayer.upstream.CmcdConfiguration;
import com.bitmovin.media3.exoplayer.upstream.LoadErrorHandlingPolicy;
import com.bitmovin.player.core.datasource.DataSourceFactoryHolder;

import kotlin.jvm.internal.Intrinsics;

public final class FactoryHolderAdapter implements HlsPlaylistTracker.Factory {

    public final DataSourceFactoryHolder factoryHolder;

    public FactoryHolderAdapter(DataSourceFactoryHolder factoryHolder) {
        this.factoryHolder = factoryHolder;
    }

    @Override // com.bitmovin.media3.exoplayer.hls.playlist.HlsPlaylistTracker.Factory
    public final HlsPlaylistTracker createTracker(HlsDataSourceFactory dataSourceFactory, LoadErrorHandlingPolicy loadErrorHandlingPolicy, HlsPlaylistParserFactory playlistParserFactory, CmcdConfiguration cmcdConfiguration) {
        DataSourceFactoryHolder factoryHolder = this.factoryHolder;
        DefaultHlsDataSourceFactory primaryFactory = new DefaultHlsDataSourceFactory(factoryHolder.manifestDataSourceFactory);
        DataSource.Factory secondaryDataSourceFactory = factoryHolder.variantDataSourceFactory;
        // The variant factory must be set before a tracker is created; a null here throws
        // NullPointerException at creation time.
        Intrinsics.checkNotNull(secondaryDataSourceFactory);
        // The multivariant playlist loads through the manifest factory. media3's tracker (a final
        // class) loads the media playlists through that same factory, so the variant factory
        // cannot be handed to it.
        return new DefaultHlsPlaylistTracker(primaryFactory, loadErrorHandlingPolicy, playlistParserFactory, cmcdConfiguration);
    }
}
