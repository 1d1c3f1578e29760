/*
 * Forwards three engine callbacks to the owning PlaybackStateObserver: a change of playback state,
 * of play-when-ready, and of the suppression reason. It reads the engine's current values for
 * whatever a callback does not carry. Each forward is dropped once the observer is disposed or
 * while the player is connected or connecting to a cast receiver, so only local engine playback
 * feeds the observer. After a change to the ready state it may also clear the playhead move in the
 * store.
 */
package com.bitmovin.player.core.source;

import com.bitmovin.media3.common.DeviceInfo;
import com.bitmovin.media3.common.MediaItem;
import com.bitmovin.media3.common.MediaMetadata;
import com.bitmovin.media3.common.Metadata;
import com.bitmovin.media3.common.PlaybackException;
import com.bitmovin.media3.common.PlaybackParameters;
import com.bitmovin.media3.common.Player;
import com.bitmovin.media3.common.Timeline;
import com.bitmovin.media3.common.TrackSelectionParameters;
import com.bitmovin.media3.common.Tracks;
import com.bitmovin.media3.common.VideoSize;
import com.bitmovin.media3.common.text.CueGroup;
import com.bitmovin.player.core.connection.ConnectionState;
import com.bitmovin.player.core.connection.ConnectionStates;
import com.bitmovin.player.core.exoplayer.PlaybackEngine;
import com.bitmovin.player.core.playback2.PlayheadMove;
import com.bitmovin.player.core.state.PlayerAction;
import com.bitmovin.player.core.state.StateStore2;

import java.util.List;

public final class PlaybackStateListener implements Player.Listener {
    /**
     * The observer that owns this listener. Its disposed flag, store, engine and update methods
     * are all reached through this field.
     */
    public final PlaybackStateObserver owner;

    public PlaybackStateListener(PlaybackStateObserver playbackStateObserver) {
        this.owner = playbackStateObserver;
    }

    public void A(PlaybackParameters playbackParameters) {
    }

    public void C(VideoSize videoSize) {
    }

    public void C0(Timeline timeline, int i) {
    }

    public void D(Metadata metadata) {
    }

    public void D0(Player.Events events) {
    }

    public void E0(Player.PositionInfo positionInfo, Player.PositionInfo positionInfo2, int i) {
    }

    public void F0(int i) {
    }

    @Override // com.bitmovin.media3.common.Player.Listener
    public void onPlaybackSuppressionReasonChanged(int i) {
        PlaybackStateObserver playbackStateObserver = this.owner;
        // The disposed check comes first, so no store read happens after dispose.
        if (playbackStateObserver.isDisposed) {
            return;
        }
        StateStore2 stateStore2 = playbackStateObserver.store;
        // While a cast session is connected or connecting, suppression changes from the local
        // engine are ignored.
        if (ConnectionStates.isConnectedOrConnecting((ConnectionState) stateStore2.getPlayerState().connectionState.getValue())) {
            return;
        }
        PlaybackEngine playbackEngine = playbackStateObserver.exoPlayer;
        // Passes the engine's play-when-ready flag and playback state along with the new reason.
        playbackStateObserver.onPlayWhenReadyChanged(playbackEngine.getPlayWhenReady(), playbackEngine.getPlaybackState(), i);
    }

    public void I(boolean z) {
    }

    public void I0(int i, boolean z) {
    }

    public void J(DeviceInfo deviceInfo) {
    }

    public void K(MediaItem mediaItem, int i) {
    }

    public void K0(PlaybackException playbackException) {
    }

    @Override // com.bitmovin.media3.common.Player.Listener
    public void onPlaybackStateChanged(int i) {
        PlaybackStateObserver playbackStateObserver = this.owner;
        if (playbackStateObserver.isDisposed) {
            return;
        }
        StateStore2 stateStore2 = playbackStateObserver.store;
        // The same disposed and cast-connection gate as for suppression changes.
        if (ConnectionStates.isConnectedOrConnecting((ConnectionState) stateStore2.getPlayerState().connectionState.getValue())) {
            return;
        }
        // The playhead move is captured before the update so a change made during
        // onPlaybackStateChanged can be detected.
        PlayheadMove playheadMove = playbackStateObserver.getPlayheadMove();
        // Runs before any clearing, so the observer still sees the move set while it handles the
        // ready state.
        playbackStateObserver.onPlaybackStateChanged(i);
        // Once ready (state 3), a seek or time shift has completed: the playhead move is cleared,
        // unless the update itself changed it.
        if (i != 3 || !ci.c.g(playbackStateObserver.getPlayheadMove(), playheadMove)) {
            return;
        }
        // Dispatching the companion instance resets the playhead move. Example: a seek sets a move
        // and the engine reports state 3; the move is the same before and after the update, so it
        // is reset here. State 2 would leave it in place.
        stateStore2.dispatch(new PlayerAction.SetPlayheadMode(PlayheadMove.Companion.instance));
    }

    public void O(TrackSelectionParameters trackSelectionParameters) {
    }

    public void Q0(boolean z) {
    }

    public void U(Player.Commands commands) {
    }

    public void W(boolean z) {
    }

    public void e(boolean z) {
    }

    public void g0() {
    }

    public void h(CueGroup cueGroup) {
    }

    public void h0(PlaybackException playbackException) {
    }

    public void j0(List list) {
    }

    public void m0(int i, int i2) {
    }

    public void p0(Tracks tracks) {
    }

    public void s0(int i) {
    }

    public void t0(MediaMetadata mediaMetadata) {
    }

    public void u0(boolean z) {
    }

    @Override // com.bitmovin.media3.common.Player.Listener
    public void onPlayWhenReadyChanged(boolean z, int i) {
        PlaybackStateObserver playbackStateObserver = this.owner;
        if (playbackStateObserver.isDisposed) {
            return;
        }
        StateStore2 stateStore2 = playbackStateObserver.store;
        if (ConnectionStates.isConnectedOrConnecting((ConnectionState) stateStore2.getPlayerState().connectionState.getValue())) {
            return;
        }
        PlaybackEngine playbackEngine = playbackStateObserver.exoPlayer;
        // Reason 1 (a user request) skips the play-when-ready update, as play and pause already
        // updated the store; the playback state update below still runs.
        if (i != 1) {
            playbackStateObserver.onPlayWhenReadyChanged(z, playbackEngine.getPlaybackState(), playbackEngine.getPlaybackSuppressionReason());
        }
        // Runs for every reason, including 1, so a user play or pause still refreshes the
        // observer's view of the engine state.
        playbackStateObserver.onPlaybackStateChanged(playbackEngine.getPlaybackState());
    }

    public void x0(float f) {
    }
}
