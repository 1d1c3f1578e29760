/*
 * Ties a SourceStore2 and a BitmovinTrackSelector to a coroutine that runs for the observer's
 * lifetime. The constructor creates a scope and launches a TrackGroupsCollector that is handed
 * this observer, and dispose cancels that scope. The store and selector are assigned before the
 * launch, so the collector finds them set when it starts.
 */
package com.bitmovin.player.core.audiotracks;

import coroutines.CoroutineLauncher;

import com.bitmovin.player.base.internal.Disposable;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.state.SourceStore2;
import com.bitmovin.player.core.trackselection.BitmovinTrackSelector;

import kotlinx.coroutines.CoroutineScope;

import intrinsics.KotlinHelpers;

import app.playback.TrackGroupsCollector;

public final class TrackSelectionObserver implements Disposable {
    public final CoroutineScope scope;
    public final SourceStore2 store;
    public final BitmovinTrackSelector trackSelector;

    public TrackSelectionObserver(SourceStore2 store, BitmovinTrackSelector trackSelector, ScopeProvider scopeProvider) {
        KotlinHelpers.checkNotNullParameter(store, "store");
        KotlinHelpers.checkNotNullParameter(trackSelector, "trackSelector");
        KotlinHelpers.checkNotNullParameter(scopeProvider, "scopeProvider");
        this.store = store;
        this.trackSelector = trackSelector;
        this.scope = scopeProvider.createScope(null);
        CoroutineLauncher.launch(this.scope, null, 0, new TrackGroupsCollector(this), 3);
    }

    @Override // com.bitmovin.player.base.internal.Disposable
    public final void dispose() {
        // The scope is final and created only in the constructor, so a disposed observer cannot
        // restart its collector.
        KotlinHelpers.cancel(this.scope, null);
    }
}
