package app.render

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.source.CastPlayer

/**
 * owner must be a CastPlayer at runtime, or the cast throws.
 */
class CastStartedHandler(
    private val owner: Any,
) : Function1<PlayerEvent.CastStarted, Unit> {
    override fun invoke(event: PlayerEvent.CastStarted) {
        // Reset to 1.0 once casting starts.
        (owner as CastPlayer).speed = 1.0f
    }
}
