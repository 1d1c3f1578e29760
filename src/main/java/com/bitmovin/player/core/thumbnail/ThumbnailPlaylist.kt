package com.bitmovin.player.core.thumbnail

import com.bitmovin.player.core.hls.ImageStreamInfo

/** Where a source's thumbnails come from. */
internal sealed class ThumbnailPlaylist {
    /** A WebVTT thumbnail track at [url]. */
    class WebVtt(val url: String) : ThumbnailPlaylist()

    /** The image media playlists of an HLS manifest at [baseUri]. */
    class ImageMediaPlaylist(val baseUri: String, val playlists: List<ImageStreamInfo>) : ThumbnailPlaylist()
}
