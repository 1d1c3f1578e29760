/*
 * Builds a new LicenseManager on each get() call from six injected javax.inject.Provider
 * instances. The constructor and create only store the providers, so none is resolved until get.
 * Each get calls every provider once, in field order, and casts the results to ScopeProvider,
 * EventEmitter2, LicenseKey, PlayerConfigService, ErrorHandler and MediaFetcher.
 */
package com.bitmovin.player.core.licensing;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.callbacks.ErrorHandler;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.source.LicenseKey;
import com.bitmovin.player.core.source.MediaFetcher;
import com.bitmovin.player.core.source.PlayerConfigService;

import javax.inject.Provider;

public final class ServiceFactory implements tm.b_2 {
    public final Provider scopeProvider;
    public final Provider sessionProvider;
    public final Provider storeProvider;
    public final Provider adapterProvider;
    public final Provider networkProvider;
    public final Provider sourceProvider;

    public ServiceFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6) {
        this.scopeProvider = provider;
        this.sessionProvider = provider2;
        this.storeProvider = provider3;
        this.adapterProvider = provider4;
        this.networkProvider = provider5;
        this.sourceProvider = provider6;
    }

    /**
     * Same as the constructor; the argument order must match the order in which get passes results
     * to LicenseManager.
     */
    public static ServiceFactory create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6) {
        return new ServiceFactory(provider, provider2, provider3, provider4, provider5, provider6);
    }

    @Override
    public final Object get() {
        // The storeProvider result is cast to LicenseKey, adapterProvider to PlayerConfigService
        // and networkProvider to ErrorHandler; a provider that returns an object of another type
        // fails here with ClassCastException.
        return new LicenseManager((ScopeProvider) this.scopeProvider.get(), (EventEmitter2) this.sessionProvider.get(), (LicenseKey) this.storeProvider.get(), (PlayerConfigService) this.adapterProvider.get(), (ErrorHandler) this.networkProvider.get(), (MediaFetcher) this.sourceProvider.get());
    }
}
