/*
 * Same as TimeShiftedForwarder, with receiver typed Any and smart-cast to d_2 by the first cast.
 */
package app.playerbridge

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.sync.d_2

class TimeShiftedRef(
    private val receiver: Any,
) : (PlayerEvent.TimeShifted) -> Unit {
    override fun invoke(p0: PlayerEvent.TimeShifted) = (receiver as d_2).f(receiver.f.p().i.value)
}
