/*
 * On TimeChanged, fetches A() from receiver and, if it is non-null, launches a coroutine in
 * receiver's u0 scope that runs timeChangedBlock with it and the event.
 */
package app.playerbridge

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.sync.d_2
import com.bitmovin.player.core.sync.k_2
import kotlinx.coroutines.launch

class TimeChangedForwarder(private val receiver: k_2) : (PlayerEvent.TimeChanged) -> Unit {
    override fun invoke(p0: PlayerEvent.TimeChanged) { (receiver as d_2).run{when (val activeSourceController = A()) {
        null -> {}
        else -> u0.launch { timeChangedBlock(activeSourceController, p0) }
    } } } }
