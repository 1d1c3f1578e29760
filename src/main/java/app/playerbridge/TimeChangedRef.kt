/*
 * Like TimeChangedForwarder: only a non-null A() result starts a coroutine in u0.
 */
package app.playerbridge

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.sync.d_2
import kotlinx.coroutines.launch

class TimeChangedRef(
    private val receiver: Any,
) : (PlayerEvent.TimeChanged) -> Unit {
    override fun invoke(p0: PlayerEvent.TimeChanged) {
        val activeSourceController = (receiver as d_2).A()
        if (activeSourceController != null) {
            // The controller fetched here is captured, so the block uses it even if A() changes
            // before the coroutine runs.
            receiver.u0.launch {
                timeChangedBlock(
                    activeSourceController,
                    p0,
                )
            }
        }
    }
}
