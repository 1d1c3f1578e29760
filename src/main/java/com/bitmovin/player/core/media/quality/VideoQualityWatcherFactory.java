/*
 * Dependency-injection factory that resolves the scope provider, source store and source event
 * emitter from its providers and creates a VideoQualityWatcher on each get call. The watcher
 * creates its own scope and starts its task inside its constructor. Each call therefore yields an
 * independent watcher that has to be disposed separately.
 */
package com.bitmovin.player.core.media.quality;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.events.SourceEventEmitter2;
import com.bitmovin.player.core.state.SourceStore2;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class VideoQualityWatcherFactory implements Factory {
    public final Provider scopeProvider;
    public final Provider storeProvider;
    public final Provider eventEmitterProvider;

    public VideoQualityWatcherFactory(
            Provider scopeProvider,
            Provider storeProvider,
            Provider eventEmitterProvider
    ) {
        this.scopeProvider = scopeProvider;
        this.storeProvider = storeProvider;
        this.eventEmitterProvider = eventEmitterProvider;
    }

    @Override
    public final Object get() {
        ScopeProvider scope = (ScopeProvider) this.scopeProvider.get();
        SourceStore2 store = (SourceStore2) this.storeProvider.get();
        SourceEventEmitter2 eventEmitter = (SourceEventEmitter2) this.eventEmitterProvider.get();

        return new VideoQualityWatcher(
                scope,
                store,
                eventEmitter
        );
    }
}
