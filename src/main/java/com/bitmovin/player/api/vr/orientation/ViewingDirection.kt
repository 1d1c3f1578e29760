package com.bitmovin.player.api.vr.orientation

/**
 * Where the VR camera looks, as [pitch], [roll] and [yaw] in degrees.
 */
data class ViewingDirection(
    val pitch: Double,
    val roll: Double,
    val yaw: Double,
)
