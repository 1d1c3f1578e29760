package com.bitmovin.player.core.source2;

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

import app.lifecycle.PreparedCallback;

import com.bitmovin.player.core.exoplayer.TimelineExtensions;

import java.util.List;

public final class PlayerTimelineListener implements Player.Listener {
    public final MediaSourceStateAggregator owner;

    public PlayerTimelineListener(MediaSourceStateAggregator owner) {
        this.owner = owner;
    }

    @Override
    public void C0(Timeline timeline, int reason) {
        // Ignores timelines while a period is pending, so the stored timeline is not replaced.
        if (owner.isPeriodPending) {
            return;
        }

        owner.timeline = timeline;
        // Once loading is flagged, later timelines are stored but cause no new callback.
        if (owner.isLoadingSource) {
            return;
        }

        Timeline.Window w = TimelineExtensions.findWindow(timeline, owner.sourceId);
        if (w == null) {
            return;
        }

        // A window whose A0 flag is false counts as a source that has started loading, and the
        // prepared callback is launched once for it.
        boolean isSourceLoadingStarted = !w.A0;
        owner.isLoadingSource = isSourceLoadingStarted;
        if (isSourceLoadingStarted) {
            // Handle the loaded source asynchronously on the owner's scope
            PreparedCallback preparedCallback = new PreparedCallback(owner, null);
            r.c.j(owner.scope, null, 0, preparedCallback, 3);
        }
    }


    // Unused Player.Listener callbacks

    @Override
    public void A(PlaybackParameters playbackParameters) {}

    @Override
    public void C(VideoSize videoSize) {}

    @Override
    public void D(Metadata metadata) {}

    @Override
    public void D0(Player.Events events) {}

    @Override
    public void E0(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {}

    @Override
    public void F0(int state) {}

    @Override
    public void H(int repeatMode) {}

    @Override
    public void I(boolean enabled) {}

    @Override
    public void I0(int playbackState, boolean playWhenReady) {}

    @Override
    public void J(DeviceInfo deviceInfo) {}

    @Override
    public void K(MediaItem mediaItem, int reason) {}

    @Override
    public void K0(PlaybackException error) {}

    @Override
    public void M(int playbackState) {}

    @Override
    public void O(TrackSelectionParameters parameters) {}

    @Override
    public void Q0(boolean newSourceInfo) {}

    @Override
    public void U(Player.Commands availableCommands) {}

    @Override
    public void W(boolean enabled) {}

    @Override
    public void e(boolean loading) {}

    @Override
    public void g0() {}

    @Override
    public void h(CueGroup cueGroup) {}

    @Override
    public void h0(PlaybackException error) {}

    @Override
    public void j0(List cues) {}

    @Override
    public void m0(int width, int height) {}

    @Override
    public void p0(Tracks tracks) {}

    @Override
    public void s0(int reason) {}

    @Override
    public void t0(MediaMetadata mediaMetadata) {}

    @Override
    public void u0(boolean isPlaying) {}

    @Override
    public void w0(int playWhenReady, boolean playbackState) {}

    @Override
    public void x0(float volume) {}
}
