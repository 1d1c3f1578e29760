/*
 * Builds a new AudioTrackChangeNotifier on each get(), resolving the scope provider, source store
 * and event emitter in that order and casting each to its constructor type. The notifier launches
 * its collector while it is being built, so each get() starts another coroutine.
 */
package com.bitmovin.player.core.audiotracks;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.events.SourceEventEmitter2;
import com.bitmovin.player.core.state.SourceStore2;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AudioTrackChangeNotifierFactory implements Factory {
    public final Provider eventEmitter;
    public final Provider scopeProvider;
    public final Provider store;

    public AudioTrackChangeNotifierFactory(Provider scopeProvider, Provider store, Provider provider) {
        this.scopeProvider = scopeProvider;
        this.store = store;
        this.eventEmitter = provider;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        return new AudioTrackChangeNotifier((ScopeProvider) this.scopeProvider.get(), (SourceStore2) this.store.get(), (SourceEventEmitter2) this.eventEmitter.get());
    }
}
