package com.bitmovin.player.core.hlstracker;

import android.net.Uri;

import com.bitmovin.media3.exoplayer.hls.DefaultHlsDataSourceFactory;
import com.bitmovin.media3.exoplayer.hls.HlsDataSourceFactory;
import com.bitmovin.media3.exoplayer.hls.playlist.DefaultHlsPlaylistTracker;
import com.bitmovin.media3.exoplayer.hls.playlist.HlsPlaylistParserFactory;
import com.bitmovin.media3.exoplayer.upstream.LoadErrorHandlingPolicy;
import com.bitmovin.media3.exoplayer.upstream.Loader;
import com.bitmovin.media3.exoplayer.upstream.ParsingLoadable;
import com.bitmovin.player.core.callbacks.HlsErrorUtils;

import java.io.IOException;
import java.util.List;

/**
 * HLS playlist tracker that ignores certain load errors instead of letting them count toward
 * failure.
 */
public class CustomHlsPlaylistTracker extends DefaultHlsPlaylistTracker {
    /**
     * Media playlists load through this factory, which is kept separate from the one used for the
     * multivariant playlist passed to the parent.
     */
    public final HlsDataSourceFactory mediaDataSourceFactory;

    public CustomHlsPlaylistTracker(DefaultHlsDataSourceFactory defaultHlsDataSourceFactory, DefaultHlsDataSourceFactory defaultHlsDataSourceFactory2, LoadErrorHandlingPolicy loadErrorHandlingPolicy, HlsPlaylistParserFactory hlsPlaylistParserFactory) {
        super(defaultHlsDataSourceFactory, loadErrorHandlingPolicy, hlsPlaylistParserFactory);
        this.mediaDataSourceFactory = defaultHlsDataSourceFactory2;
    }

    @Override // com.bitmovin.media3.exoplayer.hls.playlist.DefaultHlsPlaylistTracker
    public final void l(List list) {
        for (int i = 0; i < list.size(); i++) {
            Uri uri = (Uri) list.get(i);
            this.f0.put(uri, new MediaPlaylistBundleImpl(uri, this.mediaDataSourceFactory));
        }
    }

    @Override // com.bitmovin.media3.exoplayer.hls.playlist.DefaultHlsPlaylistTracker
    public final Loader.LoadErrorAction R(ParsingLoadable parsingLoadable, long j, long j2, IOException iOException, int i) {
        // Errors that HlsErrorUtils marks as ignorable return Loader.t0 in place of the parent's
        // retry or failure handling.
        if (HlsErrorUtils.isIgnorable(iOException)) {
            return Loader.t0;
        }
        return super.R(parsingLoadable, j, j2, iOException, i);
    }

    public class MediaPlaylistBundleImpl extends DefaultHlsPlaylistTracker.MediaPlaylistBundle {
        public MediaPlaylistBundleImpl(Uri uri, HlsDataSourceFactory hlsDataSourceFactory) {
            super(uri, hlsDataSourceFactory);
        }

        @Override // com.bitmovin.media3.exoplayer.hls.playlist.DefaultHlsPlaylistTracker.MediaPlaylistBundle
        public final Loader.LoadErrorAction R(ParsingLoadable parsingLoadable, long j, long j2, IOException iOException, int i) {
            if (HlsErrorUtils.isIgnorable(iOException)) {
                return Loader.t0;
            }
            return super.R(parsingLoadable, j, j2, iOException, i);
        }
    }
}
