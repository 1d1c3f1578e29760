package com.bitmovin.player.core.events;

import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.api.event.JavaEventEmitter;
import com.bitmovin.player.core.internal.InternalEventEmitter;

/**
 * Emitter with filters and subscriptions keyed by event class.
 */
public interface ScopedEventEmitter<T extends Event> extends InternalEventEmitter<T>, JavaEventEmitter<T> {
    void addDefaultFilter();

    void removeFilter(kotlin.jvm.functions.Function1<? super kotlin.reflect.KClass<?>, Boolean> eventAction);

    default <E extends T> void subscribe(kotlin.reflect.KClass<E> eventClassKey, kotlin.jvm.functions.Function1<? super E, kotlin.Unit> eventAction) {
        on(eventClassKey, eventAction);
    }

    /** Like subscribe, for the next event of the class only. */
    default <E extends T> void subscribeOnce(kotlin.reflect.KClass<E> eventClassKey, kotlin.jvm.functions.Function1<? super E, kotlin.Unit> eventAction) {
        once(eventClassKey, eventAction);
    }

    default <E extends T> void unsubscribe(kotlin.reflect.KClass<E> eventClassKey, kotlin.jvm.functions.Function1<? super E, kotlin.Unit> eventAction) {
        off(eventClassKey, eventAction);
    }

    /** Takes the action off every event class it is subscribed to, as offAll does. */
    @Override
    @SuppressWarnings("unchecked")
    default <P extends T> void off(kotlin.jvm.functions.Function1<? super P, kotlin.Unit> action) {
        offAll((kotlin.jvm.functions.Function1<Event, kotlin.Unit>) (Object) action);
    }

    /** Takes the action off every event class it is subscribed to. */
    @SuppressWarnings("unchecked")
    default void unsubscribeAll(kotlin.jvm.functions.Function1<?, kotlin.Unit> eventAction) {
        offAll((kotlin.jvm.functions.Function1<Event, kotlin.Unit>) eventAction);
    }

    final class Companion {
    }
}
