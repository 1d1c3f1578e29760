package ads2

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.ima.w_2

internal class AdBreakCompleteCallback : () -> Unit {
    val player: w_2

    constructor(player: w_2) : super() {
        this.player = player
    }

    public override fun invoke() {
        // Only posts an informational player event; it changes no playback state.
        this.player.f0.g(PlayerEvent.Info("Applied ad content duration replacement."))
    }

}
