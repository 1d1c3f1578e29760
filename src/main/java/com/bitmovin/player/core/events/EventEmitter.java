/*
 * Adds one method to ScopedEventEmitter<T>.
 */
package com.bitmovin.player.core.events;

import com.bitmovin.player.api.event.Event;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A scoped emitter that also takes one action for all of its events.
 */
public interface EventEmitter<T extends Event> extends ScopedEventEmitter<T> {
    /**
     * The action returns Kotlin Unit, so Java callers must return Unit.INSTANCE from it.
     */
    void subscribeAll(Function1<? super T, Unit> action);
}
