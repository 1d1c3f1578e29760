package com.bitmovin.player.core.events;

import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.api.event.JavaEventEmitter;
import com.bitmovin.player.core.internal.InternalEventEmitter;

/**
 * Emitter with filters and subscriptions keyed by event class.
 */
public interface ScopedEventEmitter<T extends Event> extends InternalEventEmitter<T>, JavaEventEmitter {
    void addDefaultFilter();

    void removeFilter(ln.l_2 eventAction);

    void subscribe(kotlin.reflect.KClass eventClassKey, ln.l_2 eventAction);

    final class Companion {
    }
}
