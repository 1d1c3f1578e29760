/*
 * Like TimeShiftForwarder, each TimeShift event triggers only g() on receiver as d_2.
 */
package app.playerbridge

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.sync.d_2

class TimeShiftRef(
    private val receiver: Any,
) : (PlayerEvent.TimeShift) -> Unit {
    override fun invoke(p0: PlayerEvent.TimeShift) = (receiver as d_2).g()
}
