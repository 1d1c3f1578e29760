/*
 * Builds a Volume from the action's volume clamped to 0..100 (150 becomes 100, -5 becomes 0),
 * passing false as the second argument regardless of the old value.
 */
package com.bitmovin.player.core.state

import com.bitmovin.player.core.connection.Volume

internal class ConfigMapper(private val source: PlayerAction2.SetLocalVolume) : (Any?) -> Any? {

    override fun invoke(old: Any?): Any? = Volume(
        source.volume.coerceIn(0..100),
        false
    )
}
