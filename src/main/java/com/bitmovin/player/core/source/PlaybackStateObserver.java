/*
 * Keeps the shared store's playback state in step with the playback engine and emits the matching
 * player events. The constructor registers a listener and then feeds the engine's current values
 * through both handlers, so the store starts in sync even if no change ever fires; dispose removes
 * the listener. onPlayWhenReadyChanged chooses between Play, Paused and a suppressed state.
 * onPlaybackStateChanged turns buffering, ready and ended into Stalled, Playing or Finished. In
 * both handlers, the active flag read before dispatching decides which events are emitted and
 * whether Stalled or Playing is set.
 */
package com.bitmovin.player.core.source;

import com.bitmovin.player.api.deficiency.PlayerWarningCode;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.base.internal.Disposable;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.exoplayer.PlaybackEngine;
import com.bitmovin.player.core.playback2.PlaybackState;
import com.bitmovin.player.core.playback2.PlaybackStateKt;
import com.bitmovin.player.core.playback2.PlaybackSuppressionReason;
import com.bitmovin.player.core.playback2.PlayheadMove;
import com.bitmovin.player.core.playback2.SeekOrigin;
import com.bitmovin.player.core.state.PlayerAction;
import com.bitmovin.player.core.state.StateStore2;

import kotlin.NoWhenBranchMatchedException;

public final class PlaybackStateObserver implements Disposable {

    public final StateStore2 store;

    public final EventEmitter2 eventEmitter;
    public final PlaybackEngine exoPlayer;
    public final PlaybackStateListener listener;
    /**
     * Set on the first ready state and never cleared, so Ready is emitted at most once per
     * observer.
     */
    public boolean hasEmittedReady;
    public boolean isDisposed;

    public PlaybackStateObserver(StateStore2 store, EventEmitter2 eventEmitter, PlaybackEngine exoPlayer) {
        this.store = store;
        this.eventEmitter = eventEmitter;
        this.exoPlayer = exoPlayer;
        this.listener = new PlaybackStateListener(this);
        exoPlayer.addPlayerListener(this.listener);
        // The play-when-ready handler runs first, so the following state call reads the store
        // after Play or Paused has been dispatched.
        onPlayWhenReadyChanged(exoPlayer.getPlayWhenReady(), exoPlayer.getPlaybackState(), exoPlayer.getPlaybackSuppressionReason());
        onPlaybackStateChanged(exoPlayer.getPlaybackState());
    }

    @Override
    public final void dispose() {
        this.isDisposed = true;
        this.exoPlayer.removePlayerListener(this.listener);
    }

    // state: 2 buffering, 3 ready, 4 ended
    public final void onPlaybackStateChanged(int state) {
        // Captured before any dispatch below, so it reflects the state before this change.
        boolean isActive = PlaybackStateKt.isActive(this.store.getStore().playbackState.getValue());
        if (state == 2) {
            PlayheadMove playheadMove = getPlayheadMove();
            // Only stalls caused by internal seeks or time shifts, or by no move at all, count as stalls
            boolean isInternal = true;
            // A Companion value means no playhead move is in progress, and it leaves isInternal
            // true.
            if (!(playheadMove instanceof PlayheadMove.Companion)) {
                if (playheadMove instanceof PlayheadMove.Seek) {
                    isInternal = ((PlayheadMove.Seek) playheadMove).origin == SeekOrigin.Internal;
                } else {
                    if (!(playheadMove instanceof PlayheadMove.TimeShift)) {
                        // Any other PlayheadMove subtype throws, so a new subtype needs its own
                        // branch here.
                        throw new NoWhenBranchMatchedException();
                    }
                    isInternal = ((PlayheadMove.TimeShift) playheadMove).origin == SeekOrigin.Internal;
                }
            }
            // For example, buffering while active during a seek whose origin is not Internal
            // dispatches nothing, while buffering during an internal seek dispatches Stalled.
            if (isInternal && isActive) {
                this.store.dispatch(new PlayerAction.UpdatePlayback(PlaybackState.Stalled));
                return;
            }
            return;
        }
        if (state != 3) {
            if (state != 4) {
                return;
            }
            // Finished is dispatched whatever the prior state was, with no check of the active
            // flag.
            this.store.dispatch(new PlayerAction.UpdatePlayback(PlaybackState.Finished));
        } else {
            if (!this.hasEmittedReady) {
                this.hasEmittedReady = true;
                PlayerEvent.Ready ready = new PlayerEvent.Ready();
                this.eventEmitter.emit(ready);
            }
            // Playing is set only if playback was already active, so a paused player that finishes
            // buffering stays paused.
            if (isActive) {
                this.store.dispatch(new PlayerAction.UpdatePlayback(PlaybackState.Playing));
            }
        }
    }

    // playbackSuppressionReason: 0 none, 1 transient audio focus loss, 2 or 3 unsuitable audio route
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int playbackState, int playbackSuppressionReason) {
        boolean isActive = PlaybackStateKt.isActive(this.store.getStore().playbackState.getValue());
        EventEmitter2 internalEventEmitter = this.eventEmitter;
        // The store goes to Play only when the engine wants to play and nothing suppresses it.
        if (playWhenReady && playbackSuppressionReason == 0) {
            this.store.dispatch(new PlayerAction.UpdatePlayback(PlaybackState.Play));
            // Play is emitted only when leaving an inactive state, so repeated calls while already
            // active do not emit it again.
            if (!isActive) {
                internalEventEmitter.emit(new PlayerEvent.Play(this.store.getStore().currentTime.getValue().doubleValue()));
            }
            // If the engine is already ready, Playing follows Play at once. Otherwise it is set
            // later, when onPlaybackStateChanged sees the ready state.
            if (playbackState == 3) {
                this.store.dispatch(new PlayerAction.UpdatePlayback(PlaybackState.Playing));
                return;
            }
            return;
        }
        PlayerAction action;
        // Reaching this point means playWhenReady is false or a suppression reason is set, so
        // reason 0 here is a plain pause.
        if (playbackSuppressionReason == 0) {
            action = new PlayerAction.UpdatePlayback(PlaybackState.Paused);
        } else if (playbackSuppressionReason == 1) {
            action = new PlayerAction.SetPlaybackSuppressed(PlaybackSuppressionReason.TransientAudioFocusLoss);
        } else if (playbackSuppressionReason == 2 || playbackSuppressionReason == 3) {
            // media3 1.8.0 reports an unsuitable audio output as 3; 2 is its older name for it.
            action = new PlayerAction.SetPlaybackSuppressed(PlaybackSuppressionReason.UnsuitableAudioRoute);
        } else {
            // Any other reason code maps to Unknown and also emits a General warning.
            action = new PlayerAction.SetPlaybackSuppressed(PlaybackSuppressionReason.Unknown);
            internalEventEmitter.emit(new PlayerEvent.Warning(PlayerWarningCode.General, "Unknown playback suppression reason detected"));
        }
        this.store.dispatch(action);
        // Paused is emitted for suppression as well as for a pause, but only if playback was
        // active before this call.
        if (isActive) {
            internalEventEmitter.emit(new PlayerEvent.Paused(this.store.getStore().currentTime.getValue().doubleValue()));
        }
    }

    public final PlayheadMove getPlayheadMove() {
        return this.store.getStore().playheadMove.getValue();
    }
}
