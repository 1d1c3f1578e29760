/*
 * Clamps the action's volume to 0..100 and keeps isMuted from the old value, which must be a
 * Volume or the cast throws ClassCastException.
 */
package com.bitmovin.player.core.state

import com.bitmovin.player.core.connection.Volume

internal class ConfigUpdateMapper(private val source: PlayerAction2.SetLocalVolume) : (Any?) -> Any? {

    override fun invoke(old: Any?): Any? = Volume(
        source.volume.coerceIn(0..100),
        (old as Volume).isMuted
    )
}
