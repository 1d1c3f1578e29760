package app.render

import com.bitmovin.player.core.source.u0_2
import com.bitmovin.player.core.source.w0_2
import com.bitmovin.player.event.PrivateCastEvent

/**
 * Like RemoteStateSyncHandler, but owner is typed u0_2 and still cast to w0_2.
 */
class RemoteStateRelay(
    private val owner: u0_2,
) : Function1<PrivateCastEvent.PlayerState, Unit> {
    override fun invoke(event: PrivateCastEvent.PlayerState) {
        w0_2.e(owner as w0_2, event)
    }
}
