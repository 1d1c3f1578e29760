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
    public void onTimelineChanged(Timeline timeline, int reason) {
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

        // A window that is no longer a placeholder counts as a source that has started loading,
        // and the prepared callback is launched once for it.
        boolean isSourceLoadingStarted = !w.isPlaceholder;
        owner.isLoadingSource = isSourceLoadingStarted;
        if (isSourceLoadingStarted) {
            // Handle the loaded source asynchronously on the owner's scope
            PreparedCallback preparedCallback = new PreparedCallback(owner, null);
            r.c.j(owner.scope, null, 0, preparedCallback, 3);
        }
    }

    // The player's loading flag and state change once it has taken a period's load in (a paused
    // player too): the buffered ranges are collected anew then, as on a period's continue-loading
    // request.
    @Override
    public void onEvents(Player player, Player.Events events) {
        if (events.containsAny(Player.EVENT_IS_LOADING_CHANGED, Player.EVENT_PLAYBACK_STATE_CHANGED)) {
            owner.onSourceReset();
        }
    }

    // The release build's names of Player.Listener callbacks this listener ignores; they override
    // nothing

    public void A(PlaybackParameters playbackParameters) {}

    public void C(VideoSize videoSize) {}

    public void D(Metadata metadata) {}

    public void D0(Player.Events events) {}

    public void E0(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {}

    public void F0(int state) {}

    public void H(int repeatMode) {}

    public void I(boolean enabled) {}

    public void I0(int playbackState, boolean playWhenReady) {}

    public void J(DeviceInfo deviceInfo) {}

    public void K(MediaItem mediaItem, int reason) {}

    public void K0(PlaybackException error) {}

    public void M(int playbackState) {}

    public void O(TrackSelectionParameters parameters) {}

    public void Q0(boolean newSourceInfo) {}

    public void U(Player.Commands availableCommands) {}

    public void W(boolean enabled) {}

    public void e(boolean loading) {}

    public void g0() {}

    public void h(CueGroup cueGroup) {}

    public void h0(PlaybackException error) {}

    public void j0(List cues) {}

    public void m0(int width, int height) {}

    public void p0(Tracks tracks) {}

    public void s0(int reason) {}

    public void t0(MediaMetadata mediaMetadata) {}

    public void u0(boolean isPlaying) {}

    public void w0(int playWhenReady, boolean playbackState) {}

    public void x0(float volume) {}
}
