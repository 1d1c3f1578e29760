/*
 * Helpers over the dispatcher's two maps. They look up a class's group or list, find every class
 * that holds a given action, and build the listener list for one event with its filters applied.
 */
package com.bitmovin.player.core.events

import com.bitmovin.player.api.event.Event
import com.bitmovin.player.base.internal.logging.InternalLogger
import subscriptions.ClassSubscription
import subscriptions.Subscription
import subscriptions.SubscriptionGroup
import kotlin.reflect.KClass

/**
 * Returns a new list of key and value pairs, so the caller can store rebuilt groups into the map
 * while it loops over them.
 */
internal fun HashMap<KClass<*>, SubscriptionGroup>.findEntriesWithAction(
    action: (Event) -> Unit,
) = entries.filter { entry ->
    entry.value.onceSubscriptions.any { it.action == action } ||
        entry.value.subscriptions.any { it.action == action }
}.map { Pair(it.key, it.value) }

internal fun HashMap<KClass<*>, SubscriptionGroup>.getGroup(
    key: KClass<*>,
): SubscriptionGroup? = get(key) as? SubscriptionGroup

internal fun HashMap<KClass<*>, List<ClassSubscription>>.findClassEntriesWithAction(
    action: (EventEmitterBase) -> Unit,
) = entries.filter { entry -> entry.value.any { it.action == action } }.map { Pair(it.key, it.value) }

@Suppress("UNCHECKED_CAST")
internal fun HashMap<KClass<*>, List<ClassSubscription>>.getClassListeners(
    key: KClass<*>,
) = get(key) as? List<ClassSubscription> ?: emptyList()

/**
 * Only the exact event class is looked up. With no filters, all() is true and every listener is
 * returned; when a filter rejects the class, once listeners are left out of this dispatch but stay
 * registered.
 */
internal fun HashMap<KClass<*>, SubscriptionGroup>.resolveListeners(
    event: Event,
    filters: ArrayList<(KClass<*>) -> Boolean>,
) = getGroup(event::class).let { subscription ->
    if (subscription == null) {
        return@let emptyList<Subscription>()
    }

    // The event passes only if every filter accepts its class
    val passed = filters.all { it(event::class) }

    when {
        passed -> subscription.subscriptions + subscription.onceSubscriptions
        else -> {
            if (subscription.onceSubscriptions.isNotEmpty()) {
                InternalLogger.log(
                    "Filtered out internal event ${event::class.simpleName}. " +
                        "${subscription.onceSubscriptions.size} subscribers are affected",
                )
            }
            subscription.subscriptions.toList()
        }
    }
}
