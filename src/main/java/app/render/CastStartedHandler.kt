package app.render

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.source.w0_2

/**
 * owner must be a w0_2 at runtime, or the cast throws.
 */
class CastStartedHandler(
    private val owner: Any,
) : Function1<PlayerEvent.CastStarted, Unit> {
    override fun invoke(event: PlayerEvent.CastStarted) {
        // Reset to 1.0 once casting starts.
        (owner as w0_2).x0 = 1.0f
    }
}
