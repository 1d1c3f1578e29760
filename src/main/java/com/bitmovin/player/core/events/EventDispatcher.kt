/*
 * Keeps two listener registries, each behind its own fair read-write lock: typed subscriptions
 * grouped per event class into regular and once lists, and class subscriptions used for cast
 * events. Every change builds a new list or group and stores it in the map instead of changing the
 * old one. This lets a dispatch take a snapshot under the read lock and call listeners after
 * releasing it, so callbacks may add or remove subscriptions, which needs the write lock. A
 * listener that throws does not stop the others, because its error is thrown later on the main
 * looper.
 */
package com.bitmovin.player.core.events

import android.os.Handler
import android.os.Looper
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.EventListener
import com.bitmovin.player.event.PrivateCastEvent
import player.bridge.DefaultEventObject
import subscriptions.ClassSubscription
import subscriptions.Subscription
import subscriptions.SubscriptionGroup
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write
import kotlin.reflect.KClass

/**
 * Represents a class that can dispatch an event.
 * Implements the [ScopedEventEmitter] interface allowing add/remove callbacks for specific events.
 */
internal abstract class EventDispatcher<T : Event, I : EventEmitterBase>(
    private val mainHandler: Handler?,
) : ScopedEventEmitter<T>, EventSubscriber<I> {

    private val typedLock = ReentrantReadWriteLock(true)
    private val classLock = ReentrantReadWriteLock(true)

    /**
     * Keyed by the exact event class, and a dispatch looks up only event::class, so listeners on a
     * supertype get no subclass events.
     */
    private val typedSubscriptions = hashMapOf<KClass<*>, SubscriptionGroup>()
    private val classSubscriptions = hashMapOf<KClass<*>, List<ClassSubscription>>()

    /**
     * Predicates over the event class, guarded by typedLock; an event reaches once listeners only
     * when all of them accept it.
     */
    private val filters = arrayListOf<(KClass<*>) -> Boolean>()

    override fun <P : T> on(event: KClass<P>, listener: (P) -> Unit) =
        addSubscription(event, Subscription(listener), regular = true)

    override fun <P : T> once(event: KClass<P>, listener: (P) -> Unit) =
        addSubscription(event, Subscription(listener), regular = false)

    /**
     * A new Subscription wrapper is made on every call, but removal compares only its action, so
     * off matches the listener passed to on or once.
     */
    override fun <P : T> off(event: KClass<P>, listener: (P) -> Unit) {
        removeSubscription(event, Subscription(listener))
    }

    /**
     * Drops the listener from both lists of every class it appears in, and classes that lack it
     * keep their group unchanged.
     */
    override fun offAll(listener: (Event) -> Unit) {
        val subscription = Subscription(listener)
        typedLock.write {
            val subscriptions = typedSubscriptions.findEntriesWithAction(subscription.action)
            subscriptions.forEach {
                val regular = it.second.subscriptions.filter { sub ->
                    sub.action != subscription.action
                }
                val once = it.second.onceSubscriptions.filter { sub ->
                    sub.action != subscription.action
                }
                typedSubscriptions[it.first] = SubscriptionGroup(once, regular)
            }
        }
    }

    override fun dispatch(event: T) {
        dispatchEvent(event)
    }

    /**
     * Removes eventListener::handle from every class through unsubscribeClass.
     */
    override fun subscribe(eventListener: EventHandler<*>) = unsubscribeClass<I>(eventListener::handle)

    override fun subscribeWithClass(eventClass: Class<out I>, eventListener: EventHandler<*>) =
        @Suppress("UNCHECKED_CAST")
        subscribeClass(eventClass.kotlin as KClass<I>, eventListener::handle)

    override fun dispatchCastEvent(event: PrivateCastEvent) = dispatchCustomEvent(event)

    override fun <E : I> subscribeClass(eventClass: KClass<E>, listener: (E) -> Unit) {
        // A listener of one class only ever gets events of that class.
        @Suppress("UNCHECKED_CAST")
        val subscription = ClassSubscription(listener as (EventEmitterBase) -> Unit)

        classLock.write {
            // Appends without checking for an equal action, so subscribing the same listener twice
            // makes it run twice per event.
            val entries = classSubscriptions.getClassListeners(eventClass) + subscription
            classSubscriptions[eventClass] = entries
        }
    }

    override fun <E : I> unsubscribeClass(listener: (E) -> Unit) {
        @Suppress("UNCHECKED_CAST")
        val subscription = ClassSubscription(listener as (EventEmitterBase) -> Unit)
        classLock.write {
            val subscriptions = classSubscriptions.findClassEntriesWithAction(subscription.action)
            subscriptions.forEach {
                val current = it.second.filter { sub -> sub.action != subscription.action }
                classSubscriptions[it.first] = current
            }
        }
    }

    private fun <P : T> addSubscription(
        eventClass: KClass<P>,
        subscription: Subscription,
        regular: Boolean,
    ) {
        typedLock.write {
            val subGroup = typedSubscriptions.getGroup(eventClass)
            // Stores a fresh group with the subscription appended to the chosen list, leaving the
            // other list as it was; a missing group counts as two empty lists.
            typedSubscriptions[eventClass] = if (regular) {
                val pSubs = subGroup?.subscriptions.orEmpty() + subscription

                SubscriptionGroup(
                    onceSubscriptions = subGroup?.onceSubscriptions.orEmpty(),
                    subscriptions = pSubs,
                )
            } else {
                val onces = subGroup?.onceSubscriptions.orEmpty() + subscription

                SubscriptionGroup(
                    onceSubscriptions = onces,
                    subscriptions = subGroup?.subscriptions.orEmpty(),
                )
            }
        }
    }

    override fun addDefaultFilter() {
        typedLock.write {
            filters.add(DefaultEventObject)
        }
    }

    /**
     * ArrayList.remove drops the first equal predicate and does nothing when none matches.
     */
    override fun removeFilter(filter: (KClass<*>) -> Boolean) {
        typedLock.write {
            filters.remove(filter)
        }
    }

    private fun removeSubscription(
        eventClass: KClass<*>,
        subscription: Subscription,
    ) {
        typedLock.write {
            val subGroup = typedSubscriptions.getGroup(eventClass)

            if (subGroup != null) {
                // Every entry with this action is removed from both lists, so one off undoes
                // repeated on and once calls for that class.
                val onces = subGroup.onceSubscriptions.filter {
                    it.action != subscription.action
                }

                val regulars = subGroup.subscriptions.filter {
                    it.action != subscription.action
                }

                typedSubscriptions[eventClass] = SubscriptionGroup(
                    onceSubscriptions = onces,
                    subscriptions = regulars,
                )
            }
        }
    }

    override fun addListener(eventListener: EventListener<T>) = super.addListener(eventListener)

    override fun <P : T> addTypedListener(eventClass: Class<P>, eventListener: EventListener<P>) =
        super.addTypedListener(eventClass, eventListener)

    private fun dispatchCustomEvent(event: PrivateCastEvent) {
        // The read lock covers only the lookup, and listeners run on the returned list after the
        // lock is released.
        classLock.read {
            classSubscriptions.getClassListeners(event::class)
        }.takeIf { it.isNotEmpty() }?.let { subscriptions ->
            subscriptions.forEach {
                System.currentTimeMillis()
                runCatching {
                    it.action.invoke(event)

                    if (it.once) {
                        removeClassSubscription(event::class, it)
                    }
                }.exceptionOrNull()?.let { error -> (mainHandler ?: Handler(Looper.getMainLooper())).post { throw error } }
            }
        }
    }

    protected fun dispatchEvent(event: Event) {
        typedLock.read {
            typedSubscriptions.resolveListeners(event, filters)
        }.takeIf { it.isNotEmpty() }?.let { subscriptions ->
            subscriptions.forEach {
                // Reset before each listener, so every listener sees its own call time on the
                // shared event object.
                event.timestamp = System.currentTimeMillis()
                // Each listener runs inside runCatching, and a failure is posted to mainHandler,
                // or to a new main-looper Handler when none was given, and thrown there, so the
                // remaining listeners still get the event.
                runCatching {
                    it.action.invoke(event)

                    // A once listener is removed only after its action returns normally; if it
                    // throws, this step is skipped and it stays subscribed.
                    if (it.once) {
                        // Filters by action in both lists, so a lambda registered with both on and
                        // once for this class loses both entries here.
                        removeSubscription(event::class, it)
                    }
                }.exceptionOrNull()?.let { error -> (mainHandler ?: Handler(Looper.getMainLooper())).post { throw error } }
            }
        }
    }

    private fun removeClassSubscription(
        eventClass: KClass<*>,
        subscription: ClassSubscription,
    ) {
        classLock.write {
            // Only this event class is changed, unlike unsubscribeClass, which clears the action
            // from every class.
            val regulars = classSubscriptions.getClassListeners(eventClass).filter {
                it.action != subscription.action
            }
            classSubscriptions[eventClass] = regulars
        }
    }
}
