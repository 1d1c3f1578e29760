package com.bitmovin.player.core.audio

import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.audio.quality.AudioQuality

/**
 * The audio track selected in one period, with the quality that plays in it and whether that
 * quality was chosen by adaptation rather than fixed by the application.
 */
internal data class AudioSelection(
    @JvmField val audioTrack: AudioTrack,
    @JvmField val audioQuality: AudioQuality?,
    @JvmField val isQualityAutoSelected: Boolean,
)

/**
 * The quality that plays for [selection], also when adaptation chose it; null until the track
 * reports one.
 */
internal fun resolveAudioQuality(selection: AudioSelection): AudioQuality? = selection.audioQuality
