/*
 * Turns the bytes of a VOD HLS image playlist into a flat list of thumbnails, each with a time
 * range and a crop rectangle within its image. parse reads the playlist line by line and collects
 * tags into a pending segment, which the next URI line closes. The closed segment starts at the
 * running sum of earlier durations. When the end tag or the end of the data is reached, each
 * segment expands into thumbnails: gaps give none, untiled segments give one full image, and tiled
 * segments give a grid of crops. A bad header, playlist type or duration returns a Failure
 * warning, while missing tile attributes throw.
 */
package com.bitmovin.player.core.hls

import android.net.Uri
import com.bitmovin.media3.common.util.ParsableByteArray
import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.thumbnail.Thumbnail
import com.bitmovin.player.core.util.Resolution

/**
 * Parses the contents of an HLS thumbnail playlist from [playlistData] and returns the result.
 *
 * @property playlistUri The URI of the playlist.
 * @property attributeParser The [HlsComponents] used to parse attributes.
 * @property tileSize The size used for segments without tile information.
 * @property playlistData The raw data of the playlist.
 */
internal class ThumbnailPlaylistParser(
    private val playlistUri: Uri,
    private val attributeParser: HlsComponents,
    private val tileSize: Resolution,
    private val playlistData: ByteArray,
) {
    /**
     * Grid from an EXT-X-TILES tag: the size of one tile, the layout as columns to rows, and the
     * seconds each tile covers.
     */
    private data class TileInfo(
        val resolution: Resolution,
        val layout: Pair<Int, Int>,
        val duration: Double,
    )

    /**
     * Tags read since the last URI line; it is replaced by a fresh instance after every URI, so a
     * gap, duration or tile never carries over to the next segment.
     */
    private data class PendingSegment(
        var duration: Double = 0.0,
        var gap: Boolean = false,
        var tile: TileInfo? = null,
    )

    /**
     * A closed segment with its absolute start in seconds from the beginning of the playlist.
     */
    private data class SegmentEntry(
        val start: Double,
        val duration: Double,
        val gap: Boolean,
        val uri: String,
        val tile: TileInfo?,
    )

    suspend fun parse(): ThumbnailResult {

        val buffer = ParsableByteArray().apply {
            reset(playlistData, playlistData.size)
        }

        var end = false
        val segments = mutableListOf<SegmentEntry>()

        /**
         * Leading whitespace before the header is tolerated; empty data or any other first line
         * fails before any segment is read.
         */
        if (buffer.readLine()?.trimStart()?.startsWith("#EXTM3U") != true) {
            return ThumbnailResult.Failure(SourceEvent.Warning(
                code = SourceWarningCode.UnsupportedCodecOrFormat, message = "Missing playlist header.",
            ))
        }

        /**
         * Sums the durations of all earlier segments, gap segments included, so thumbnails after a
         * gap keep their place on the timeline.
         */
        var start = 0.0
        var current = PendingSegment()

        while (!end) {
            // Running out of lines without EXT-X-ENDLIST also ends the loop, keeping the segments
            // read so far.
            val line = buffer.readLine()?.trim() ?: break
            if (line.isBlank()) continue

            when {
                line.startsWith("#EXT-X-PLAYLIST-TYPE") -> {
                    val type = ManifestAttributes.trimValue(line)
                    // Any type other than VOD stops the whole parse with a Failure and no
                    // thumbnails.
                    if (type != "VOD") {
                        return ThumbnailResult.Failure(
                            SourceEvent.Warning(
                                code = SourceWarningCode.UnsupportedCodecOrFormat,
                                message = "Only VOD playlist type is supported.",
                            ),
                        )
                    }
                }
                line.startsWith("#EXT-X-GAP") -> current.gap = true

                line.startsWith("#EXTINF") -> {
                    // Splitting "#EXTINF:10.0,title" on commas leaves "#EXTINF:10.0" for
                    // trimValue, so any title is ignored; a non-numeric value throws instead of
                    // returning a Failure.
                    val duration = ManifestAttributes.trimValue(line.split(",").first()).toDouble()
                    // Zero is accepted, so a segment may cover no time.
                    if (duration.isNaN() || duration.isInfinite() || duration < 0.0) {
                        return ThumbnailResult.Failure(
                            SourceEvent.Warning(
                                code = SourceWarningCode.UnsupportedCodecOrFormat,
                                message = "Invalid segment duration.",
                            ),
                        )
                    }
                    current.duration = duration
                }

                line.startsWith("#EXT-X-TILES") -> {
                    @Suppress("UNCHECKED_CAST")
                    val tilesAttributes = attributeParser.hlsManifestParser.parseAttributes(ManifestAttributes.trimValue(line)) as Map<String, String>

                    val resolution = tilesAttributes["RESOLUTION"]?.let(ManifestAttributes::parseResolution)
                        ?: throw MissingAttributeException("RESOLUTION")

                    @Suppress("UNCHECKED_CAST")
                    val layout = tilesAttributes["LAYOUT"]?.let { ManifestAttributes.splitByX(it) as List<String> }
                        ?: throw MissingAttributeException("LAYOUT")
                    // The first part of the split layout gives the columns and the last part gives
                    // the rows.
                    val columns = layout.first().toInt()
                    val rows = layout.last().toInt()

                    val tileDuration = tilesAttributes["DURATION"]?.toDouble()
                        ?: throw MissingAttributeException("DURATION")

                    // Positive counts and a finite, positive duration keep the offset growing in
                    // the expansion loop, so it ends.
                    if (columns <= 0 || rows <= 0 || tileDuration.isNaN() || tileDuration.isInfinite() ||
                        tileDuration <= 0.0
                    ) {
                        return ThumbnailResult.Failure(
                            SourceEvent.Warning(
                                code = SourceWarningCode.UnsupportedCodecOrFormat,
                                message = "Invalid tile layout or duration.",
                            ),
                        )
                    }

                    current.tile = TileInfo(resolution, columns to rows, tileDuration)
                }

                // Any line not starting with # is a segment URI; unknown tags match no branch and
                // are ignored.
                !line.startsWith("#") -> {
                    segments.add(
                        SegmentEntry(
                            start = start,
                            duration = current.duration,
                            gap = current.gap,
                            uri = line,
                            tile = current.tile,
                        ),
                    )
                    start += current.duration
                    current = PendingSegment()
                }

                // The loop stops after this line, so nothing after the end tag is read.
                line.startsWith("#EXT-X-ENDLIST") -> {
                    end = true
                }
            }
        }

        val thumbnails = segments.flatMap { segment ->
            if (segment.gap) return@flatMap emptyList<Thumbnail>()

            // Relative segment URIs are resolved against the playlist's URI.
            val segmentUri = UriUtils.resolveUri(Uri.parse(segment.uri), playlistUri)
            val segmentDuration = segment.duration
            val tile = segment.tile

            // Without tile information, one thumbnail covers the whole segment, cropped from the
            // origin at the configured tileSize.
            if (tile == null) {
                listOf(
                    Thumbnail(
                        segment.start,
                        segment.start + segmentDuration,
                        0,
                        0,
                        tileSize.width,
                        tileSize.height,
                        segmentUri,
                        segmentUri.toString(),
                    ),
                )
            } else {
                val tileResolution = tile.resolution
                val layout = tile.layout
                val tileDuration = tile.duration

                val tileList = mutableListOf<Thumbnail>()
                var offset = 0.0

                // Tiles are taken row by row, left to right, each covering tileDuration seconds.
                // The loop stops when the grid runs out or the offset reaches the segment's
                // duration. For example, a 5 s segment with a 5x1 grid of 2 s tiles yields tiles
                // at 0, 2 and 4 s, and the last one ends at 6 s. A zero-length segment yields
                // exactly one tile.
                outer@ for (row in 0 until layout.second) {
                    for (col in 0 until layout.first) {
                        val tileStart = segment.start + offset
                        tileList.add(
                            Thumbnail(
                                tileStart,
                                tileStart + tileDuration,
                                col * tileResolution.width,
                                row * tileResolution.height,
                                tileResolution.width,
                                tileResolution.height,
                                segmentUri,
                                segmentUri.toString(),
                            ),
                        )
                        offset += tileDuration
                        if (offset >= segmentDuration) break@outer
                    }
                }

                tileList
            }
        }

        /**
         * Copies the thumbnails into an ArrayList.
         */
        return ThumbnailResult.Success(ArrayList(thumbnails))
    }
}
