/*
 * Like SeekForwarder, each Seek event only triggers g() on receiver as d_2.
 */
package app.playerbridge

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.sync.d_2

class SeekRef(
    private val receiver: Any,
) : (PlayerEvent.Seek) -> Unit {
    override fun invoke(p0: PlayerEvent.Seek) = (receiver as d_2).g()
}
