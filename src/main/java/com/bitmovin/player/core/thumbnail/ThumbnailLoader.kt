package com.bitmovin.player.core.thumbnail

import com.bitmovin.player.api.event.SourceEvent

/** Loads the bytes of a thumbnail track (a WebVTT file or an image playlist) from its URL. */
internal interface ThumbnailLoader {
    suspend fun loadTrack(url: String): ThumbnailLoaderResult
}

/** The bytes of a loaded track, or the warning that tells why it could not be loaded. */
internal sealed class ThumbnailLoaderResult {
    class Success(val data: ByteArray) : ThumbnailLoaderResult()

    class Failure(val warning: SourceEvent.Warning) : ThumbnailLoaderResult()
}
