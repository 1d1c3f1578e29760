/*
 * When a stall ends, cancels the controller's pending ticker job if one exists, just as a play
 * event does.
 */
package bridge

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.playback3.LiveTimeShiftController

/**
 * StallEnded of the player, for a [LiveTimeShiftController]: playback goes on, so the ticker that
 * the stall started stops.
 */
class StallEndedListener(private val controller: LiveTimeShiftController) : (PlayerEvent.StallEnded) -> Unit {
    override fun invoke(event: PlayerEvent.StallEnded) {
        controller.pendingUpdate?.cancel()
    }
}
