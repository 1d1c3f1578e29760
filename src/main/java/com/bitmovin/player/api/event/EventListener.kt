/*
 * The type parameter is contravariant, so a listener for a supertype can also serve a subtype.
 */
package com.bitmovin.player.api.event

/** A listener for events of type [E], for callers that cannot pass a Kotlin function. */
fun interface EventListener<in E : Event> {
    fun onEvent(event: E)
}
