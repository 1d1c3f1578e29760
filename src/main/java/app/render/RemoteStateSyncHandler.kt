package app.render

import com.bitmovin.player.core.source.w0_2
import com.bitmovin.player.event.PrivateCastEvent

class RemoteStateSyncHandler(
    private val owner: Any,
) : Function1<PrivateCastEvent.PlayerState, Unit> {
    override fun invoke(event: PrivateCastEvent.PlayerState) {
        // Hands the cast state event to w0_2.e; owner must be a w0_2.
        w0_2.e(owner as w0_2, event)
    }
}
