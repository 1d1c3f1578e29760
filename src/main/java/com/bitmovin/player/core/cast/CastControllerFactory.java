/*
 * Supplies a new CastSourceMapper on each get(), built from a cast context, an event emitter and
 * manifest sources taken from three injected providers.
 */
package com.bitmovin.player.core.cast;

import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.source.ManifestSources;

import javax.inject.Provider;

public final class CastControllerFactory implements tm.b_2 {
    public final Provider castContextProvider;
    public final Provider eventEmitterProvider;
    public final Provider sessionProvider;

    public CastControllerFactory(Provider castContextProvider, Provider eventEmitterProvider, Provider sessionProvider) {
        this.castContextProvider = castContextProvider;
        this.eventEmitterProvider = eventEmitterProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public final Object get() {
        // Each call reads all three providers again and casts their values, so a provider yielding
        // the wrong type throws ClassCastException here.
        return new CastSourceMapper(
            (com.google.android.gms.cast.framework.CastContext) this.castContextProvider.get(),
            (EventEmitter2) this.eventEmitterProvider.get(),
            (ManifestSources) this.sessionProvider.get()
        );
    }
}
