/*
 * Each get call takes a Handler from the injected provider and builds a new CastEventEmitter on
 * it, so no emitter is reused between calls.
 */
package com.bitmovin.player.core.events;

import android.os.Handler;

import javax.inject.Provider;

public final class CastEventEmitterFactory implements tm.b_2 {

    public final Provider handlerProvider;

    public CastEventEmitterFactory(Provider handlerProvider) {
        this.handlerProvider = handlerProvider;
    }

    @Override
    public final Object get() {
        Handler handler = (Handler) this.handlerProvider.get();
        return new CastEventEmitter(handler);
    }
}
