/*
 * Every default method forwards its arguments unchanged to dispatch, on or off, inherited through
 * PlayerEventEmitter, so all subscription and delivery behavior lives in those.
 */
package com.bitmovin.player.core.events;

import com.bitmovin.player.api.event.Event;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

/**
 * The player emitter as the core's services hold it: {@link #emit} sends an event, and the
 * add/remove names are the ones the player's API uses for subscribing.
 */
public interface EventEmitter2 extends PlayerEventEmitter {
    default void emit(Event event) {
        dispatch(event);
    }

    default <E extends Event> void addListener(KClass<E> eventClass, Function1<? super E, Unit> action) {
        on(eventClass, action);
    }

    /**
     * Makes the same on call as addListener, so the two names behave identically.
     */
    default <E extends Event> void addOnListener(KClass<E> eventClass, Function1<? super E, Unit> action) {
        on(eventClass, action);
    }

    default <E extends Event> void removeListener(KClass<E> eventClass, Function1<? super E, Unit> action) {
        off(eventClass, action);
    }

    /**
     * Uses the one-argument off, which takes the action without naming an event class.
     */
    default <E extends Event> void removeListenerForAllEvents(Function1<? super E, Unit> action) {
        off(action);
    }
}
