package app.render

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.source.u0_2
import com.bitmovin.player.core.source.w0_2

/**
 * Typed as u0_2 but cast to w0_2, so owner must be both.
 */
class CastStartedRelay(
    private val owner: u0_2,
) : Function1<PlayerEvent.CastStarted, Unit> {
    override fun invoke(event: PlayerEvent.CastStarted) {
        // Reset to 1.0 once casting starts.
        (owner as w0_2).x0 = 1.0f
    }
}
