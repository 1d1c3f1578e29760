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

/**
 * Relays engine state callbacks to its observer, skipping them after dispose or while a connection
 * is active or connecting.
 */
public final class PlaybackStateListener implements Player.Listener {
    public final PlaybackStateObserver owner;

    public PlaybackStateListener(PlaybackStateObserver playbackStateObserver) {
        this.owner = playbackStateObserver;
    }

    @Override // com.bitmovin.media3.common.Player.Listener
    public void A(PlaybackParameters playbackParameters) {
    }

    @Override // com.bitmovin.media3.common.Player.Listener
    public void C(VideoSize videoSize) {
    }

    @Override // com.bitmovin.media3.common.Player.Listener
    public void C0(Timeline timeline, int i) {
    }

    @Override // com.bitmovin.media3.common.Player.Listener
    public void D(Metadata metadata) {
    }

    @Override // com.bitmovin.media3.common.Player.Listener
    public void D0(Player.Events events) {
    }

    @Override // com.bitmovin.media3.common.Player.Listener
    public void E0(Player.PositionInfo positionInfo, Player.PositionInfo positionInfo2, int i) {
    }

    @Override // com.bitmovin.media3.common.Player.Listener
    public void F0(int i) {
    }

    @Override // com.bitmovin.media3.common.Player.Listener
    public void H(int i) {
        PlaybackStateObserver playbackStateObserver = this.owner;
        if (playbackStateObserver.disposed) {
            return;
        }
        StateStore2 stateStore2 = playbackStateObserver.store;
        // While connected or connecting, engine callbacks are not forwarded to the observer.
        if (ConnectionStates.isConnectedOrConnecting((ConnectionState) stateStore2.getPlayerState().connectionState.getValue())) {
            return;
        }
        PlaybackEngine playbackEngine = playbackStateObserver.exoPlayer;
        // Passes the current playing flag and window index along with the raw callback value.
        playbackStateObserver.onPlayWhenReadyChanged(playbackEngine.isPlaying(), playbackEngine.getCurrentWindowIndex(), i);
    }

    @Override // com.bitmovin.media3.common.Player.Listener
    public void I(boolean z) {
    }

    @Override // com.bitmovin.media3.common.Player.Listener
    public void I0(int i, boolean z) {
    }

    @Override // com.bitmovin.media3.common.Player.Listener
    public void J(DeviceInfo deviceInfo) {
    }

    @Override // com.bitmovin.media3.common.Player.Listener
    public void K(MediaItem mediaItem, int i) {
    }

    @Override // com.bitmovin.media3.common.Player.Listener
    public void K0(PlaybackException playbackException) {
    }

    @Override // com.bitmovin.media3.common.Player.Listener
    public void M(int i) {
        PlaybackStateObserver playbackStateObserver = this.owner;
        if (playbackStateObserver.disposed) {
            return;
        }
        StateStore2 stateStore2 = playbackStateObserver.store;
        if (ConnectionStates.isConnectedOrConnecting((ConnectionState) stateStore2.getPlayerState().connectionState.getValue())) {
            return;
        }
        // Suppression state is captured before the update so a change made during
        // onPlaybackStateChanged can be detected.
        PlayheadMove suppressionState = playbackStateObserver.getSuppressionState();
        playbackStateObserver.onPlaybackStateChanged(i);
        // Dispatches a new playhead mode only for state 3 and only when the update left the
        // suppression state unchanged.
        if (i != 3 || !ci.c.g(playbackStateObserver.getSuppressionState(), suppressionState)) {
            return;
        }
        stateStore2.dispatch(new PlayerAction.SetPlayheadMode(PlayheadMove.Companion.instance));
    }

    @Override // com.bitmovin.media3.common.Player.Listener
    public void O(TrackSelectionParameters trackSelectionParameters) {
    }

    @Override // com.bitmovin.media3.common.Player.Listener
    public void Q0(boolean z) {
    }

    @Override // com.bitmovin.media3.common.Player.Listener
    public void U(Player.Commands commands) {
    }

    @Override // com.bitmovin.media3.common.Player.Listener
    public void W(boolean z) {
    }

    @Override // com.bitmovin.media3.common.Player.Listener
    public void e(boolean z) {
    }

    @Override // com.bitmovin.media3.common.Player.Listener
    public void g0() {
    }

    @Override // com.bitmovin.media3.common.Player.Listener
    public void h(CueGroup cueGroup) {
    }

    @Override // com.bitmovin.media3.common.Player.Listener
    public void h0(PlaybackException playbackException) {
    }

    @Override // com.bitmovin.media3.common.Player.Listener
    public void j0(List list) {
    }

    @Override // com.bitmovin.media3.common.Player.Listener
    public void m0(int i, int i2) {
    }

    @Override // com.bitmovin.media3.common.Player.Listener
    public void p0(Tracks tracks) {
    }

    @Override // com.bitmovin.media3.common.Player.Listener
    public void s0(int i) {
    }

    @Override // com.bitmovin.media3.common.Player.Listener
    public void t0(MediaMetadata mediaMetadata) {
    }

    @Override // com.bitmovin.media3.common.Player.Listener
    public void u0(boolean z) {
    }

    @Override // com.bitmovin.media3.common.Player.Listener
    public void w0(int i, boolean z) {
        PlaybackStateObserver playbackStateObserver = this.owner;
        if (playbackStateObserver.disposed) {
            return;
        }
        StateStore2 stateStore2 = playbackStateObserver.store;
        if (ConnectionStates.isConnectedOrConnecting((ConnectionState) stateStore2.getPlayerState().connectionState.getValue())) {
            return;
        }
        PlaybackEngine playbackEngine = playbackStateObserver.exoPlayer;
        // Value 1 skips the play-when-ready update, but the playback state update below still
        // runs.
        if (i != 1) {
            playbackStateObserver.onPlayWhenReadyChanged(z, playbackEngine.getCurrentWindowIndex(), playbackEngine.getRendererCount());
        }
        playbackStateObserver.onPlaybackStateChanged(playbackEngine.getCurrentWindowIndex());
    }

    @Override // com.bitmovin.media3.common.Player.Listener
    public void x0(float f) {
    }
}
