package com.bitmovin.player.api.live

/**
 * How the player corrects drift from the target latency: above [playbackRateThreshold] seconds it
 * plays at [playbackRate], above [seekThreshold] seconds it seeks back to the target.
 */
data class LowLatencySynchronizationConfig(
    @JvmField val playbackRateThreshold: Double,
    @JvmField val seekThreshold: Double,
    @JvmField val playbackRate: Float,
) {
    /** A config with the default thresholds, 1.0 and 4.0 seconds, and the given [playbackRate]. */
    constructor(playbackRate: Float) : this(1.0, 4.0, playbackRate)
}
