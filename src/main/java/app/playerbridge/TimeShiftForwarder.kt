/*
 * On TimeShift, calls g() on receiver cast to d_2, the same call SeekForwarder makes for Seek.
 */
package app.playerbridge

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.sync.d_2
import com.bitmovin.player.core.sync.k_2

class TimeShiftForwarder(private val receiver: k_2) : (PlayerEvent.TimeShift) -> Unit {
    override fun invoke(p0: PlayerEvent.TimeShift) = (receiver as d_2).run{g() } }
