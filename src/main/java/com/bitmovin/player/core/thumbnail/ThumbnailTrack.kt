package com.bitmovin.player.core.thumbnail

import com.bitmovin.player.api.media.thumbnail.Thumbnail
import com.bitmovin.player.core.util.Resolution

/** The thumbnails of one parsed track, sorted by time. */
internal sealed class ThumbnailTrack {
    abstract val thumbnails: List<Thumbnail>

    /** A track of one quality, such as a WebVTT thumbnail track. */
    class SingleQuality(override val thumbnails: List<Thumbnail>) : ThumbnailTrack()

    /** One of several qualities of an image track, chosen by the tile [resolution]. */
    class AdaptiveThumbnailTrack(
        override val thumbnails: List<Thumbnail>,
        @JvmField val resolution: Resolution,
    ) : ThumbnailTrack()
}
