package com.bitmovin.player.core.thumbnail

import com.bitmovin.media3.exoplayer.hls.HlsManifest
import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.core.hls.ImageStreamInfo
import com.bitmovin.player.core.hls.ImageStreamResult
import com.bitmovin.player.core.hls.ManifestAttributes
import com.bitmovin.player.core.hls.MissingAttributeException
import kotlinx.coroutines.CoroutineScope

/**
 * The job a [SourceThumbnailProvider] starts for a new HLS manifest: the image streams of its
 * multivariant playlist (#EXT-X-IMAGE-STREAM-INF: URI, BANDWIDTH, RESOLUTION required; CODECS,
 * NAME, LANGUAGE optional) are loaded as the source's thumbnails. A stream whose attributes cannot
 * be read gives a warning and is left out.
 */
internal class ImageStreamParser(
    private val manifest: HlsManifest,
    private val provider: SourceThumbnailProvider,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val playlist = manifest.multivariantPlaylist
        val streams = playlist.tags
            .filter { it.startsWith(IMAGE_STREAM_TAG) }
            .mapNotNull { tag ->
                when (val result = parse(tag)) {
                    is ImageStreamResult.Success -> result.imageStreamInfo
                    is ImageStreamResult.Failure -> {
                        provider.deficiencyService.onWarning(result.warning)
                        null
                    }
                    else -> null
                }
            }
        if (streams.isEmpty()) return
        provider.load(ThumbnailPlaylist.ImageMediaPlaylist(playlist.baseUri, streams))
    }

    private fun parse(tag: String): ImageStreamResult = try {
        @Suppress("UNCHECKED_CAST")
        val attributes = provider.hlsManifestParser.parseAttributes(ManifestAttributes.trimValue(tag)) as Map<String, String>
        ImageStreamResult.Success(
            ImageStreamInfo(
                ManifestAttributes.getRequiredAttribute(attributes, "URI", MissingAttributeException("URI")),
                ManifestAttributes.getRequiredAttribute(attributes, "BANDWIDTH", MissingAttributeException("BANDWIDTH")).toInt(),
                attributes["CODECS"]?.removeSurrounding("\"")?.split(",")?.map { it.trim() } ?: emptyList<String>(),
                ManifestAttributes.parseResolution(
                    ManifestAttributes.getRequiredAttribute(attributes, "RESOLUTION", MissingAttributeException("RESOLUTION")),
                ),
                attributes["NAME"]?.removeSurrounding("\""),
                attributes["LANGUAGE"]?.removeSurrounding("\""),
            ),
        )
    } catch (e: IllegalArgumentException) {
        ImageStreamResult.Failure(SourceEvent.Warning(SourceWarningCode.UnsupportedCodecOrFormat, "Invalid image stream: ${e.message}"))
    } catch (e: IllegalStateException) {
        ImageStreamResult.Failure(SourceEvent.Warning(SourceWarningCode.UnsupportedCodecOrFormat, "Invalid image stream: ${e.message}"))
    }

    private companion object {
        const val IMAGE_STREAM_TAG = "#EXT-X-IMAGE-STREAM-INF"
    }
}
