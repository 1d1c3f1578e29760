/*
 * Casts the event to TimeChanged and launches a TimeChangedUpdate with the receiver and event in
 * the z0 coroutine scope. It returns Unit without waiting for that work.
 */
package player.bridge

import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.coroutines.launch

/**
 * Forwards [PlayerEvent.TimeChanged] events to the bound receiver.
 */
class UntypedTimeChangedHandler(private val receiver: Any) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val changed = p1 as PlayerEvent.TimeChanged
        return with(receiver as com.bitmovin.player.core.b.t_2) {
            z0.launch(block = TimeChangedUpdate(this, changed, null))
            Unit
        }
    }
}
