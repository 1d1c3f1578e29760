package app.render

import com.bitmovin.player.core.source.CastPlayer
import com.bitmovin.player.core.source.PlaybackService
import com.bitmovin.player.event.PrivateCastEvent

/**
 * Like RemoteStateSyncHandler, but owner is typed PlaybackService and still cast to CastPlayer.
 */
class RemoteStateRelay(
    private val owner: PlaybackService,
) : Function1<PrivateCastEvent.PlayerState, Unit> {
    override fun invoke(event: PrivateCastEvent.PlayerState) {
        (owner as CastPlayer).onCastPlayerState(event)
    }
}
