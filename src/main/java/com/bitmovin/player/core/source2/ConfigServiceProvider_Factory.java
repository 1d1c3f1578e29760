/*
 * Injection factory that reads the config service from its provider on every get call and wraps it
 * in a new LoaderFactory, so each call yields a separate instance.
 */
package com.bitmovin.player.core.source2;

import com.bitmovin.player.core.source.PlayerConfigService;

import javax.inject.Provider;

public final class ConfigServiceProvider_Factory implements tm.b_2 {
    public final Provider<PlayerConfigService> configServiceProvider;

    public ConfigServiceProvider_Factory(Provider<PlayerConfigService> provider) {
        this.configServiceProvider = provider;
    }

    @Override
    public final Object get() {
        return new LoaderFactory(this.configServiceProvider.get());
    }
}
