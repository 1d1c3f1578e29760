package com.bitmovin.player.core.playback3;

import com.bitmovin.player.base.internal.Disposable;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.exoplayer.PlaybackEngine;
import com.bitmovin.player.core.media.MediaController;
import com.bitmovin.player.core.source.ManifestSources;
import com.bitmovin.player.core.state.StateStore2;
import player.bridge.PlayerStateHandler;
import coroutines.b0_2;
import flow.t1_2;

/**
 * Watches the store's playback state on its own scope and passes each change to a handler.
 */
public final class TimelineSyncController implements Disposable {

    public final StateStore2 store;

    public final EventEmitter2 eventEmitter;
    public final ManifestSources sourceProvider;
    public final PlaybackEngine exoPlayer;
    public final PlaybackTimeTranslator playbackTimeTranslator;
    public final b0_2 scope;
    public MediaController mediaController;

    public TimelineSyncController(ScopeProvider scopeProvider, StateStore2 store, EventEmitter2 eventEmitter, ManifestSources sourceProvider, PlaybackEngine exoPlayer, PlaybackTimeTranslator playbackTimeTranslator) {
        ci.c.r(scopeProvider, "scopeProvider");
        ci.c.r(store, "store");
        ci.c.r(eventEmitter, "eventEmitter");
        ci.c.r(sourceProvider, "sourceProvider");
        ci.c.r(exoPlayer, "exoPlayer");
        ci.c.r(playbackTimeTranslator, "playbackTimeTranslator");
        this.store = store;
        this.eventEmitter = eventEmitter;
        this.sourceProvider = sourceProvider;
        this.exoPlayer = exoPlayer;
        this.playbackTimeTranslator = playbackTimeTranslator;
        this.scope = scopeProvider.createScope(null);
        t1_2 playerFlow = store.getStore().playbackState.asFlow();
        // The subscription is tied to this.scope, so dispose() ends it; the scope must be created
        // before this line runs.
        qg.b_2.Y(qg.b_2.d0(new PlayerStateHandler(this, 4), playerFlow), this.scope);
    }

    @Override // com.bitmovin.player.base.internal.Disposable
    public void dispose() {
        ci.c.m(this.scope, null);
    }
}
