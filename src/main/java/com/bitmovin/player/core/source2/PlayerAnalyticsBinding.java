/*
 * Connects the playback engine to the state store. Construction creates a listener that points
 * back at this binding and registers it on the engine at once, and dispose removes that same
 * listener. The listener reads the store from this binding whenever it dispatches.
 */
package com.bitmovin.player.core.source2;

import com.bitmovin.player.base.internal.Disposable;
import com.bitmovin.player.core.exoplayer.PlaybackEngine;
import com.bitmovin.player.core.source.ManifestSources;
import com.bitmovin.player.core.state.StateStore2;

public final class PlayerAnalyticsBinding implements Disposable {
    public final PlaybackAnalyticsListener listener;

    public final PlaybackEngine exoPlayer;
    public final StateStore2 store;
    public final ManifestSources sourceProvider;

    public PlayerAnalyticsBinding(StateStore2 stateStore, ManifestSources manifestSources, PlaybackEngine playbackEngine) {
        ci.c.r(stateStore, "store");
        ci.c.r(manifestSources, "sourceProvider");
        ci.c.r(playbackEngine, "exoPlayer");
        this.store = stateStore;
        this.sourceProvider = manifestSources;
        this.exoPlayer = playbackEngine;
        // Created after the fields are assigned, because the listener reads this binding's store
        // when events arrive.
        this.listener = new PlaybackAnalyticsListener(this);
        playbackEngine.addAnalyticsListener(this.listener);
    }

    @Override // com.bitmovin.player.base.internal.Disposable
    public final void dispose() {
        // Removes the instance created in the constructor, so the engine stops delivering events
        // to it.
        this.exoPlayer.removeAnalyticsListener(this.listener);
    }
}
