/*
 * Subscribes a SessionStateForwarder, built with this object, to PlayerState events from the cast
 * controller at construction. dispose unsubscribes it.
 */
package com.bitmovin.player.core.cast

import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.core.state.StateStore2
import com.bitmovin.player.event.PrivateCastEvent
import app.cast2.SessionStateForwarder

/**
 * Forwards all player states from the cast message bus onto the internal store
 */
internal class CastStateSubscriber(internal val store: StateStore2,
                                   private val castMessagingService: CastPlayerController) : Disposable {

    /**
     * Kept in a field so dispose removes the same instance that was subscribed.
     */
    private val stateListener = SessionStateForwarder(this)

    init {
        castMessagingService.subscribeClass(PrivateCastEvent.PlayerState::class, stateListener)
    }

    override fun dispose() {
        castMessagingService.unsubscribeClass(stateListener)
    }
}
