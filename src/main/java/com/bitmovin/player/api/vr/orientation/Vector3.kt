package com.bitmovin.player.api.vr.orientation

import kotlinx.serialization.Serializable

/**
 * A rotation speed around three axes, in degrees per second.
 *
 * Serializable, so the web UI's moveViewingDirection call can decode the page's JSON vector.
 */
@Serializable
data class Vector3(
    val x: Double,
    val y: Double,
    val z: Double,
)
