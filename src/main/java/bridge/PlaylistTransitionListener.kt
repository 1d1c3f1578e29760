/*
 * On a playlist transition, cancels both the pending ticker and any seek job, and resets the last
 * seen duration.
 */
package bridge

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.playback3.LiveTimeShiftController

/**
 * PlaylistTransition of the player, for a [LiveTimeShiftController]: what watched the previous
 * source's window stops, and the next source's window is checked anew.
 */
class PlaylistTransitionListener(private val controller: LiveTimeShiftController) : (PlayerEvent.PlaylistTransition) -> Unit {
    override fun invoke(event: PlayerEvent.PlaylistTransition) {
        controller.pendingUpdate?.cancel()
        controller.seekJob?.cancel()
        // Reset to -1L so that no duration from the previous source carries over to the next.
        controller.lastDuration = -1L
    }
}
