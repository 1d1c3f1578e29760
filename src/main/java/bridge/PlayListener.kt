/*
 * On play, cancels the controller's pending ticker job if one exists; afterwards the field still
 * holds that cancelled job.
 */
package bridge

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.playback3.LiveTimeShiftController

/**
 * Play of the player, for a [LiveTimeShiftController]: playback goes on, so the ticker that a
 * pause started stops.
 */
class PlayListener(private val controller: LiveTimeShiftController) : (PlayerEvent.Play) -> Unit {
    override fun invoke(event: PlayerEvent.Play) {
        controller.pendingUpdate?.cancel()
    }
}
