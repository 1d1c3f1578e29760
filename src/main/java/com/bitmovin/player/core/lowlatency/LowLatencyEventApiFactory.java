/*
 * Each get call takes a PlayerEventEmitter from the injected provider and wraps it in a new
 * LowLatencyEventApi. A null from the provider makes that constructor throw.
 */
package com.bitmovin.player.core.lowlatency;

import com.bitmovin.player.core.events.PlayerEventEmitter;

import javax.inject.Provider;

public final class LowLatencyEventApiFactory implements tm.b_2 {

    public final Provider eventEmitterProvider;

    public LowLatencyEventApiFactory(Provider eventEmitterProvider) {
        this.eventEmitterProvider = eventEmitterProvider;
    }

    @Override
    public final Object get() {
        PlayerEventEmitter eventEmitter = (PlayerEventEmitter) this.eventEmitterProvider.get();
        return new LowLatencyEventApi(eventEmitter);
    }
}
