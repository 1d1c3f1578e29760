package app.ads

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.ads2.f_2

internal class AdDurationInfoAction(
    private val player: f_2
) : () -> Unit {
    override fun invoke() {
        // Emits an informational player event only; no playback state is changed.
        player.v0.g(PlayerEvent.Info("Applied ad content duration replacement."))
    }
}
