package com.bitmovin.player.api.event

import kotlin.reflect.KClass

/** Something that sends events of type [E] to the actions subscribed to their class. */
interface EventEmitter<E : Event> {
    /** Calls [action] for every event of [eventClass] until it is taken off. */
    fun <T : E> on(eventClass: KClass<T>, action: (T) -> Unit)

    /** Calls [action] for the next event of [eventClass] only. */
    fun <T : E> once(eventClass: KClass<T>, action: (T) -> Unit)

    /** Takes [action] off [eventClass]. */
    fun <T : E> off(eventClass: KClass<T>, action: (T) -> Unit)

    /** Takes [action] off every event class it is subscribed to. */
    fun <T : E> off(action: (T) -> Unit)
}
