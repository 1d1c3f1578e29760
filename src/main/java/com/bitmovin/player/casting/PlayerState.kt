package com.bitmovin.player.casting

import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.video.quality.VideoQuality

/**
 * What a cast receiver reports about its player, rebuilt from each media status: the flags come
 * from the receiver's status codes, times are in seconds. A new state is built for every update;
 * the default is the state before any status arrived.
 */
data class PlayerState(
    @JvmField val hasCastSession: Boolean = false,
    /** The receiver's player is paused. */
    @JvmField val isPaused: Boolean = false,
    @JvmField val isPlaying: Boolean = false,
    @JvmField val isActive: Boolean = false,
    /** The receiver's player went idle because the media finished. */
    @JvmField val isFinished: Boolean = false,
    @JvmField val isMuted: Boolean = false,
    @JvmField val isDelayedStart: Boolean = false,
    @JvmField val isLive: Boolean = false,
    /** 0 to 100. */
    @JvmField val volume: Int = 0,
    @JvmField val currentTime: Double? = null,
    /** Infinite for a live stream, null while unknown. */
    @JvmField val duration: Double? = null,
    @JvmField val version: String? = null,
    @JvmField val droppedVideoFrames: Int = 0,
    @JvmField val playbackSpeed: Float = 1f,
    @JvmField val maxTimeShift: Double = 0.0,
    @JvmField val timeShift: Double = 0.0,
    @JvmField val videoQuality: VideoQuality? = null,
    @JvmField val audioQuality: AudioQuality? = null,
    @JvmField val playbackVideoQuality: VideoQuality? = null,
    @JvmField val playbackAudioQuality: AudioQuality? = null,
    @JvmField val subtitleTrack: SubtitleTrack? = null,
    @JvmField val audioTrack: AudioTrack? = null,
)
