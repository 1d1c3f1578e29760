/*
 * Creates a new TrackSelectionController on each get call, with the source ID and store read from
 * the providers at that moment. A provider that supplies another type fails the cast with
 * ClassCastException.
 */
package com.bitmovin.player.core.source3;

import javax.inject.Provider;

import com.bitmovin.player.core.state.SourceStore2;
import tm.b_2;

public final class TrackSelectionControllerProvider implements b_2 {
    public final Provider sourceIdProvider;
    public final Provider storeProvider;

    public TrackSelectionControllerProvider(Provider sourceIdProvider, Provider storeProvider) {
        this.sourceIdProvider = sourceIdProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public final Object get() {
        String sourceId = (String) this.sourceIdProvider.get();
        SourceStore2 store = (SourceStore2) this.storeProvider.get();
        return new TrackSelectionController(sourceId, store);
    }
}
