package com.bitmovin.player.api.buffer

/**
 * Buffer settings of the player: the forward buffer for audio and video, and the seconds that must
 * be buffered before playback starts ([startupThreshold]) and resumes after a stall
 * ([restartThreshold]).
 */
data class BufferConfig(
    @JvmField val audioAndVideo: BufferMediaTypeConfig = BufferMediaTypeConfig(),
    @JvmField val startupThreshold: Double = 2.5,
    @JvmField val restartThreshold: Double = 5.0,
)
