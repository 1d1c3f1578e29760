/*
 * Sets the level to the action's volume clamped to 0..100, e.g. 150 becomes 100, and keeps the
 * current mute flag.
 */
package com.bitmovin.player.core.state

import com.bitmovin.player.core.connection.Volume

internal class ClampPercentCopyLambda(private val source: PlayerAction2.SetRemoteVolume) : (Volume) -> Volume {
    override fun invoke(it: Volume) = Volume(source.volume.coerceIn(0..100), it.isMuted)
}
