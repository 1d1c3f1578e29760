/*
 * On TimeShifted, calls f with receiver's f.p().i value, the same step SeekedForwarder performs
 * after a seek.
 */
package app.playerbridge

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.sync.d_2
import com.bitmovin.player.core.sync.k_2

class TimeShiftedForwarder(private val receiver: k_2) : (PlayerEvent.TimeShifted) -> Unit {
    override fun invoke(p0: PlayerEvent.TimeShifted) = (receiver as d_2).run{f(f.p().i.value) } }
