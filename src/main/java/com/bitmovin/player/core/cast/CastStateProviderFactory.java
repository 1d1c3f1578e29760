/*
 * Supplies a new CastStateProvider on each get(), built from a Handler and an EventEmitter2 taken
 * from two injected providers.
 */
package com.bitmovin.player.core.cast;

import android.os.Handler;

import com.bitmovin.player.core.events.EventEmitter2;

import javax.inject.Provider;

public final class CastStateProviderFactory implements tm.b_2 {
    public final Provider mainHandlerProvider;
    public final Provider eventEmitterProvider;

    public CastStateProviderFactory(Provider mainHandlerProvider, Provider eventEmitterProvider) {
        this.mainHandlerProvider = mainHandlerProvider;
        this.eventEmitterProvider = eventEmitterProvider;
    }

    @Override
    public final Object get() {
        // Provider values are cast, so a wrong type throws ClassCastException here rather than
        // inside CastStateProvider.
        return new CastStateProvider(
            (Handler) this.mainHandlerProvider.get(),
            (EventEmitter2) this.eventEmitterProvider.get()
        );
    }
}
