/*
 * Builds a new SourceBinding on each get call, from a source ID, a store, a track-change observer
 * and a playback engine, each fetched from its provider at that moment. Each value is cast to the
 * type the binding takes, so a provider of another type fails with ClassCastException here.
 */
package com.bitmovin.player.core.source3;

import javax.inject.Provider;

import com.bitmovin.player.core.exoplayer.PlaybackEngine;
import com.bitmovin.player.core.state.SourceStore2;
import tm.b_2;

public final class TrackManagerProvider implements b_2 {
    public final Provider sourceId;
    public final Provider store;
    public final Provider listener;
    public final Provider filter;

    public TrackManagerProvider(Provider sourceId, Provider store, Provider listener, Provider filter) {
        this.sourceId = sourceId;
        this.store = store;
        this.listener = listener;
        this.filter = filter;
    }

    @Override
    public final Object get() {
        String sourceId = (String) this.sourceId.get();
        SourceStore2 store = (SourceStore2) this.store.get();
        // Any TrackChangeObserver fits here, TrackChangeHandler being one such implementation.
        TrackChangeObserver listener = (TrackChangeObserver) this.listener.get();
        PlaybackEngine filter = (PlaybackEngine) this.filter.get();

        // The argument order must match the SourceBinding constructor: ID, store, observer,
        // engine.
        return new SourceBinding(sourceId, store, listener, filter);
    }
}
