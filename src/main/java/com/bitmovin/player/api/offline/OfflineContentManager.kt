package com.bitmovin.player.api.offline

import com.bitmovin.player.api.event.EventListener
import com.bitmovin.player.api.event.OfflineEvent
import kotlin.reflect.KClass

/**
 * Manages the offline content of one source; its offline events (errors, warnings) are delivered
 * to the subscribed actions and listeners.
 */
interface OfflineContentManager {
    /** Calls [action] for every event of [eventClass]. */
    fun <E : OfflineEvent> subscribe(eventClass: KClass<E>, action: (E) -> Unit)

    /** Calls [action] for every offline event. */
    fun subscribeAll(action: (OfflineEvent) -> Unit)

    /** Calls [action] for the next event of [eventClass] only. */
    fun <E : OfflineEvent> subscribeOnce(eventClass: KClass<E>, action: (E) -> Unit)

    /** Removes [eventListener] from every event class. */
    fun unsubscribe(eventListener: EventListener<*>)

    /** Removes [eventListener] from the events of [eventClass]. */
    fun unsubscribeFromClass(eventClass: Class<*>, eventListener: EventListener<*>)
}
