package com.bitmovin.player.core.events;

import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.api.event.OfflineEvent;

/**
 * Emitter for offline events; it is built with no handler, unlike the main-thread emitters.
 */
public class OfflineEventEmitter extends EventDispatcher<OfflineEvent, EventEmitterBase> implements PlayerComponent {
    @Override
    public final void dispatch(OfflineEvent event) {
        // Any event that is not an OfflineEvent fails here with a ClassCastException.
        dispatchEvent((OfflineEvent) event);
    }

    protected OfflineEventEmitter() {
        super(null);
    }
}
