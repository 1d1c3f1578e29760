/*
 * Each get call takes a Handler from the injected provider and builds a new MainThreadEventEmitter
 * on it, so every call yields a fresh emitter.
 */
package com.bitmovin.player.core.events;

import android.os.Handler;

import javax.inject.Provider;

public final class MainThreadEventEmitterFactory implements tm.b_2 {

    public final Provider handlerProvider;

    public MainThreadEventEmitterFactory(Provider handlerProvider) {
        this.handlerProvider = handlerProvider;
    }

    @Override
    public final Object get() {
        Handler handler = (Handler) this.handlerProvider.get();
        return new MainThreadEventEmitter(handler);
    }
}
