package subscriptions

import com.bitmovin.player.api.event.Event

/**
 * One listener of a typed event class. Subscriptions are told apart by their [action] alone, so
 * taking a listener off removes every subscription made with an equal action. [once] marks a
 * subscription that is taken off after the first event it handles.
 */
class Subscription(action: (Nothing) -> Unit, val once: Boolean = false) {
    /** The listener, called with events of the class it was subscribed for only. */
    @Suppress("UNCHECKED_CAST")
    val action: (Event) -> Unit = action as (Event) -> Unit

    /** The same action, marked to be taken off after one event. */
    fun asOnce(): Subscription = if (once) this else Subscription(action, once = true)
}
