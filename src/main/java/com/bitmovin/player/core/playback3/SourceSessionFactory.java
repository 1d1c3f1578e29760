/*
 * Builds a SourceSession for one source: the first provider yields the source id as a String, the
 * others the source store, source event emitter and playback engine; each get() call makes a new
 * session.
 */
package com.bitmovin.player.core.playback3;

import com.bitmovin.player.core.events.SourceEventEmitter2;
import com.bitmovin.player.core.exoplayer.PlaybackEngine;
import com.bitmovin.player.core.state.SourceStore2;
import javax.inject.Provider;
import tm.b_2;

public final class SourceSessionFactory implements b_2 {

    public final Provider sourceIdProvider;

    public final Provider sourceStoreProvider;
    public final Provider eventEmitterProvider;
    public final Provider playbackEngineProvider;

    public SourceSessionFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        this.sourceIdProvider = provider;
        this.sourceStoreProvider = provider2;
        this.eventEmitterProvider = provider3;
        this.playbackEngineProvider = provider4;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // A provider that yields a non-String id fails here with ClassCastException.
        return new SourceSession((String) this.sourceIdProvider.get(), (SourceStore2) this.sourceStoreProvider.get(), (SourceEventEmitter2) this.eventEmitterProvider.get(), (PlaybackEngine) this.playbackEngineProvider.get());
    }
}
