package com.bitmovin.player.core.thumbnail

import com.bitmovin.player.core.hls.ThumbnailSegmentLoader
import kotlinx.coroutines.CoroutineScope

/**
 * The load job of a [SourceThumbnailProvider]: loads and parses the tracks of [source] (a WebVTT
 * track, or the image media playlists of an HLS manifest) and hands them to the provider's cache.
 * Failures are reported by the loaders as warnings and give no tracks.
 */
internal class ThumbnailLoadCoroutine(
    private val source: ThumbnailPlaylist,
    private val provider: SourceThumbnailProvider,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val tracks = when (source) {
            is ThumbnailPlaylist.WebVtt -> provider.webVttThumbnailTrackParser.loadThumbnailTrack(source)
            is ThumbnailPlaylist.ImageMediaPlaylist -> ThumbnailSegmentLoader(source, provider.impThumbnailParser).load()
        }
        provider.thumbnailTimelineStore.addTracks(tracks)
    }
}
