package com.bitmovin.player.api.vr

/**
 * VR settings of a source: the [contentType], whether to render in stereo, the start yaw
 * ([startPosition], degrees), how often and after how many degrees of change a viewing direction
 * change is reported, and the [viewingWindow] the direction is clamped to.
 */
data class VrConfig(
    @JvmField val contentType: VrContentType = VrContentType.None,
    @JvmField val isStereo: Boolean = false,
    @JvmField val startPosition: Double = 0.0,
    @JvmField val viewingDirectionChangeEventInterval: Double = 0.25,
    @JvmField val viewingDirectionChangeThreshold: Double = 5.0,
    @JvmField val viewingWindow: VrViewingWindowConfig = VrViewingWindowConfig(),
)
