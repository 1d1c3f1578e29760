/*
 * Creates a new PlaylistSourceRegistry on each get call. The constructor takes the event emitter,
 * store and playlist config providers in the order the registry expects its arguments.
 */
package com.bitmovin.player.core.source;

import com.bitmovin.player.api.playlist.PlaylistConfig;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.state.StateStore2;

import javax.inject.Provider;

public final class PlaylistFactory implements tm.b_2 {
    public final Provider configProvider;
    public final Provider eventEmitterProvider;
    public final Provider storeProvider;

    public PlaylistFactory(Provider provider, Provider provider2, Provider provider3) {
        this.eventEmitterProvider = provider;
        this.storeProvider = provider2;
        this.configProvider = provider3;
    }

    @Override
    public final Object get() {
        // Casts run when get is called, so a provider of the wrong type fails here.
        return new PlaylistSourceRegistry((EventEmitter2) this.eventEmitterProvider.get(), (StateStore2) this.storeProvider.get(), (PlaylistConfig) this.configProvider.get());
    }
}
