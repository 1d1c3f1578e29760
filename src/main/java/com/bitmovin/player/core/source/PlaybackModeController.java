package com.bitmovin.player.core.source;

import com.bitmovin.player.base.internal.Disposable;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.connection.ConnectionState;
import com.bitmovin.player.core.connection.ConnectionStates;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.playback2.PlaybackState;
import com.bitmovin.player.core.playback3.PlaybackTimeTranslator;
import com.bitmovin.player.core.state.StateStore2;

import player.bridge.PlayerStateHandler;

/**
 * Tracks the store's playback mode in a field kept current by a flow collected in its own scope.
 */
public final class PlaybackModeController implements Disposable {
    public final PlaybackService localPlaybackService;
    public PlaybackState playbackMode;
    public final EventEmitter2 eventEmitter;
    public final wn.b0_2 scope;
    public final PlaybackService remotePlaybackService;
    public boolean seekInProgress;
    public final StateStore2 store;
    public final PlaybackTimeTranslator timeShiftController;

    public PlaybackModeController(ScopeProvider scopeProvider, StateStore2 store, EventEmitter2 eventEmitter, PlaybackService localPlaybackService, PlaybackService playbackService, PlaybackTimeTranslator playbackTimeTranslator) {
        ci.c.r(scopeProvider, "scopeProvider");
        ci.c.r(store, "store");
        ci.c.r(eventEmitter, "eventEmitter");
        ci.c.r(localPlaybackService, "localPlaybackService");
        ci.c.r(playbackTimeTranslator, "playbackTimeTranslator");
        this.store = store;
        this.eventEmitter = eventEmitter;
        this.localPlaybackService = localPlaybackService;
        // Only this service is not null-checked, so it may be absent.
        this.remotePlaybackService = playbackService;
        this.timeShiftController = playbackTimeTranslator;
        wn.b0_2 coroutineScope = scopeProvider.createScope(null);
        this.scope = coroutineScope;
        // Seeds the field with the current value before the flow delivers updates.
        this.playbackMode = (PlaybackState) store.getStore().playbackMode.getValue();
        this.playbackMode = (PlaybackState) store.getStore().playbackMode.getValue();
        zn.t1_2 flow = store.getStore().playbackMode.getFlow();
        qg.b_2.Y(qg.b_2.d0(new PlayerStateHandler(this, 3), flow), coroutineScope);
    }

    public final boolean isBuffering() {
        // Reads the player connection state, not the engine buffer.
        return ConnectionStates.isConnectedOrConnecting((ConnectionState) this.store.getPlayerState().connectionState.getValue());
    }

    @Override // com.bitmovin.player.base.internal.Disposable
    public void dispose() {
        ci.c.m(this.scope, null);
    }
}
