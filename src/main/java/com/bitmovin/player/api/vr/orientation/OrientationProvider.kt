/*
 * Supplies its current change as a ViewingDirection made of pitch, roll and yaw in degrees.
 */
package com.bitmovin.player.api.vr.orientation

/**
 * A source of viewing direction changes (for example a sensor) that the player adds to the
 * current viewing direction on every frame.
 */
fun interface OrientationProvider {
    fun getOrientation(): ViewingDirection
}
