package com.bitmovin.player.core.hls

import com.bitmovin.player.core.thumbnail.ThumbnailPlaylist
import com.bitmovin.player.core.thumbnail.ThumbnailTrack
import com.bitmovin.player.core.util.toUri
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

/**
 * Loads the thumbnail tracks of an HLS playlist based on [ThumbnailPlaylist.ImageMediaPlaylist].
 *
 * @property request The request to load the segments for.
 * @property loaderFactory The [HlsComponents] instances used to create the tracks.
 */
internal class ThumbnailSegmentLoader(
    private val request: ThumbnailPlaylist.ImageMediaPlaylist,
    private val loaderFactory: HlsComponents,
) {

    suspend fun load(): List<ThumbnailTrack> {
        val baseUri = request.baseUri.toUri().getDirectory()

        val deferredPlaylists = request.playlists.map {
            withContext(loaderFactory.mainScopeProvider.dispatchers.main) {
                loadPlaylist(loaderFactory, it.uri.toUri().toAbsolute(baseUri))
            }
        }.awaitAll()

        val tracks = deferredPlaylists.zip(request.playlists).mapNotNull { (playlistData, playlist) ->
            playlistData ?: return@mapNotNull null // Skipping the track if the data is null

            val playlistUri = playlist.uri.toUri().getDirectory().toAbsolute(baseUri)
            when (
                val result = withContext(loaderFactory.mainScopeProvider.dispatchers.default) {
                    ThumbnailPlaylistParser(playlistUri, loaderFactory, playlist.resolution, playlistData).parse()
                }
            ) {
                is ThumbnailResult.Failure -> {
                    loaderFactory.deficiencyService.onWarning(result.warning)
                    null // Skipping the track if the result is a failure
                }
                is ThumbnailResult.Success -> ThumbnailTrack.AdaptiveThumbnailTrack(result.thumbnails, playlist.resolution)
            }
        }

        return tracks
    }
}
