/*
 * Loads a WebVTT thumbnail playlist and turns it into thumbnail tracks. A successful load is
 * parsed into one single-quality track. A failed load, or an IOException during parsing, yields an
 * empty list after a warning is reported to the deficiency service. An IOException caused by a
 * SubtitleDecoderException is reported as an unsupported format, and any other IOException as a
 * loading failure; exceptions of other types propagate to the caller.
 */
package com.bitmovin.player.core.thumbnail3

import com.bitmovin.media3.extractor.text.SubtitleDecoderException
import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.thumbnail.Thumbnail
import com.bitmovin.player.core.callbacks.DeficiencyService
import com.bitmovin.player.core.thumbnail.ThumbnailLoader
import com.bitmovin.player.core.thumbnail.ThumbnailLoaderResult
import com.bitmovin.player.core.thumbnail.ThumbnailPlaylist
import com.bitmovin.player.core.thumbnail.ThumbnailTrack
import java.io.IOException

internal class ThumbnailTrackLoader(
    private val loader: ThumbnailLoader,
    private val webVttThumbnailParser: ThumbnailParser,
    private val deficiencyService: DeficiencyService,
) {
    suspend fun loadThumbnailTrack(webVtt: ThumbnailPlaylist.WebVtt): List<ThumbnailTrack> {
        return when (val result = loader.loadTrack(webVtt.url)) {
            is ThumbnailLoaderResult.Success -> try {
                @Suppress("UNCHECKED_CAST")
                val thumbnails = webVttThumbnailParser.parseThumbnails(webVtt.url, result.data) as List<Thumbnail>
                val thumbnailTrack = ThumbnailTrack.SingleQuality(thumbnails)
                listOf(thumbnailTrack)
            } catch (e: IOException) {
                // Only the direct cause is checked, so a SubtitleDecoderException nested deeper is
                // reported as a loading failure.
                val warning = if (e.cause is SubtitleDecoderException) {
                    ThumbnailLoggerHolder.logger.error("Could not parse thumbnail track", e)
                    SourceEvent.Warning(
                        SourceWarningCode.UnsupportedCodecOrFormat,
                        "Could not parse thumbnail track",
                    )
                } else {
                    ThumbnailLoggerHolder.logger.error("Could not load thumbnail track", e)
                    SourceEvent.Warning(
                        SourceWarningCode.ThumbnailLoadingFailed,
                        "Could not load thumbnail track",
                    )
                }

                // The warning is reported before the empty list is returned, so callers get no
                // track while the deficiency service learns why.
                deficiencyService.onWarning(warning)
                emptyList()
            }
            is ThumbnailLoaderResult.Failure -> {
                // The loader's own warning is forwarded unchanged.
                deficiencyService.onWarning(result.warning)
                emptyList()
            }
        }
    }
}
