package com.bitmovin.player.core.datasource;

import com.bitmovin.player.core.events.PlayerEventEmitterAware;

public final class EventEmitterAdapters {
    /**
     * The 25 selects the adapter behaviour for this event emitter.
     */
    public static final androidx.core.view.inputmethod.a_2 createEventAdapter(PlayerEventEmitterAware eventEmitter) {
        ci.c.r(eventEmitter, "eventEmitter");
        return new androidx.core.view.inputmethod.a_2(eventEmitter, 25);
    }
}
