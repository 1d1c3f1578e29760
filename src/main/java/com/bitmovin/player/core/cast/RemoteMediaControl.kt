/*
 * Each function first fetches the RemoteMediaClient of the cast session that the CastContext
 * currently holds and returns early when there is none. It then sends one request: a seek or queue
 * jump, a new active-track list, a playback rate, or a live seek. Track selection rebuilds the
 * full active-track id list from the last media status, so the two kind predicates below decide
 * which ids a call replaces.
 */
package com.bitmovin.player.core.cast

import com.bitmovin.player.core.source.PlaybackSource
import com.bitmovin.player.core.util.MediaTimeUtils
import com.google.android.gms.cast.MediaSeekOptions
import com.google.android.gms.cast.MediaTrack
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.media.RemoteMediaClient

// The remote-control calls of RemoteCastPlayer, made on the remote media client of the connected
// cast session (on the main thread, where the client lives). Without a connected session or
// client they do nothing.

private fun remoteMediaClient(castContext: CastContext): RemoteMediaClient? =
    CastSessionKt.getCastSession(castContext)?.remoteMediaClient

/**
 * Seeks the receiver to [positionMs] in [source]: a source other than the queue item playing is
 * jumped to by its cast item id (the mapper's); otherwise, or for no source, the item playing is
 * seeked.
 */
internal fun seekRemoteMedia(castContext: CastContext, castSourcesMapper: CastPlayerApi, source: PlaybackSource?, positionMs: Long) {
    val client = remoteMediaClient(castContext) ?: return
    val itemId = source?.let { castSourcesMapper.getSourceIndex(it) }
    // Example: items 3 and 5 are queued and 3 is playing. A source mapped to 5 jumps to item 5 at
    // positionMs, and one mapped to 3 seeks within 3. A null currentItem never equals a mapped id,
    // so that case jumps.
    if (itemId != null && itemId != client.currentItem?.itemId) {
        client.queueJumpToItem(itemId, positionMs, null)
    } else {
        client.seek(MediaSeekOptions.Builder().setPosition(positionMs).build())
    }
}

/**
 * Makes the track with [trackId] (a media track id in decimal, as the player's cast tracks carry
 * it) the receiver's active track of its kind: the active tracks of that kind ([isTrackOfKind])
 * are replaced, the others stay. An id that names no track of that kind (the subtitle off
 * track's) leaves no track of that kind active.
 */
internal fun selectRemoteTrack(castContext: CastContext, isTrackOfKind: (MediaTrack) -> Boolean, trackId: String) {
    val client = remoteMediaClient(castContext) ?: return
    val status = client.mediaStatus ?: return
    // Media with no track list gives an empty list, so no id can be selected and every id of this
    // kind is dropped.
    val tracksOfKind = status.mediaInfo?.mediaTracks.orEmpty().filter(isTrackOfKind).map { it.id }
    // Keeps the active ids of other kinds, so audio stays on when a subtitle is chosen; a null
    // active list counts as empty.
    val otherActiveIds = (status.activeTrackIds ?: LongArray(0)).filter { it !in tracksOfKind }
    // A non-numeric id, or an id outside this kind, becomes null. Example: audio tracks 1 and 2,
    // text track 3, active [1, 3], "2" with the audio predicate. The kind ids are [1, 2], the
    // others are [3], the selection is 2, and [3, 2] is sent.
    val selectedId = trackId.toLongOrNull()?.takeIf { it in tracksOfKind }
    client.setActiveMediaTracks((otherActiveIds + listOfNotNull(selectedId)).toLongArray())
}

/** An audio track of the receiver's media. */
internal fun isRemoteAudioTrack(track: MediaTrack): Boolean = track.type == MediaTrack.TYPE_AUDIO

/** A subtitle track of the receiver's media: a text track of the subtypes the player lists as subtitles. */
internal fun isRemoteSubtitleTrack(track: MediaTrack): Boolean =
    track.type == MediaTrack.TYPE_TEXT && track.subtype in SUBTITLE_SUBTYPES

/**
 * A text track of any other subtype, such as chapters or descriptions, is never treated as a
 * subtitle here.
 */
private val SUBTITLE_SUBTYPES = setOf(
    MediaTrack.SUBTYPE_NONE,
    MediaTrack.SUBTYPE_CAPTIONS,
    MediaTrack.SUBTYPE_SUBTITLES,
    MediaTrack.SUBTYPE_UNKNOWN,
)

/** Sets the receiver's playback rate. */
internal fun setRemotePlaybackRate(castContext: CastContext, rate: Float) {
    remoteMediaClient(castContext)?.setPlaybackRate(rate.toDouble())
}

/**
 * Moves the receiver's live stream to [offsetSeconds] (zero or negative) from its live edge: the
 * end of its live seekable range; an offset of 0 is the live edge itself.
 */
internal fun timeShiftRemote(castContext: CastContext, offsetSeconds: Double) {
    val client = remoteMediaClient(castContext) ?: return
    // The offset goes through MediaTimeUtils.secondsToMillis. For example, a live end of 600000 ms
    // and an offset of -30 s give a seek to 570000 ms.
    val position = client.approximateLiveSeekableRangeEnd + MediaTimeUtils.secondsToMillis(offsetSeconds)
    // At offset 0 the seek is also flagged as a seek to infinity, so the receiver targets its live
    // edge rather than only the approximate end.
    client.seek(
        MediaSeekOptions.Builder()
            .setPosition(position)
            .setIsSeekToInfinite(offsetSeconds == 0.0)
            .build(),
    )
}
