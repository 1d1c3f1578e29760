/*
 * Two helpers work on offline option entries. getStreamKeys keeps only the OfflineEntry instances
 * of an untyped list and returns the stream keys of those whose action equals the given one, in
 * list order with duplicates kept. getStreamKey wraps one track of a group in a
 * FixedTrackSelection and asks the helper's first prepared media period for its keys. That period
 * must already exist, or the index access throws. getTrackType classifies a format by MIME type.
 */
package com.bitmovin.player.core.offline2

import com.bitmovin.media3.common.C
import com.bitmovin.media3.common.Format
import com.bitmovin.media3.common.MimeTypes
import com.bitmovin.media3.common.StreamKey
import com.bitmovin.media3.common.TrackGroup
import com.bitmovin.media3.exoplayer.offline.DownloadHelper
import com.bitmovin.media3.exoplayer.trackselection.FixedTrackSelection
import com.bitmovin.player.api.offline.options.OfflineOptionEntryAction
import com.bitmovin.player.core.offlineoptions.OfflineEntry
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Stream keys and track types for [DownloadHandler]: the keys of the option entries that carry an
 * action, and the key of a track of the download helper's prepared media period.
 */
internal object TrackKeyUtils {
    /**
     * The logger is created for the DownloadHandler class, so its messages appear under that
     * class's name.
     */
    @JvmField
    val logger: Logger = LoggerFactory.getLogger(DownloadHandler::class.java)

    /** Audio, video and text: the track types that become option entries. */
    val supportedTrackTypes = setOf(C.TRACK_TYPE_AUDIO, C.TRACK_TYPE_VIDEO, C.TRACK_TYPE_TEXT)

    /** The stream keys of the entries whose action is [action]. */
    fun getStreamKeys(entries: List<*>, action: OfflineOptionEntryAction): List<StreamKey> =
        entries.filterIsInstance<OfflineEntry>().filter { it.action == action }.map { it.streamKey }

    /** The manifest's key of the track at [index] of [group] in the helper's first period; null where it has none. */
    fun getStreamKey(helper: DownloadHelper, group: TrackGroup, index: Int): StreamKey? =
        helper.mediaPreparer.mediaPeriods[0].getStreamKeys(listOf(FixedTrackSelection(group, index))).firstOrNull()

    /** The format's track type (C.TRACK_TYPE_*), from its sample MIME type, else its container's. */
    fun getTrackType(format: Format): Int {
        // MimeTypes.getTrackType gives TRACK_TYPE_UNKNOWN for a null or unrecognised sample MIME
        // type.
        val type = MimeTypes.getTrackType(format.sampleMimeType)
        // Example: a format with no sample MIME type but container video/mp4 yields
        // TRACK_TYPE_VIDEO through the container fallback.
        return if (type == C.TRACK_TYPE_UNKNOWN) MimeTypes.getTrackType(format.containerMimeType) else type
    }
}
