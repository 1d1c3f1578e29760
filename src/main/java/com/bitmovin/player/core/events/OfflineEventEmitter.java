/*
 * Dispatcher for offline events that also acts as a player component, built with a null handler.
 * dispatch hands events straight to the inherited dispatchEvent, and subscribeAll registers one
 * action under both the Error and the Warning class.
 */
package com.bitmovin.player.core.events;

import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.api.event.OfflineEvent;

public class OfflineEventEmitter extends EventDispatcher<OfflineEvent, EventEmitterBase> implements PlayerComponent, EventEmitter<OfflineEvent> {
    @Override
    public final void dispatch(OfflineEvent event) {
        dispatchEvent((OfflineEvent) event);
    }

    /** Subscribes the action to each offline event class (a subscription is kept per exact class). */
    @Override
    public final void subscribeAll(kotlin.jvm.functions.Function1<? super OfflineEvent, kotlin.Unit> action) {
        // The same action object is registered twice, so a caller removing it must take it off
        // both classes.
        subscribe(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(OfflineEvent.Error.class), action);
        subscribe(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(OfflineEvent.Warning.class), action);
    }

    protected OfflineEventEmitter() {
        super(null);
    }
}
