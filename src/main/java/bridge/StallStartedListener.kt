/*
 * On a stall, replaces the controller's pending job with a new DurationTicker run; the job lives
 * in the controller's scope, so it ends when that scope is cancelled.
 */
package bridge

import app.playback.bridge.DurationTicker
import kotlinx.coroutines.launch
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.playback3.LiveTimeShiftController

/**
 * StallStarted of the player, for a [LiveTimeShiftController]: the live window keeps moving while
 * the playhead stands, so the ticker that follows it (and reports a left DVR window) is started.
 */
class StallStartedListener(private val controller: LiveTimeShiftController) : (PlayerEvent.StallStarted) -> Unit {
    override fun invoke(event: PlayerEvent.StallStarted) {
        // The old ticker is cancelled first, as the pause listener does, so a stall during a pause
        // replaces that ticker instead of adding a second one.
        controller.pendingUpdate?.cancel()
        controller.pendingUpdate = controller.scope.launch { DurationTicker(controller).run(this) }
    }
}
