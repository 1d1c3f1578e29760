/*
 * Injection factory that assembles a DefaultPlaybackEngine from eight providers: context, store,
 * scope provider, track selector, load control, analytics collector, bandwidth meter and config.
 * It keeps the providers and resolves them only when get is called. Each provider's value is cast
 * to the exact type the engine constructor expects.
 */
package com.bitmovin.player.core.exoplayer;

import android.content.Context;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.analytics.ForwardingAnalyticsCollector;
import com.bitmovin.player.core.network.ConfigurableBandwidthMeter;
import com.bitmovin.player.core.state.PlayerStore;
import com.bitmovin.player.core.trackselection.BitmovinTrackSelector;
import com.google.android.gms.internal.ads.q21;

import inject.InstanceFactory;

import javax.inject.Provider;

public final class PlaybackEngineProvider implements InstanceFactory {
    public final Provider contextProvider;
    public final Provider storeProvider;
    public final Provider scopeProvider;
    public final Provider trackSelectorProvider;
    public final Provider loadControlProvider;
    public final Provider analyticsCollectorProvider;
    public final Provider bandwidthMeterProvider;
    public final Provider configProvider;

    /**
     * The last parameter has a narrower declared type than the others but is stored in the same
     * Provider field.
     */
    public PlaybackEngineProvider(Provider contextProvider, Provider storeProvider, Provider scopeProvider, Provider trackSelectorProvider, Provider loadControlProvider, Provider analyticsCollectorProvider, Provider bandwidthMeterProvider, q21 configProvider) {
        this.contextProvider = contextProvider;
        this.storeProvider = storeProvider;
        this.scopeProvider = scopeProvider;
        this.trackSelectorProvider = trackSelectorProvider;
        this.loadControlProvider = loadControlProvider;
        this.analyticsCollectorProvider = analyticsCollectorProvider;
        this.bandwidthMeterProvider = bandwidthMeterProvider;
        this.configProvider = configProvider;
    }

    /**
     * Static shortcut that only forwards to the constructor.
     */
    public static PlaybackEngineProvider create(Provider contextProvider, Provider storeProvider, Provider scopeProvider, Provider trackSelectorProvider, Provider loadControlProvider, Provider analyticsCollectorProvider, Provider bandwidthMeterProvider, q21 configProvider) {
        return new PlaybackEngineProvider(contextProvider, storeProvider, scopeProvider, trackSelectorProvider, loadControlProvider, analyticsCollectorProvider, bandwidthMeterProvider, configProvider);
    }

    @Override
    public final Object get() {
        // Every call builds a new engine, which creates and prepares a new ExoPlayer. A provider
        // yielding another type fails here with a ClassCastException, for example a load control
        // that is not a GatedLoadControl.
        return new DefaultPlaybackEngine((Context) this.contextProvider.get(), (PlayerStore) this.storeProvider.get(), (ScopeProvider) this.scopeProvider.get(), (BitmovinTrackSelector) this.trackSelectorProvider.get(), (GatedLoadControl) this.loadControlProvider.get(), (ForwardingAnalyticsCollector) this.analyticsCollectorProvider.get(), (ConfigurableBandwidthMeter) this.bandwidthMeterProvider.get(), (ExoPlayerConfig) this.configProvider.get());
    }
}
