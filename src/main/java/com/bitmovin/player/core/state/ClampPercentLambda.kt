/*
 * Sets the level to the action's volume clamped to 0..100, e.g. -5 becomes 0, and clears the mute
 * flag.
 */
package com.bitmovin.player.core.state

import com.bitmovin.player.core.connection.Volume

internal class ClampPercentLambda(private val source: PlayerAction2.SetRemoteVolume) : (Volume) -> Volume {
    override fun invoke(it: Volume) = Volume(source.volume.coerceIn(0..100), false)
}
