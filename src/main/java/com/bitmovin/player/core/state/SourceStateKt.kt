@file:JvmName("SourceStateKt")

package com.bitmovin.player.core.state

import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.core.playback3.LiveWindowInfo
import com.bitmovin.player.core.playback3.VodWindowInfo
import com.bitmovin.player.core.source2.MediaUidKt
import com.bitmovin.player.core.util.TimeUnitKt

/**
 * Finds the first key matching the active period, then looks up the qualities of the audio track
 * selected for it; null if either lookup fails.
 */
internal fun SourceStore.getActiveTrackList() = availableAudio
    .value.keys.firstOrNull { key ->
        MediaUidKt.matches(key, this.activePeriodId.value) }
    ?.let { key -> availableAudio.value[key]?.get(selectedAudioTrack.value[key]?.audioTrack) }

internal fun SourceStore.getActiveTrackKeys() = availableAudio
    .value.keys.firstOrNull { key ->
        MediaUidKt.matches(key, this.activePeriodId.value)
    }?.let(availableAudio.value::get)?.keys?.toList()

internal fun SourceStore.getAudioTrackList(): List<Any?> {
    val sideLoadedTracks = sideLoadedSubtitleTracks.value

    // An unmatched key yields an empty manifest part, but side-loaded tracks and the denylist are
    // still appended after it.
    val denylist = denylistSubtitleTracks.value
    return ((manifestSubtitleTracks.value[manifestSubtitleTracks.value.keys.firstOrNull { key ->
        MediaUidKt.matches(key, this.activePeriodId.value)
    }] ?: emptyList()) + sideLoadedTracks).filterNot { it.id in denylist } + denylist
}

/** The subtitle tracks of getAudioTrackList (its denylist part holds no tracks). */
internal fun SourceStore.getSubtitleTrackList() = getAudioTrackList().filterIsInstance<SubtitleTrack>()

internal fun SourceStore.getTrackList() = availableVideoQualities
    .value.keys.firstOrNull { key ->
        MediaUidKt.matches(key, this.activePeriodId.value)
    }?.let(availableVideoQualities.value::get)

internal fun SourceStore.getActiveTrackEntry() = selectedAudioTrack.value.keys.firstOrNull { key ->
    MediaUidKt.matches(key, this.activePeriodId.value) }?.let(selectedAudioTrack.value::get)

internal fun SourceStore.getBufferDurationSeconds(): Double? {
    // Live windows have no fixed end, so their duration is reported as infinite rather than null.
    return when (val windowInfo = windowInformation.value) {
        is VodWindowInfo -> TimeUnitKt.millisToSeconds(windowInfo.duration)
        is LiveWindowInfo -> Double.POSITIVE_INFINITY
        else -> null
    }
}
