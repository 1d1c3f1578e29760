/*
 * Dependency-injection factory that builds a new DataSourceFactoryProvider on each get. It pulls
 * the context, config service and bandwidth meter from its three providers at that moment and
 * casts each to the constructor's parameter type. A provider that yields the wrong type fails with
 * ClassCastException.
 */
package com.bitmovin.player.core.datasource;

import android.content.Context;

import com.bitmovin.player.core.network.ConfigurableBandwidthMeter;
import com.bitmovin.player.core.source.PlayerConfigService;
import com.google.android.gms.internal.ads.q21;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DataSourceFactoryProvider_Factory implements Factory {
    public final Provider bandwidthMeterProvider;
    public final Provider configServiceProvider;
    public final Provider contextProvider;

    public DataSourceFactoryProvider_Factory(q21 contextProvider, Provider configServiceProvider, Provider bandwidthMeterProvider) {
        this.contextProvider = contextProvider;
        this.configServiceProvider = configServiceProvider;
        this.bandwidthMeterProvider = bandwidthMeterProvider;
    }

    @Override
    public final Object get() {
        return new DataSourceFactoryProvider((Context) this.contextProvider.get(), (PlayerConfigService) this.configServiceProvider.get(), (ConfigurableBandwidthMeter) this.bandwidthMeterProvider.get());
    }
}
