/*
 * Dagger factory that builds a new DrmSessionManagerProvider from four providers on each get call.
 */
package com.bitmovin.player.core.drm2;

import android.content.Context;

import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.source.PlayerConfigService;
import com.google.android.gms.internal.ads.q21;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DrmSessionManagerProviderFactory implements Factory {
    public final Provider drmSessionManagerCache;
    public final Provider context;
    public final Provider configService;
    public final Provider eventEmitter;

    /**
     * The context argument is declared with a different type than the others, yet assigning it to
     * a Provider field compiles only because that type is a Provider.
     */
    public DrmSessionManagerProviderFactory(Provider drmSessionManagerCache, q21 context, Provider configService, Provider eventEmitter) {
        this.drmSessionManagerCache = drmSessionManagerCache;
        this.context = context;
        this.configService = configService;
        this.eventEmitter = eventEmitter;
    }

    @Override
    public final Object get() {
        // Whether separate DrmSessionManagerProviders share reused managers depends on whether
        // this provider hands back the same cache instance each time.
        DrmSessionManagerCache drmCache = (DrmSessionManagerCache)this.drmSessionManagerCache.get();
        Context context = (Context) this.context.get();
        PlayerConfigService cfg = (PlayerConfigService) this.configService.get();
        EventEmitter2 eventEmitter = (EventEmitter2) this.eventEmitter.get();
        return new DrmSessionManagerProvider(drmCache, context, cfg, eventEmitter);
    }
}
