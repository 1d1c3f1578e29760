/*
 * On Seek, calls g() on receiver cast to d_2; the event itself is ignored.
 */
package app.playerbridge

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.sync.d_2
import com.bitmovin.player.core.sync.k_2

class SeekForwarder(private val receiver: k_2) : (PlayerEvent.Seek) -> Unit {
    override fun invoke(p0: PlayerEvent.Seek) = (receiver as d_2).run{g() } }
