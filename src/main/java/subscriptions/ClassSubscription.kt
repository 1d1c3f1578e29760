package subscriptions

import com.bitmovin.player.core.events.EventEmitterBase

/**
 * One listener of an internal event class (dispatched by class rather than by the typed event
 * API). Told apart by its [action]; [once] marks a subscription taken off after its first event.
 */
class ClassSubscription(val action: (EventEmitterBase) -> Unit, val once: Boolean = false)
