/*
 * Builds an AdItemFactory on each get() from the emitter, AdFactory and AdBreakController
 * providers.
 */
package com.bitmovin.player.core.ads;

import com.bitmovin.player.core.ads2.AdFactory;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.ima.AdBreakController;

import tm.b_2;

import javax.inject.Provider;

public final class AdPlayerFactory implements b_2 {
    public final Provider<AdBreakController> adBreakControllerProvider;
    public final Provider<EventEmitter2> eventEmitterProvider;
    public final Provider<AdFactory> sourceFactoryProvider;

    public AdPlayerFactory(Provider<EventEmitter2> provider, Provider<AdFactory> provider2, Provider<AdBreakController> provider3) {
        this.eventEmitterProvider = provider;
        this.sourceFactoryProvider = provider2;
        this.adBreakControllerProvider = provider3;
    }

    @Override
    public final Object get() {
        // The AdFactory comes from the field named sourceFactoryProvider, and each call fetches
        // fresh values from all three providers.
        return new AdItemFactory(this.eventEmitterProvider.get(), this.sourceFactoryProvider.get(), this.adBreakControllerProvider.get());
    }
}
