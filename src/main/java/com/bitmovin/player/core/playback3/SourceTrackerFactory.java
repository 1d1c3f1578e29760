/*
 * Builds a SourceTimeShiftTracker from scope provider, source store and source event emitter
 * providers.
 */
package com.bitmovin.player.core.playback3;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.events.SourceEventEmitter2;
import com.bitmovin.player.core.state.SourceStore2;
import javax.inject.Provider;
import tm.b_2;

public final class SourceTrackerFactory implements b_2 {

    public final Provider scopeProviderProvider;

    public final Provider sourceStoreProvider;
    public final Provider eventEmitterProvider;

    public SourceTrackerFactory(Provider provider, Provider provider2, Provider provider3) {
        this.scopeProviderProvider = provider;
        this.sourceStoreProvider = provider2;
        this.eventEmitterProvider = provider3;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Each call creates a tracker whose constructor opens a new scope and starts its window
        // collector at once, so every result needs dispose() to stop that collector.
        return new SourceTimeShiftTracker((ScopeProvider) this.scopeProviderProvider.get(), (SourceStore2) this.sourceStoreProvider.get(), (SourceEventEmitter2) this.eventEmitterProvider.get());
    }
}
