package com.bitmovin.player.core.exoplayer;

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

import java.util.List;

/**
 * Base listener with every callback empty and final, so a subclass can only override the cue
 * callback h.
 */
public abstract class PlayerListenerAdapter implements Player.Listener {
    @Override
    public final void A(PlaybackParameters playbackParameters) {
    }

    @Override
    public final void C(VideoSize videoSize) {
    }

    @Override
    public final void C0(Timeline timeline, int reason) {
    }

    @Override
    public final void D(Metadata metadata) {
    }

    @Override
    public final void D0(Player.Events events) {
    }

    @Override
    public final void E0(Player.PositionInfo oldPositionInfo, Player.PositionInfo newPositionInfo, int reason) {
    }

    @Override
    public final void F0(int value) {
    }

    @Override
    public final void H(int value) {
    }

    @Override
    public final void I(boolean flag) {
    }

    @Override
    public final void I0(int value, boolean flag) {
    }

    @Override
    public final void J(DeviceInfo deviceInfo) {
    }

    @Override
    public final void K(MediaItem mediaItem, int reason) {
    }

    @Override
    public final void K0(PlaybackException playbackException) {
    }

    @Override
    public final void M(int value) {
    }

    @Override
    public final void O(TrackSelectionParameters trackSelectionParameters) {
    }

    @Override
    public final void Q0(boolean flag) {
    }

    @Override
    public final void U(Player.Commands commands) {
    }

    @Override
    public final void W(boolean flag) {
    }

    @Override
    public final void e(boolean flag) {
    }

    @Override
    public final void g0() {
    }

    /**
     * The only callback left open for subclasses to override.
     */
    @Override
    public void h(CueGroup cueGroup) {
    }

    @Override
    public final void h0(PlaybackException playbackException) {
    }

    @Override
    public final void j0(List list) {
    }

    @Override
    public final void m0(int first, int second) {
    }

    @Override
    public final void p0(Tracks tracks) {
    }

    @Override
    public final void s0(int value) {
    }

    @Override
    public final void t0(MediaMetadata mediaMetadata) {
    }

    @Override
    public final void u0(boolean flag) {
    }

    @Override
    public final void w0(int value, boolean flag) {
    }

    @Override
    public final void x0(float value) {
    }
}
