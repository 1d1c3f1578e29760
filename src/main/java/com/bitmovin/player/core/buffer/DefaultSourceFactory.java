/*
 * Builds a new DefaultSource on every get() call from seven providers, taken in constructor order:
 * source ID, store, scope provider, buffer position translator, playback engine, source event
 * emitter and dependency creator. create is a static shortcut for the constructor with the same
 * argument order.
 */
package com.bitmovin.player.core.buffer;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.state.SourceStore2;
import com.bitmovin.player.core.exoplayer.PlaybackEngine;
import com.bitmovin.player.core.events.SourceEventEmitter2;
import com.bitmovin.player.core.util.EmptyContainer;

import javax.inject.Provider;

public final class DefaultSourceFactory implements tm.b_2 {
    public final Provider bufferPositionTranslatorProvider;
    public final Provider dependencyCreatorProvider;
    public final Provider exoPlayerProvider;
    public final Provider scopeProvider;
    public final Provider sourceEventEmitterProvider;
    public final Provider sourceIdProvider;
    public final Provider storeProvider;

    public DefaultSourceFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7) {
        this.sourceIdProvider = provider;
        this.storeProvider = provider2;
        this.scopeProvider = provider3;
        this.bufferPositionTranslatorProvider = provider4;
        this.exoPlayerProvider = provider5;
        this.sourceEventEmitterProvider = provider6;
        this.dependencyCreatorProvider = provider7;
    }

    public static DefaultSourceFactory create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7) {
        return new DefaultSourceFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    @Override
    public final Object get() {
        // Each provider's value is cast to the matching constructor parameter type, so a provider
        // bound to the wrong type fails here with a ClassCastException.
        return new DefaultSource((String) this.sourceIdProvider.get(), (SourceStore2) this.storeProvider.get(), (ScopeProvider) this.scopeProvider.get(), (BufferPositionTranslator) this.bufferPositionTranslatorProvider.get(), (PlaybackEngine) this.exoPlayerProvider.get(), (SourceEventEmitter2) this.sourceEventEmitterProvider.get(), (EmptyContainer) this.dependencyCreatorProvider.get());
    }
}
