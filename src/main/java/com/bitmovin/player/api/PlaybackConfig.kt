package com.bitmovin.player.api

import com.bitmovin.player.api.media.MediaFilter
import com.bitmovin.player.api.media.subtitle.ForcedSubtitleCallback

/**
 * Playback settings of the player: autoplay, start muted, time shifting in live streams, codec
 * preference order, tunneled playback, how seeks land, how strictly unsupported audio and video
 * tracks are filtered, a callback that decides which subtitle track is forced, and whether the
 * player handles audio focus and audio becoming noisy.
 */
data class PlaybackConfig @JvmOverloads constructor(
    @JvmField val isAutoplayEnabled: Boolean = false,
    @JvmField val isMuted: Boolean = false,
    @JvmField val isTimeShiftEnabled: Boolean = true,
    @JvmField val videoCodecPriority: List<String> = listOf("av1", "hevc", "hvc", "vp9", "avc"),
    @JvmField val audioCodecPriority: List<String> = listOf("ec-3", "mp4a.a6", "ac-3", "mp4a.a5", "mp4a.40"),
    @JvmField val isTunneledPlaybackEnabled: Boolean = false,
    @JvmField val seekMode: SeekMode = SeekMode.Exact,
    @JvmField val forcedSubtitleCallback: ForcedSubtitleCallback? = null,
    @JvmField val audioFilter: MediaFilter = MediaFilter.Loose,
    @JvmField val videoFilter: MediaFilter = MediaFilter.Loose,
    @JvmField val handleAudioFocus: Boolean = false,
    @JvmField val handleAudioBecomingNoisy: Boolean = false,
)
