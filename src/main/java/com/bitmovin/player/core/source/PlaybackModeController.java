/*
 * Subscribes in its constructor to the store's playback state flow. For each new state it calls
 * play or pause on one of two PlaybackService instances and emits events. It keeps the previous
 * state in playbackMode, so the events depend on the transition and not only on the target state.
 * A flag set on entering Stalled decides whether the later return to Playing emits Playing again.
 */
package com.bitmovin.player.core.source;

import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.base.internal.Disposable;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.connection.ConnectionState;
import com.bitmovin.player.core.connection.ConnectionStates;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.playback2.PlaybackState;
import com.bitmovin.player.core.playback3.PlaybackTimeTranslator;
import com.bitmovin.player.core.state.StateStore2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Carries each playback state the store moves to over to the playback path in use (the remote one
 * while connected or connecting to a cast receiver, else the local one) and emits Playing,
 * StallStarted/StallEnded and PlaybackFinished; the collection runs in its own scope.
 */
public final class PlaybackModeController implements Disposable {
    public final PlaybackService localPlaybackService;
    public PlaybackState playbackMode;
    public final EventEmitter2 eventEmitter;
    /**
     * A scope created for this controller alone; the state collection is launched in it.
     */
    public final wn.b0_2 scope;
    public final PlaybackService remotePlaybackService;
    /**
     * True only when the current stall began straight from Playing. While it is true, a stall that
     * ends in Playing emits StallEnded but no Playing event.
     */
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
        this.remotePlaybackService = playbackService;
        this.timeShiftController = playbackTimeTranslator;
        wn.b0_2 coroutineScope = scopeProvider.createScope(null);
        this.scope = coroutineScope;
        // Seeds the previous state with the store's current value, so the first state handled is
        // compared against it.
        this.playbackMode = (PlaybackState) store.getStore().playbackState.getValue();
        this.playbackMode = (PlaybackState) store.getStore().playbackState.getValue();
        zn.t1_2 flow = store.getStore().playbackState.getFlow();
        Function2<PlaybackState, Continuation<? super Unit>, Object> onState = (state, continuation) -> {
            onPlaybackStateChanged(state);
            return Unit.INSTANCE;
        };
        qg.b_2.Y(qg.b_2.d0(onState, flow), coroutineScope);
    }

    /**
     * Reports the playback time first, then applies the state to the chosen service and emits
     * events based on the pair of previous and new state. playbackMode is updated only at the end,
     * so every case sees the old value.
     */
    public final void onPlaybackStateChanged(PlaybackState state) {
        this.timeShiftController.reportPlaybackTime();
        // The service is chosen again for every state, so a change in the cast connection between
        // two states switches services.
        PlaybackService playbackService = isBuffering() ? this.remotePlaybackService : this.localPlaybackService;
        switch (state) {
            case Playing:
                playbackService.play();
                // Example: Playing after Stalled emits StallEnded, then Playing only if the stall
                // did not start from Playing. Playing after Paused emits Playing directly.
                if (this.playbackMode == PlaybackState.Stalled) {
                    this.eventEmitter.emit(new PlayerEvent.StallEnded());
                    if (!this.seekInProgress) {
                        emitPlaying();
                    }
                } else {
                    emitPlaying();
                }
                break;
            case Stalled:
                // Example: Playing followed by Stalled sets the flag to true; Paused followed by
                // Stalled sets it to false.
                this.seekInProgress = this.playbackMode == PlaybackState.Playing;
                this.eventEmitter.emit(new PlayerEvent.StallStarted());
                break;
            case Paused:
                if (this.playbackMode == PlaybackState.Stalled) {
                    this.eventEmitter.emit(new PlayerEvent.StallEnded());
                }
                // A pause that the engine's playback suppression caused is not applied again.
                if (this.store.getStore().loadState.getValue() == null) {
                    playbackService.pause();
                }
                break;
            case Play:
                // Play only starts the service; the Playing event waits for the Playing state.
                playbackService.play();
                break;
            case Finished:
                this.eventEmitter.emit(new PlayerEvent.PlaybackFinished());
                // CastPlaybackFinished is added only while connected or connecting to a cast
                // receiver.
                if (isBuffering()) {
                    this.eventEmitter.emit(new PlayerEvent.CastPlaybackFinished());
                }
                break;
            // Other states change no service and emit nothing, but they still become the previous
            // state below.
            default:
                break;
        }
        this.playbackMode = state;
    }

    private void emitPlaying() {
        // Playing carries the store's current playback time; CastPlaying follows it only while the
        // cast connection is up or being set up.
        this.eventEmitter.emit(new PlayerEvent.Playing(this.store.getStore().playbackTime.getValue()));
        if (isBuffering()) {
            this.eventEmitter.emit(new PlayerEvent.CastPlaying());
        }
    }

    public final boolean isBuffering() {
        // Reads the player connection state, not the engine buffer: true while connected or
        // connecting to a cast receiver.
        return ConnectionStates.isConnectedOrConnecting((ConnectionState) this.store.getPlayerState().connectionState.getValue());
    }

    @Override // com.bitmovin.player.base.internal.Disposable
    public void dispose() {
        ci.c.m(this.scope, null);
    }
}
