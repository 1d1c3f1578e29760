package com.bitmovin.player.api.event

/**
 * The [EventEmitter] for Java callers: a listener object and a `Class` stand for the Kotlin action
 * and `KClass`. A listener is subscribed through its bound `onEvent` reference, which compares equal
 * for the same listener, so the same listener object takes it off again.
 */
interface JavaEventEmitter<E : Event> : EventEmitter<E> {
    fun <T : E> on(eventClass: Class<T>, eventListener: EventListener<in T>) {
        on(eventClass.kotlin, eventListener::onEvent)
    }

    fun <T : E> once(eventClass: Class<T>, eventListener: EventListener<in T>) {
        once(eventClass.kotlin, eventListener::onEvent)
    }

    fun <T : E> off(eventClass: Class<T>, eventListener: EventListener<in T>) {
        off(eventClass.kotlin, eventListener::onEvent)
    }

    fun off(eventListener: EventListener<E>) {
        off<E>(eventListener::onEvent)
    }
}
