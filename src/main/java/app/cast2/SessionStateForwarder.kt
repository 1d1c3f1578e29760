package app.cast2

import com.bitmovin.player.core.cast.CastStateSubscriber
import com.bitmovin.player.core.state.SourceCommand
import com.bitmovin.player.event.PrivateCastEvent

// Passes each remote player state's duration to the store for the current source.
internal class SessionStateForwarder(
    private val owner: CastStateSubscriber,
) : (PrivateCastEvent.PlayerState) -> Unit {
    /**
     * Pairs the store's current value with the event's state and hands both to the store in one
     * call.
     */
    override fun invoke(event: PrivateCastEvent.PlayerState) {
        owner.store.dispatch(
            SourceCommand.SetRemoteDuration(owner.store.getStore().activeSourceId.value, event.playerState.duration),
        )
    }
}
