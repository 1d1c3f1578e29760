package app.render

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.source.CastPlayer
import com.bitmovin.player.core.source.PlaybackService

/**
 * Typed as PlaybackService but cast to CastPlayer, so owner must be both.
 */
class CastStartedRelay(
    private val owner: PlaybackService,
) : Function1<PlayerEvent.CastStarted, Unit> {
    override fun invoke(event: PlayerEvent.CastStarted) {
        // Reset to 1.0 once casting starts.
        (owner as CastPlayer).speed = 1.0f
    }
}
