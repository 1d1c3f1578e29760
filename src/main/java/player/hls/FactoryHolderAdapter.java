package player.hls;

import com.bitmovin.media3.datasource.DataSource;
import com.bitmovin.media3.exoplayer.hls.DefaultHlsDataSourceFactory;
import com.bitmovin.media3.exoplayer.hls.HlsDataSourceFactory;
import com.bitmovin.media3.exoplayer.hls.playlist.HlsPlaylistParserFactory;
import com.bitmovin.media3.exoplayer.hls.playlist.HlsPlaylistTracker;
import com.bitmovin.media3.exoplayer.upstream.LoadErrorHandlingPolicy;

import kotlin.jvm.internal.Intrinsics;

public final class FactoryHolderAdapter implements HlsPlaylistTracker.Factory {

    public final com.bitmovin.player.core.l0.a_2 factoryHolder;

    public FactoryHolderAdapter(com.bitmovin.player.core.l0.a_2 factoryHolder) {
        this.factoryHolder = factoryHolder;
    }

    @Override // com.bitmovin.media3.exoplayer.hls.playlist.HlsPlaylistTracker.Factory
    public final HlsPlaylistTracker a(HlsDataSourceFactory dataSourceFactory, LoadErrorHandlingPolicy loadErrorHandlingPolicy, HlsPlaylistParserFactory playlistParserFactory) {
        com.bitmovin.player.core.l0.a_2 factoryHolder = this.factoryHolder;
        DefaultHlsDataSourceFactory primaryFactory = new DefaultHlsDataSourceFactory(factoryHolder.a);
        DataSource.Factory secondaryDataSourceFactory = factoryHolder.c_3;
        // c_3 must be set before a tracker is created; a null here throws NullPointerException at
        // creation time.
        Intrinsics.checkNotNull(secondaryDataSourceFactory);
        return new com.bitmovin.player.core.n0.a_2(primaryFactory, new DefaultHlsDataSourceFactory(secondaryDataSourceFactory), loadErrorHandlingPolicy, playlistParserFactory);
    }
}
