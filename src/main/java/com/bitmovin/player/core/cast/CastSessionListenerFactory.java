/*
 * Builds a CastSessionListener from the player store, public event emitter and cast event bus
 * providers, reading each provider once per get() call.
 */
package com.bitmovin.player.core.cast;

import com.bitmovin.player.core.events.CastEventBus;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.state.PlayerStore;

import javax.inject.Provider;

/**
 * Creates {@link CastSessionListener} instances from the injected providers.
 */
public final class CastSessionListenerFactory implements tm.b_2 {

    public final Provider<PlayerStore> storeProvider;
    public final Provider<EventEmitter2> eventEmitterProvider;
    public final Provider<CastEventBus> castEventEmitterProvider;

    public CastSessionListenerFactory(
        Provider<PlayerStore> storeProvider,
        Provider<EventEmitter2> eventEmitterProvider,
        Provider<CastEventBus> castEventEmitterProvider
    ) {
        this.storeProvider = storeProvider;
        this.eventEmitterProvider = eventEmitterProvider;
        this.castEventEmitterProvider = castEventEmitterProvider;
    }

    @Override
    public final Object get() {
        // Each call returns a new listener typed as Object, so callers must cast it.
        return new CastSessionListener(
            storeProvider.get(),
            eventEmitterProvider.get(),
            castEventEmitterProvider.get()
        );
    }
}
