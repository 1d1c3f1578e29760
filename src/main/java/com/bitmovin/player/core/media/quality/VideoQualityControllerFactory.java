/*
 * Supplies a new VideoQualityController on each get(), built from a source store, a source event
 * emitter, a track selector and a scope provider held in four providers.
 */
package com.bitmovin.player.core.media.quality;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.events.SourceEventEmitter2;
import com.bitmovin.player.core.state.SourceStore2;
import com.bitmovin.player.core.trackselection.BitmovinTrackSelector;

import javax.inject.Provider;

public final class VideoQualityControllerFactory implements tm.b_2 {
    /**
     * Field order matches the controller's constructor parameters, which get() passes in the same
     * sequence.
     */
    public final Provider sourceStoreProvider;
    public final Provider eventEmitterProvider;
    public final Provider trackSelectorProvider;
    public final Provider scopeProviderProvider;

    public VideoQualityControllerFactory(Provider sourceStoreProvider, Provider eventEmitterProvider,
                                         Provider trackSelectorProvider, Provider scopeProviderProvider) {
        this.sourceStoreProvider = sourceStoreProvider;
        this.eventEmitterProvider = eventEmitterProvider;
        this.trackSelectorProvider = trackSelectorProvider;
        this.scopeProviderProvider = scopeProviderProvider;
    }

    @Override
    public final Object get() {
        // Each controller creates its own scope and hands its observer jobs off in its
        // constructor, so every result of get() needs its own dispose call.
        return new VideoQualityController(
            (SourceStore2) this.sourceStoreProvider.get(),
            (SourceEventEmitter2) this.eventEmitterProvider.get(),
            (BitmovinTrackSelector) this.trackSelectorProvider.get(),
            (ScopeProvider) this.scopeProviderProvider.get()
        );
    }
}
