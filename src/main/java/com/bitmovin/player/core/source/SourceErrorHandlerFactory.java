/*
 * Creates a new SourceErrorHandler on each get call from three providers: error handler, playback
 * engine and source lookup, in that order. Each new handler registers its own engine listener as
 * soon as it is built.
 */
package com.bitmovin.player.core.source;

import com.bitmovin.player.core.callbacks.ErrorHandler;
import com.bitmovin.player.core.exoplayer.PlaybackEngine;

public final class SourceErrorHandlerFactory implements tm.b_2 {
    public final javax.inject.Provider deficiencyServiceProvider;
    public final javax.inject.Provider exoPlayerProvider;
    public final javax.inject.Provider sourceProviderProvider;

    public SourceErrorHandlerFactory(javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3) {
        this.deficiencyServiceProvider = provider;
        this.exoPlayerProvider = provider2;
        this.sourceProviderProvider = provider3;
    }

    @Override
    public final Object get() {
        // A provider of the wrong type fails with ClassCastException at this call.
        return new SourceErrorHandler((ErrorHandler) this.deficiencyServiceProvider.get(), (PlaybackEngine) this.exoPlayerProvider.get(), (ManifestSources) this.sourceProviderProvider.get());
    }
}
