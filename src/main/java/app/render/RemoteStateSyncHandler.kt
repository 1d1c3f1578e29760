package app.render

import com.bitmovin.player.core.source.CastPlayer
import com.bitmovin.player.event.PrivateCastEvent

class RemoteStateSyncHandler(
    private val owner: Any,
) : Function1<PrivateCastEvent.PlayerState, Unit> {
    override fun invoke(event: PrivateCastEvent.PlayerState) {
        // Hands the cast state event to the cast player; owner must be a CastPlayer.
        (owner as CastPlayer).onCastPlayerState(event)
    }
}
