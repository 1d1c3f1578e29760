package com.bitmovin.player.api.vr

/**
 * The range, in degrees, that the viewing direction is clamped to.
 */
data class VrViewingWindowConfig(
    @JvmField val maxPitch: Double = 90.0,
    @JvmField val maxYaw: Double = 360.0,
    @JvmField val minPitch: Double = -90.0,
    @JvmField val minYaw: Double = 0.0,
)
