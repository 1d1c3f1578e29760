/*
 * When invoked, emits an informational player event on the ad player's emitter, reporting the ad
 * duration replacement.
 */
package app.ads

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.ads2.ProgressiveAdPlayer

internal class AdDurationInfoAction(
    private val player: ProgressiveAdPlayer
) : () -> Unit {
    override fun invoke() {
        player.eventEmitter.emit(PlayerEvent.Info("Applied ad content duration replacement."))
    }
}
