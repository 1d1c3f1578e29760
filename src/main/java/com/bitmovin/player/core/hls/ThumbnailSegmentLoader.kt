/*
 * Loads every image playlist of a request and turns each one that loads and parses into an
 * adaptive thumbnail track. All playlists are fetched concurrently on the main dispatcher and
 * awaited together. They are then parsed one by one on the default dispatcher, in request order. A
 * failed load or parse is reported to the deficiency service and drops that track, so the result
 * can be shorter than the request's playlist list, or empty.
 */
package com.bitmovin.player.core.hls

import com.bitmovin.player.core.thumbnail.ThumbnailPlaylist
import com.bitmovin.player.core.thumbnail.ThumbnailTrack
import android.net.Uri
import com.bitmovin.player.api.media.thumbnail.Thumbnail
import com.bitmovin.player.core.thumbnail.ThumbnailLoaderResult
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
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
        // Every playlist URI is resolved against the origin URI derived from the request's base
        // URI.
        val baseUri = UriUtils.getOriginUri(Uri.parse(request.baseUri))

        // coroutineScope returns only after every load finishes, and awaitAll keeps the order of
        // request.playlists, which the zip below relies on; a load that throws cancels the others
        // and propagates.
        val deferredPlaylists = coroutineScope {
            request.playlists.map {
                async(loaderFactory.scopeProvider.dispatcherProvider.mainDispatcher) {
                    loadPlaylist(loaderFactory, UriUtils.resolveUri(Uri.parse(it.uri), baseUri))
                }
            }.awaitAll()
        }

        val tracks = deferredPlaylists.zip(request.playlists).mapNotNull { (playlistData, playlist) ->
            playlistData ?: return@mapNotNull null // Skipping the track if the data is null

            // The parser receives the playlist's origin URI resolved against the base, not the
            // exact URI that was loaded, and resolves segment URIs against it.
            val playlistUri = UriUtils.resolveUri(UriUtils.getOriginUri(Uri.parse(playlist.uri)), baseUri)
            when (
                val result = withContext(loaderFactory.scopeProvider.dispatcherProvider.defaultDispatcher) {
                    ThumbnailPlaylistParser(playlistUri, loaderFactory, playlist.resolution, playlistData).parse()
                }
            ) {
                is ThumbnailResult.Failure -> {
                    loaderFactory.deficiencyService.onWarning(result.warning)
                    null // Skipping the track if the result is a failure
                }
                is ThumbnailResult.Success -> {
                    // The playlist's resolution labels the track and also serves as the parser's
                    // tile size for untiled segments.
                    @Suppress("UNCHECKED_CAST")
                    ThumbnailTrack.AdaptiveThumbnailTrack(result.thumbnails as List<Thumbnail>, playlist.resolution)
                }
                else -> null
            }
        }

        return tracks
    }
}

/**
 * The bytes of the image media playlist at [uri], loaded through the components' loader; a
 * failing load is reported as its warning and gives null.
 */
private suspend fun loadPlaylist(components: HlsComponents, uri: Uri): ByteArray? =
    when (val result = components.loader.loadTrack(uri.toString())) {
        is ThumbnailLoaderResult.Success -> result.data
        is ThumbnailLoaderResult.Failure -> {
            components.deficiencyService.onWarning(result.warning)
            null
        }
    }
