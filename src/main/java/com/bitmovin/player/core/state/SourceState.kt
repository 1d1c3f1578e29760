package com.bitmovin.player.core.state

import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.api.source.LoadingState
import com.bitmovin.player.core.audio.AudioSelection
import com.bitmovin.player.core.playback3.LiveWindowInfo
import com.bitmovin.player.core.playback3.VodWindowInfo
import com.bitmovin.player.core.playback3.WindowInfo
import com.bitmovin.player.core.util.TimeUnitKt
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The state of one source. Track lists of the media are kept per period (keyed by the period id
 * the media layer reports) and read for [activePeriodId]; the cast* fields hold what a connected
 * cast receiver reports instead.
 */
internal class SourceState(val sourceId: String) {
    val loadingState = MutableStateFlow(LoadingState.Unloaded)
    val windowInfo = MutableStateFlow<WindowInfo?>(null)

    /** The duration in seconds that a cast receiver reports; null while not casting. */
    val duration = MutableStateFlow<Double?>(null)

    val activePeriodId = MutableStateFlow<Any?>(null)
    val videoQualitiesByPeriod = MutableStateFlow<Map<Any, List<VideoQuality>>>(emptyMap())
    val audioByPeriod = MutableStateFlow<Map<Any, Map<AudioTrack, List<AudioQuality>>>>(emptyMap())
    val selectedAudioByPeriod = MutableStateFlow<Map<Any, AudioSelection?>>(emptyMap())
    val subtitleTracksByPeriod = MutableStateFlow<Map<Any, List<SubtitleTrack>>>(emptyMap())
    val sideLoadedSubtitleTracks = MutableStateFlow<List<SubtitleTrack>>(emptyList())

    val selectedSubtitleTrack = MutableStateFlow<SubtitleTrack?>(null)
    val videoQuality = MutableStateFlow<VideoQuality?>(null)

    val castAudioTrack = MutableStateFlow<AudioTrack?>(null)
    val castAudioTracks = MutableStateFlow<List<AudioTrack>>(emptyList())
    val castSubtitleTrack = MutableStateFlow<SubtitleTrack?>(null)
    val castSubtitleTracks = MutableStateFlow<List<SubtitleTrack>>(emptyList())
}

/** The audio selection of the active period; null before a period is active or a track chosen. */
internal fun SourceState.selectedAudio(): AudioSelection? =
    activePeriodId.value?.let { selectedAudioByPeriod.value[it] }

/** The audio tracks of the active period, in the order the media lists them. */
internal fun SourceState.availableAudioTracks(): List<AudioTrack> =
    activePeriodId.value?.let { audioByPeriod.value[it]?.keys?.toList() } ?: emptyList()

/** The qualities of the selected audio track in the active period. */
internal fun SourceState.availableAudioQualities(): List<AudioQuality> {
    val periodId = activePeriodId.value ?: return emptyList()
    val track = selectedAudioByPeriod.value[periodId]?.audioTrack ?: return emptyList()
    return audioByPeriod.value[periodId]?.get(track) ?: emptyList()
}

internal fun SourceState.availableVideoQualities(): List<VideoQuality> =
    activePeriodId.value?.let { videoQualitiesByPeriod.value[it] } ?: emptyList()

/** The active period's subtitle tracks followed by the side-loaded ones. */
internal fun SourceState.availableSubtitleTracks(): List<SubtitleTrack> =
    (activePeriodId.value?.let { subtitleTracksByPeriod.value[it] } ?: emptyList()) +
        sideLoadedSubtitleTracks.value

/**
 * The content duration in seconds: the window's for VoD, infinite for live (no fixed end), null
 * before the window is known.
 */
internal fun SourceState.contentDuration(): Double? = when (val info = windowInfo.value) {
    is VodWindowInfo -> TimeUnitKt.millisToSeconds(info.duration)
    is LiveWindowInfo -> Double.POSITIVE_INFINITY
    else -> null
}
