/*
 * Builds a TimelineSyncController from six providers; the controller's constructor subscribes at
 * once to the store's playhead moves on a scope it creates, so each get() call starts one more
 * live subscription.
 */
package com.bitmovin.player.core.playback3;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.exoplayer.PlaybackEngine;
import com.bitmovin.player.core.source.ManifestSources;
import com.bitmovin.player.core.state.StateStore2;
import javax.inject.Provider;
import tm.b_2;

public final class TimelineSyncFactory implements b_2 {

    public final Provider scopeProviderProvider;

    public final Provider storeProvider;
    public final Provider eventEmitterProvider;
    public final Provider manifestSourcesProvider;
    public final Provider playbackEngineProvider;
    public final Provider playbackTimeTranslatorProvider;

    public TimelineSyncFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6) {
        this.scopeProviderProvider = provider;
        this.storeProvider = provider2;
        this.eventEmitterProvider = provider3;
        this.manifestSourcesProvider = provider4;
        this.playbackEngineProvider = provider5;
        this.playbackTimeTranslatorProvider = provider6;
    }

    /**
     * Static helper forwarding the six providers to the constructor in the same order.
     */
    public static TimelineSyncFactory create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6) {
        return new TimelineSyncFactory(provider, provider2, provider3, provider4, provider5, provider6);
    }

    @Override // javax.inject.Provider
    public Object get() {
        // The caller owns the result and must dispose() it to cancel its scope; otherwise every
        // undisposed controller keeps seeking the engine and emitting events on each playhead
        // move.
        return new TimelineSyncController((ScopeProvider) this.scopeProviderProvider.get(), (StateStore2) this.storeProvider.get(), (EventEmitter2) this.eventEmitterProvider.get(), (ManifestSources) this.manifestSourcesProvider.get(), (PlaybackEngine) this.playbackEngineProvider.get(), (PlaybackTimeTranslator) this.playbackTimeTranslatorProvider.get());
    }
}
