/*
 * Supplies a new RemoteCastPlayer on each get(), assembled from six injected providers: a cast
 * context, a Handler, an event emitter, manifest sources, a CastSessionManager and a
 * CastPlayerApi.
 */
package com.bitmovin.player.core.cast;

import android.os.Handler;

import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.source.ManifestSources;

import javax.inject.Provider;

public final class CastManagerFactory implements tm.b_2 {
    public final Provider castContextProvider;
    public final Provider mainHandlerProvider;
    public final Provider eventEmitterProvider;
    public final Provider sessionProvider;
    /**
     * Despite its name, this provider must yield a CastSessionManager, because get() casts its
     * value to that type.
     */
    public final Provider stateProvider;
    /**
     * Despite its name, this provider must yield a CastPlayerApi, because get() casts its value to
     * that type.
     */
    public final Provider listenerProvider;

    public CastManagerFactory(Provider castContextProvider, Provider mainHandlerProvider,
                              Provider eventEmitterProvider, Provider sessionProvider,
                              Provider stateProvider, Provider listenerProvider) {
        this.castContextProvider = castContextProvider;
        this.mainHandlerProvider = mainHandlerProvider;
        this.eventEmitterProvider = eventEmitterProvider;
        this.sessionProvider = sessionProvider;
        this.stateProvider = stateProvider;
        this.listenerProvider = listenerProvider;
    }

    @Override
    public final Object get() {
        // Argument order must match the RemoteCastPlayer constructor; no instance is kept here, so
        // every call builds a fresh player.
        return new RemoteCastPlayer(
            (com.google.android.gms.cast.framework.CastContext) this.castContextProvider.get(),
            (Handler) this.mainHandlerProvider.get(),
            (EventEmitter2) this.eventEmitterProvider.get(),
            (ManifestSources) this.sessionProvider.get(),
            (CastSessionManager) this.stateProvider.get(),
            (CastPlayerApi) this.listenerProvider.get()
        );
    }
}
