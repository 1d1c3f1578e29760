/*
 * Builds a PlayerSession from store, playback engine, time source, scope provider and player
 * config providers; every dependency is fetched on each get() call, so each call returns a new
 * session.
 */
package com.bitmovin.player.core.playback3;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.exoplayer.PlaybackEngine;
import com.bitmovin.player.core.state.StateStore2;
import com.bitmovin.player.core.util.TimeSource;
import com.google.android.gms.internal.ads.q21;
import javax.inject.Provider;
import tm.b_2;

public final class SessionFactory implements b_2 {

    public final Provider storeProvider;

    public final Provider playbackEngineProvider;
    public final Provider timeSourceProvider;
    public final Provider scopeProviderProvider;
    public final Provider config;

    public SessionFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, q21 configProvider) {
        this.storeProvider = provider;
        this.playbackEngineProvider = provider2;
        this.timeSourceProvider = provider3;
        this.scopeProviderProvider = provider4;
        this.config = configProvider;
    }

    /**
     * Static helper that forwards its five arguments unchanged to the constructor, in the same
     * order.
     */
    public static SessionFactory create(Provider provider, Provider provider2, Provider provider3, Provider provider4, q21 configProvider) {
        return new SessionFactory(provider, provider2, provider3, provider4, configProvider);
    }

    @Override // javax.inject.Provider
    public Object get() {
        // The casts fail with ClassCastException at this call, not at construction, if a provider
        // yields the wrong type.
        return new PlayerSession((StateStore2) this.storeProvider.get(), (PlaybackEngine) this.playbackEngineProvider.get(), (TimeSource) this.timeSourceProvider.get(), (ScopeProvider) this.scopeProviderProvider.get(), (PlayerConfig) this.config.get());
    }
}
