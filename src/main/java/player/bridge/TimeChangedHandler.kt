package player.bridge

import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.coroutines.launch

/**
 * Forwards [PlayerEvent.TimeChanged] events to the bound receiver.
 */
class TimeChangedHandler(private val receiver: com.bitmovin.player.core.b.t_2) : (Any?) -> Any? {
    /**
     * The receiver is typed here, so only the event cast can fail.
     */
    override fun invoke(p1: Any?): Any? {
        val changed = p1 as PlayerEvent.TimeChanged
        return with(receiver) {
            // The update is launched asynchronously and may complete later.
            z0.launch(block = TimeChangedUpdate(this, changed, null))
            Unit
        }
    }
}
