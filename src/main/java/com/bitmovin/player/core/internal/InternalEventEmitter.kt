package com.bitmovin.player.core.internal

import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.EventEmitter

/**
 * The player's own side of an [EventEmitter]: besides subscribing, it sends events to the actions
 * subscribed to their class.
 */
interface InternalEventEmitter<E : Event> : EventEmitter<E> {
    /** Sends [event] to the actions subscribed to its class. */
    fun dispatch(event: E)

    /** Takes [listener] off every event class it is subscribed to, regular and once alike. */
    fun offAll(listener: (Event) -> Unit)
}
