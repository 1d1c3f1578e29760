/*
 * Creates a new TrackSupportFilter on each get call, using the config service the provider returns
 * for that call.
 */
package com.bitmovin.player.core.source3;

import javax.inject.Provider;

import com.bitmovin.player.core.source.PlayerConfigService;
import tm.b_2;

public final class TrackSupportFilterProvider implements b_2 {
    public final Provider configServiceProvider;

    public TrackSupportFilterProvider(Provider configServiceProvider) {
        this.configServiceProvider = configServiceProvider;
    }

    @Override
    public final Object get() {
        PlayerConfigService configService = (PlayerConfigService) this.configServiceProvider.get();
        return new TrackSupportFilter(configService);
    }
}
