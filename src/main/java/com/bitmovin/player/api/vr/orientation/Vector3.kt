package com.bitmovin.player.api.vr.orientation

/**
 * A rotation speed around three axes, in degrees per second.
 */
data class Vector3(
    val x: Double,
    val y: Double,
    val z: Double,
)
