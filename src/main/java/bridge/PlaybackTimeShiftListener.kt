/*
 * On a time shift, clears the controller's shifting flag, stores the event's target as the offset,
 * then calls restartSync.
 */
package bridge

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.playback3.LiveTimeShiftController

/**
 * TimeShift of the player, for a [LiveTimeShiftController]: the target offset is kept as the
 * controller's time-shift offset, a time shift the controller started itself has arrived, and the
 * DVR window is watched again from the new position.
 */
class PlaybackTimeShiftListener(private val controller: LiveTimeShiftController) : (PlayerEvent.TimeShift) -> Unit {
    override fun invoke(event: PlayerEvent.TimeShift) {
        // Both fields are set before restartSync, so it runs with the new offset and with the flag
        // already cleared.
        controller.isTimeShifting = false
        controller.timeShiftOffset = event.target
        controller.restartSync()
    }
}
