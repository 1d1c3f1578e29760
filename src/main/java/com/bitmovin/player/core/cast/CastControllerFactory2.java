/*
 * Builds a CastSessionManager from five injected providers. Each get() call reads every provider
 * once and constructs a new manager from whatever instances they hand back at that moment.
 */
package com.bitmovin.player.core.cast;

import android.os.Handler;

import com.bitmovin.player.core.events.CastEventBus;
import com.bitmovin.player.core.events.EventEmitter2;

import javax.inject.Provider;

/**
 * Creates {@link CastSessionManager} instances from the injected providers.
 */
public final class CastControllerFactory2 implements tm.b_2 {

    public final Provider<com.google.android.gms.cast.framework.CastContext> castContextProvider;
    public final Provider<CastMediaObserver> mediaObserverProvider;
    public final Provider<CastEventBus> castEventEmitterProvider;
    public final Provider<EventEmitter2> eventEmitterProvider;
    public final Provider<Handler> handlerProvider;

    public CastControllerFactory2(
        Provider<com.google.android.gms.cast.framework.CastContext> castContextProvider,
        Provider<CastMediaObserver> mediaObserverProvider,
        Provider<CastEventBus> castEventEmitterProvider,
        Provider<EventEmitter2> eventEmitterProvider,
        Provider<Handler> handlerProvider
    ) {
        this.castContextProvider = castContextProvider;
        this.mediaObserverProvider = mediaObserverProvider;
        this.castEventEmitterProvider = castEventEmitterProvider;
        this.eventEmitterProvider = eventEmitterProvider;
        this.handlerProvider = handlerProvider;
    }

    /**
     * Declared to return Object, so callers must cast the result to CastSessionManager.
     */
    @Override
    public final Object get() {
        // Arguments follow the manager's constructor order: cast context, media observer, cast
        // event bus, public event emitter, then handler.
        return new CastSessionManager(
            castContextProvider.get(),
            mediaObserverProvider.get(),
            castEventEmitterProvider.get(),
            eventEmitterProvider.get(),
            handlerProvider.get()
        );
    }
}
