/*
 * Injection provider that assembles an AdFactoryImpl on demand from six upstream providers. get()
 * resolves every provider on each call, casts each value to the type AdFactoryImpl expects and
 * builds a new factory, so each call yields a distinct instance.
 */
package com.bitmovin.player.core.ads2;

import android.os.Handler;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.playback3.TimeShiftSource;
import com.bitmovin.player.core.source.PlaybackService;
import com.bitmovin.player.core.state.StateStore2;

import javax.inject.Provider;

public final class AdFactoryImplProvider implements tm.b_2 {
    public final Provider eventEmitterProvider;
    public final Provider timeServiceProvider;
    public final Provider storeProvider;
    public final Provider scopeProviderProvider;
    public final Provider playbackServiceProvider;
    public final Provider mainHandlerProvider;

    /**
     * Arguments are positional: EventEmitter2 first, then TimeShiftSource, StateStore2,
     * ScopeProvider, PlaybackService and Handler. A swapped order only shows up in get(), as a
     * ClassCastException.
     */
    public AdFactoryImplProvider(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6) {
        this.eventEmitterProvider = provider;
        this.timeServiceProvider = provider2;
        this.storeProvider = provider3;
        this.scopeProviderProvider = provider4;
        this.playbackServiceProvider = provider5;
        this.mainHandlerProvider = provider6;
    }

    /**
     * Same as calling the constructor with the same arguments in the same order.
     */
    public static AdFactoryImplProvider create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6) {
        return new AdFactoryImplProvider(provider, provider2, provider3, provider4, provider5, provider6);
    }

    @Override // javax.inject.Provider
    public final Object get() {
        EventEmitter2 eventEmitter2 = (EventEmitter2) this.eventEmitterProvider.get();
        TimeShiftSource timeShiftSource = (TimeShiftSource) this.timeServiceProvider.get();
        StateStore2 stateStore2 = (StateStore2) this.storeProvider.get();
        ScopeProvider scopeProvider = (ScopeProvider) this.scopeProviderProvider.get();
        PlaybackService playbackService = (PlaybackService) this.playbackServiceProvider.get();
        Handler handler = (Handler) this.mainHandlerProvider.get();
        return new AdFactoryImpl(eventEmitter2, timeShiftSource, stateStore2, scopeProvider, playbackService, handler);
    }
}
