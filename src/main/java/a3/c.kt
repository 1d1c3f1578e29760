/*
 * Reacts to a source-loaded flag: when it is true, loads the thumbnail track URL from the
 * provider's source config as a WebVTT playlist.
 */
package a3

import com.bitmovin.player.core.thumbnail.SourceThumbnailProvider
import com.bitmovin.player.core.thumbnail.ThumbnailPlaylist

/**
 * The loading-state step of a [SourceThumbnailProvider]: once its source is loaded, the thumbnail
 * track its config names (a WebVTT track) is loaded.
 */
internal class c(private val provider: SourceThumbnailProvider) : suspend (Boolean) -> Unit {
    override suspend fun invoke(loaded: Boolean) {
        if (!loaded) return
        // A missing source, config, track or URL ends the step quietly.
        val url = provider.sourceProvider.getSourceOrNull(provider.sourceId)?.config?.thumbnailTrack?.url ?: return
        provider.load(ThumbnailPlaylist.WebVtt(url))
    }
}
