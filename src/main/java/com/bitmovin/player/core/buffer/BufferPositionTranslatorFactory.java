/*
 * Builds a DefaultBufferPositionTranslator from three injected providers, reading each provider
 * anew on every get() call, so each call returns a new translator.
 */
package com.bitmovin.player.core.buffer;

import com.bitmovin.player.core.state.SourceStore2;
import com.bitmovin.player.core.source2.LoaderFactory;

import javax.inject.Provider;

public final class BufferPositionTranslatorFactory implements tm.b_2 {
    public final Provider loaderFactoryProvider;
    public final Provider sourceIdProvider;
    public final Provider sourceStoreProvider;

    /**
     * Argument order differs from field order: source ID first, then source store, then loader
     * factory.
     */
    public BufferPositionTranslatorFactory(Provider provider, Provider provider2, Provider provider3) {
        this.sourceIdProvider = provider;
        this.sourceStoreProvider = provider2;
        this.loaderFactoryProvider = provider3;
    }

    @Override
    public final Object get() {
        return new DefaultBufferPositionTranslator((String) this.sourceIdProvider.get(), (SourceStore2) this.sourceStoreProvider.get(), (LoaderFactory) this.loaderFactoryProvider.get());
    }
}
