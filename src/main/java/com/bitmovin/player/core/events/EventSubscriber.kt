package com.bitmovin.player.core.events

import com.bitmovin.player.event.PrivateCastEvent
import kotlin.reflect.KClass

/**
 * Class-based subscriptions for internal events, kept apart from the typed listener API.
 */
internal interface EventSubscriber<I : EventEmitterBase> {
    /**
     * Subscribes an action to events of the specified class.
     * @param eventClass The class of events to listen to
     * @param action The action which will be called when an event of that class is dispatched
     */
    fun <E : I> subscribeClass(eventClass: KClass<E>, action: (E) -> Unit)

    /**
     * Removes the given action from every event class it is subscribed to.
     * @param action The action to remove
     */
    fun <E : I> unsubscribeClass(action: (E) -> Unit)

    /**
     * Removes the given event listener from every event class it is subscribed to.
     * @param eventListener The listener object to be removed.
     */
    fun subscribe(eventListener: EventHandler<*>)

    /**
     * Subscribes an event listener to events of the specified class.
     */
    fun subscribeWithClass(eventClass: Class<out I>, eventListener: EventHandler<*>)

    /**
     * Dispatches the given event to all listeners subscribed to its class.
     */
    fun dispatchCastEvent(event: PrivateCastEvent)

    /**
     * Empty companion, present so extension members can be declared on EventSubscriber.Companion.
     */
    companion object
}
