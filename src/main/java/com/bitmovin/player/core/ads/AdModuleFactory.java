/*
 * Supplies a new AdPlaybackControllerImpl on each get(). At that call it pulls the scope, context,
 * state store, emitter, player config, time-shift source, ad event listener, view group delegates
 * and ad manager from their providers. Nothing is cached, so each call yields a fresh controller
 * built from whatever instances the providers hand out.
 */
package com.bitmovin.player.core.ads;

import android.content.Context;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.playback3.TimeShiftSource;
import com.bitmovin.player.core.state.StateStore2;
import com.google.android.gms.internal.ads.q21;

import tm.b_2;

import javax.inject.Provider;

public final class AdModuleFactory implements b_2 {
    public final Provider<AdEventListener> adEventListenerProvider;
    public final Provider<AdManager> adManagerProvider;
    public final Provider<ViewGroupDelegates> viewGroupDelegatesProvider;
    public final Provider<Context> contextProvider;
    public final Provider<EventEmitter2> eventEmitterProvider;
    public final Provider<PlayerConfig> playerConfigProvider;
    public final Provider<ScopeProvider> scopeProvider;
    public final Provider<TimeShiftSource> sourceConfigProvider;
    public final Provider<StateStore2> storeProvider;

    /**
     * The two q21 arguments are kept as the context and player config providers, and the
     * time-shift source provider is kept in the field named sourceConfigProvider.
     */
    public AdModuleFactory(Provider<ScopeProvider> provider, q21 provider2, Provider<StateStore2> provider3, Provider<EventEmitter2> provider4, q21 provider5, Provider<TimeShiftSource> provider6, Provider<AdEventListener> provider7, Provider<ViewGroupDelegates> provider8, Provider<AdManager> provider9) {
        this.scopeProvider = provider;
        this.contextProvider = provider2;
        this.storeProvider = provider3;
        this.eventEmitterProvider = provider4;
        this.playerConfigProvider = provider5;
        this.sourceConfigProvider = provider6;
        this.adEventListenerProvider = provider7;
        this.viewGroupDelegatesProvider = provider8;
        this.adManagerProvider = provider9;
    }

    /**
     * Same as the constructor, with the arguments in the same order.
     */
    public static AdModuleFactory create(Provider<ScopeProvider> provider, q21 provider2, Provider<StateStore2> provider3, Provider<EventEmitter2> provider4, q21 provider5, Provider<TimeShiftSource> provider6, Provider<AdEventListener> provider7, Provider<ViewGroupDelegates> provider8, Provider<AdManager> provider9) {
        return new AdModuleFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9);
    }

    @Override
    public final Object get() {
        // The arguments follow the controller's constructor order, which differs from the field
        // order here, so a reorder on either side must keep them in step.
        return new AdPlaybackControllerImpl(this.scopeProvider.get(), this.contextProvider.get(), this.storeProvider.get(), this.eventEmitterProvider.get(), this.playerConfigProvider.get(), this.sourceConfigProvider.get(), this.adEventListenerProvider.get(), this.viewGroupDelegatesProvider.get(), this.adManagerProvider.get());
    }
}
