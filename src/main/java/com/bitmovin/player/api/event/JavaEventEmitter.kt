/*
 * Connects Java listeners to the Kotlin on-based subscription. addListener finds the event class
 * by reflecting on the listener's generic interfaces, then hands off to addTypedListener.
 * addTypedListener subscribes a bound onEvent reference through on. Both are default methods, so
 * an implementer supplies only the EventEmitter members.
 */
package com.bitmovin.player.api.event

import java.lang.reflect.ParameterizedType

/**
 * The [EventEmitter] for Java callers: a listener object and a `Class` stand for the Kotlin action
 * and `KClass`. A listener is subscribed through its bound `onEvent` reference, and bound references
 * to the same listener compare equal, so taking the action off later takes this listener off too.
 */
interface JavaEventEmitter<E : Event> : EventEmitter<E> {
    /**
     * Subscribes [eventListener] to the event class it declares as the type argument of
     * [EventListener] (`class X implements EventListener<PlayerEvent.Ready>`). A listener that
     * names no event class cannot be subscribed this way: use [addTypedListener].
     */
    fun addListener(eventListener: EventListener<E>) {
        // The cast is unchecked because reflection returns a raw Class. declaredEventClass has
        // already checked that it is an Event subtype, but not that it is a subtype of E.
        @Suppress("UNCHECKED_CAST")
        val eventClass = declaredEventClass(eventListener.javaClass) as Class<E>?
            ?: throw IllegalArgumentException(
                "${eventListener.javaClass.name} does not name its event class; use addTypedListener",
            )
        addTypedListener(eventClass, eventListener)
    }

    /** Subscribes [eventListener] to every event of [eventClass]. */
    fun <P : E> addTypedListener(eventClass: Class<P>, eventListener: EventListener<P>) {
        on(eventClass.kotlin, eventListener::onEvent)
    }

    /**
     * Walks the class and then its superclasses, looking only at interfaces each class names
     * directly. It returns the first Event subtype given as EventListener's type argument. An
     * interface that itself extends EventListener is not followed. For example, for class A
     * implements EventListener<PlayerEvent.Ready>, the first pass returns PlayerEvent.Ready, and a
     * subclass of A finds it on the second pass.
     */
    private fun declaredEventClass(type: Class<*>): Class<*>? {
        var current: Class<*>? = type
        while (current != null) {
            for (implemented in current.genericInterfaces) {
                if (implemented is ParameterizedType && implemented.rawType == EventListener::class.java) {
                    val argument = implemented.actualTypeArguments.firstOrNull()
                    // A wildcard or type-variable argument is not a Class, so it is skipped and
                    // the search goes on.
                    if (argument is Class<*> && Event::class.java.isAssignableFrom(argument)) return argument
                }
            }
            current = current.superclass
        }
        return null
    }
}
