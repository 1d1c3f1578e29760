package com.bitmovin.media3.exoplayer.hls;

import com.bitmovin.media3.exoplayer.hls.playlist.HlsMediaPlaylist;

/** Test helper: HlsManifest's constructor is package-private. */
public final class HlsManifests {
    private HlsManifests() {
    }

    public static HlsManifest of(HlsMediaPlaylist mediaPlaylist) {
        return new HlsManifest(null, mediaPlaylist);
    }
}
