/*
 * Builds a SubtitleTrackChangeTracker from a source store, source event emitter, track selector
 * and scope provider, each obtained from an injected provider when get() runs.
 */
package com.bitmovin.player.core.subtitle;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.events.SourceEventEmitter2;
import com.bitmovin.player.core.state.SourceStore2;
import com.bitmovin.player.core.trackselection.BitmovinTrackSelector;

import javax.inject.Provider;

public final class SubtitleSourceFactory implements tm.b_2 {
    public final Provider<ScopeProvider> scopeProviderProvider;
    public final Provider<SourceStore2> storeProvider;
    public final Provider<SourceEventEmitter2> eventEmitterProvider;
    public final Provider<BitmovinTrackSelector> trackSelectorProvider;

    /**
     * Parameter order (store, emitter, selector, scope) differs from the field order, so
     * positional callers must follow the parameters.
     */
    public SubtitleSourceFactory(Provider<SourceStore2> storeProvider, Provider<SourceEventEmitter2> eventEmitterProvider, Provider<BitmovinTrackSelector> trackSelectorProvider, Provider<ScopeProvider> scopeProviderProvider) {
        this.storeProvider = storeProvider;
        this.eventEmitterProvider = eventEmitterProvider;
        this.trackSelectorProvider = trackSelectorProvider;
        this.scopeProviderProvider = scopeProviderProvider;
    }

    @Override
    public final Object get() {
        SourceStore2 sourceStore2 = this.storeProvider.get();
        Object obj = this.eventEmitterProvider.get();
        Object obj2 = this.trackSelectorProvider.get();
        ScopeProvider scopeProvider = this.scopeProviderProvider.get();
        return new SubtitleTrackChangeTracker(sourceStore2, (SourceEventEmitter2) obj, (BitmovinTrackSelector) obj2, scopeProvider);
    }
}
