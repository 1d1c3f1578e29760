package com.bitmovin.player.core.hlstracker;

import android.net.Uri;

import com.bitmovin.media3.common.C;
import com.bitmovin.media3.exoplayer.hls.DefaultHlsDataSourceFactory;
import com.bitmovin.media3.exoplayer.hls.HlsDataSourceFactory;
import com.bitmovin.media3.exoplayer.hls.playlist.DefaultHlsPlaylistTracker;
import com.bitmovin.media3.exoplayer.hls.playlist.HlsPlaylistParserFactory;
import com.bitmovin.media3.exoplayer.upstream.CmcdConfiguration;
import com.bitmovin.media3.exoplayer.upstream.LoadErrorHandlingPolicy;
import com.bitmovin.media3.exoplayer.upstream.Loader;
import com.bitmovin.media3.exoplayer.upstream.ParsingLoadable;
import com.bitmovin.player.core.callbacks.HlsErrorUtils;

import java.io.IOException;
import java.util.List;

/**
 * HLS playlist tracker whose media playlists load through their own factory and whose playlist
 * loads end at once, as fatal, on errors that a retry cannot mend, whatever the retry policy says.
 */
public class CustomHlsPlaylistTracker extends DefaultHlsPlaylistTracker {
    /**
     * Media playlists load through this factory, which is kept separate from the one used for the
     * multivariant playlist passed to the parent.
     */
    public final HlsDataSourceFactory mediaDataSourceFactory;

    public CustomHlsPlaylistTracker(DefaultHlsDataSourceFactory defaultHlsDataSourceFactory, DefaultHlsDataSourceFactory defaultHlsDataSourceFactory2, LoadErrorHandlingPolicy loadErrorHandlingPolicy, HlsPlaylistParserFactory hlsPlaylistParserFactory, CmcdConfiguration cmcdConfiguration) {
        super(defaultHlsDataSourceFactory, loadErrorHandlingPolicy, hlsPlaylistParserFactory, cmcdConfiguration);
        this.mediaDataSourceFactory = defaultHlsDataSourceFactory2;
    }

    @Override // com.bitmovin.media3.exoplayer.hls.playlist.DefaultHlsPlaylistTracker
    public final void createBundles(List list) {
        for (int i = 0; i < list.size(); i++) {
            Uri uri = (Uri) list.get(i);
            this.playlistBundles.put(uri, new MediaPlaylistBundleImpl(uri, this.mediaDataSourceFactory));
        }
    }

    @Override // com.bitmovin.media3.exoplayer.hls.playlist.DefaultHlsPlaylistTracker
    public final Loader.LoadErrorAction onLoadError(ParsingLoadable parsingLoadable, long j, long j2, IOException iOException, int i) {
        // Errors that a retry cannot mend are fatal at once, in place of the parent's retry
        // handling.
        if (HlsErrorUtils.isNonRetryableError(iOException)) {
            return Loader.DONT_RETRY_FATAL;
        }
        return super.onLoadError(parsingLoadable, j, j2, iOException, i);
    }

    public class MediaPlaylistBundleImpl extends DefaultHlsPlaylistTracker.MediaPlaylistBundle {
        public MediaPlaylistBundleImpl(Uri uri, HlsDataSourceFactory hlsDataSourceFactory) {
            super(uri);
            // media3 1.8.0's bundle takes the tracker's factory; the media playlist loads through
            // the given one instead.
            this.mediaPlaylistDataSource = hlsDataSourceFactory.createDataSource(C.DATA_TYPE_MANIFEST);
        }

        @Override // com.bitmovin.media3.exoplayer.hls.playlist.DefaultHlsPlaylistTracker.MediaPlaylistBundle
        public final Loader.LoadErrorAction onLoadError(ParsingLoadable parsingLoadable, long j, long j2, IOException iOException, int i) {
            if (HlsErrorUtils.isNonRetryableError(iOException)) {
                return Loader.DONT_RETRY_FATAL;
            }
            return super.onLoadError(parsingLoadable, j, j2, iOException, i);
        }
    }
}
