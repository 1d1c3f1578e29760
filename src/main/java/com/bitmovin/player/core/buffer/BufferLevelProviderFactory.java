/*
 * Dependency-injection factory that builds a new BufferLevelProvider2 on each get call. It pulls
 * the source id, source store and load control from their providers and casts each one to the type
 * the constructor expects.
 */
package com.bitmovin.player.core.buffer;

import com.bitmovin.player.core.exoplayer.GatedLoadControl;
import com.bitmovin.player.core.state.SourceStore2;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BufferLevelProviderFactory implements Factory {
    public final Provider sourceIdProvider;
    public final Provider storeProvider;
    public final Provider loadControlProvider;

    public BufferLevelProviderFactory(
            Provider sourceIdProvider,
            Provider storeProvider,
            Provider loadControlProvider
    ) {
        this.sourceIdProvider = sourceIdProvider;
        this.storeProvider = storeProvider;
        this.loadControlProvider = loadControlProvider;
    }

    @Override
    public final Object get() {
        // A provider that returns a value of another type fails here with a ClassCastException.
        String sourceId = (String) this.sourceIdProvider.get();
        SourceStore2 store = (SourceStore2) this.storeProvider.get();
        GatedLoadControl loadControl = (GatedLoadControl) this.loadControlProvider.get();

        return new BufferLevelProvider2(sourceId, store, loadControl);
    }
}
