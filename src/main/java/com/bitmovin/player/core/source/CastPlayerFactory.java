/*
 * Creates a new CastPlayer on each get call by pulling its eight dependencies from the injected
 * providers and casting them to their expected types. The providers are only stored by the
 * constructor and are not resolved until get, so every get call asks each provider again. A
 * provider that yields the wrong type surfaces as a ClassCastException only at that point.
 */
package com.bitmovin.player.core.source;

import android.os.Handler;

import com.bitmovin.player.core.cast.CastPlayerController;
import com.bitmovin.player.core.cast.CastSourceLoader;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.state.StateStore2;

import javax.inject.Provider;

public final class CastPlayerFactory implements tm.b_2 {

    public final Provider storeProvider;

    public final Provider manifestSourcesProvider;
    public final Provider castSourceLoaderProvider;
    public final Provider castContextProvider;
    public final Provider castMessagingServiceProvider;
    public final Provider handlerProvider;
    public final Provider eventEmitterProvider;
    public final Provider configServiceProvider;

    /**
     * The second parameter, named controllerProvider, is stored as manifestSourcesProvider and
     * must yield ManifestSources. The eventEmitter and configService parameters are providers, not
     * the objects themselves.
     */
    public CastPlayerFactory(Provider store, Provider controllerProvider, Provider castSourceLoaderProvider, Provider castContextProvider, Provider castMessagingServiceProvider, Provider handlerProvider, Provider eventEmitter, Provider configService) {
        this.storeProvider = store;
        this.manifestSourcesProvider = controllerProvider;
        this.castSourceLoaderProvider = castSourceLoaderProvider;
        this.castContextProvider = castContextProvider;
        this.castMessagingServiceProvider = castMessagingServiceProvider;
        this.handlerProvider = handlerProvider;
        this.eventEmitterProvider = eventEmitter;
        this.configServiceProvider = configService;
    }

    @Override
    public final Object get() {
        // The providers are raw, so each cast is checked only at runtime. The values are resolved
        // in the order the CastPlayer constructor takes them.
        StateStore2 store = (StateStore2) this.storeProvider.get();
        ManifestSources controllerProvider = (ManifestSources) this.manifestSourcesProvider.get();
        CastSourceLoader castSourceLoaderProvider = (CastSourceLoader) this.castSourceLoaderProvider.get();
        com.google.android.gms.cast.framework.CastContext castContextProvider = (com.google.android.gms.cast.framework.CastContext) this.castContextProvider.get();
        CastPlayerController castMessagingServiceProvider = (CastPlayerController) this.castMessagingServiceProvider.get();
        Handler handlerProvider = (Handler) this.handlerProvider.get();
        EventEmitter2 eventEmitter = (EventEmitter2) this.eventEmitterProvider.get();
        PlayerConfigService configService = (PlayerConfigService) this.configServiceProvider.get();
        return new CastPlayer(store, controllerProvider, castSourceLoaderProvider, castContextProvider, castMessagingServiceProvider, handlerProvider, eventEmitter, configService);
    }
}
