@file:JvmName("SourceStateKt")

package com.bitmovin.player.core.state

import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.core.playback3.LiveWindowInfo
import com.bitmovin.player.core.playback3.VodWindowInfo
import com.bitmovin.player.core.source2.MediaUidKt
import com.bitmovin.player.core.util.TimeUnitKt

/**
 * Finds the first key matching the thumbnail uid, then looks up the track recorded for it in
 * seekable; null if either lookup fails.
 */
internal fun SourceStore.getActiveTrackList() = playbackSpeed
    .value.keys.firstOrNull { key ->
        MediaUidKt.matches(key, this.thumbnail.value) }
    ?.let { key -> playbackSpeed.value[key]?.get(seekable.value[key]?.audioTrack) }

internal fun SourceStore.getActiveTrackKeys() = playbackSpeed
    .value.keys.firstOrNull { key ->
        MediaUidKt.matches(key, this.thumbnail.value)
    }?.let(playbackSpeed.value::get)?.keys?.toList()

internal fun SourceStore.getAudioTrackList(): List<Any?> {
    val videoTracks = videoQuality.value

    // An unmatched key yields an empty audio part, but video and subtitle entries are still
    // appended after it.
    val denylist = subtitleTrack.value
    return ((audioTrack.value[audioTrack.value.keys.firstOrNull { key ->
        MediaUidKt.matches(key, this.thumbnail.value)
    }] ?: emptyList()) + videoTracks).filterNot { it is SubtitleTrack && it.id in denylist } + denylist
}

/** The subtitle tracks of getAudioTrackList (its denylist part holds no tracks). */
internal fun SourceStore.getSubtitleTrackList() = getAudioTrackList().filterIsInstance<SubtitleTrack>()

internal fun SourceStore.getTrackList() = audioQuality
    .value.keys.firstOrNull { key ->
        MediaUidKt.matches(key, this.thumbnail.value)
    }?.let(audioQuality.value::get)

internal fun SourceStore.getActiveTrackEntry() = seekable.value.keys.firstOrNull { key ->
    MediaUidKt.matches(key, this.thumbnail.value) }?.let(seekable.value::get)

internal fun SourceStore.getBufferDurationSeconds(): Double? {
    // Live windows have no fixed end, so their duration is reported as infinite rather than null.
    return when (val windowInfo = error.value) {
        is VodWindowInfo -> TimeUnitKt.millisToSeconds(windowInfo.duration)
        is LiveWindowInfo -> Double.POSITIVE_INFINITY
        else -> null
    }
}
