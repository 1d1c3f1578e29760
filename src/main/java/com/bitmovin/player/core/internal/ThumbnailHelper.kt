package com.bitmovin.player.core.internal

import android.net.Uri
import com.bitmovin.player.api.media.thumbnail.Thumbnail

/** Helpers for [Thumbnail]s. */
object ThumbnailHelper {
    /** The same thumbnail, with its image at [uri]. */
    @JvmStatic
    fun withUri(thumbnail: Thumbnail, uri: Uri): Thumbnail = Thumbnail(
        thumbnail.start,
        thumbnail.end,
        thumbnail.x,
        thumbnail.y,
        thumbnail.width,
        thumbnail.height,
        uri,
        thumbnail.text,
    )
}
