/*
 * Player listener that passes timeline changes on to its owning SourceThumbnailProvider. Every
 * other callback in the class has an empty body, so cues, metadata, errors, playback state and
 * track changes do nothing here.
 */
package com.bitmovin.player.core.thumbnail;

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

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PlayerEventListener implements Player.Listener {

    /**
     * The provider that receives every timeline change; it is stored without a null check.
     */
    public final SourceThumbnailProvider owner;

    public PlayerEventListener(SourceThumbnailProvider ownerThis) {
        this.owner = ownerThis;
    }

    @Override
    public final void onCues(CueGroup cues) {
    }

    public final void j0(List cues) {
    }

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {
    }

    @Override
    public final void onTracksChanged(Tracks tracks) {
    }

    public final void D0(Player.Events events) {
    }

    /**
     * The only listener method with a body; thumbnails need to be refreshed whenever the timeline
     * changes.
     */
    @Override
    public final void onTimelineChanged(Timeline timeline, int reason) {
        // A null timeline throws here, before the owner is reached.
        Intrinsics.checkNotNullParameter(timeline, "timeline");
        // The timeline is handed to a static method together with the owner rather than called on
        // the owner, so its state is updated through that method.
        SourceThumbnailProvider.handleTimelineChange(this.owner, timeline);
    }

    public final void F0(int value) {
    }

    public final void e(boolean loading) {
    }

    public final void h0(PlaybackException error) {
    }

    public final void s0(int playbackState) {
    }

    public final void W(boolean playWhenReady) {
    }

    @Override
    public final void onVolumeChanged(float volume) {
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    public final void H(int repeatMode) {
    }

    public final void I(boolean shuffleModeEnabled) {
    }

    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int reason) {
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
    }

    public final void g0() {
    }

    @Override
    public final void onDeviceInfoChanged(DeviceInfo deviceInfo) {
    }

    public final void K0(PlaybackException error) {
    }

    public final void w0(int value, boolean flag) {
    }

    public final void u0(boolean isPlaying) {
    }

    public final void I0(int value, boolean flag) {
    }

    @Override
    public final void onTrackSelectionParametersChanged(TrackSelectionParameters trackSelectionParameters) {
    }

    @Override
    public final void onAvailableCommandsChanged(Player.Commands commands) {
    }

    /**
     * Metadata events are ignored; thumbnails react only to timeline changes.
     */
    @Override
    public final void onMetadata(Metadata metadata) {
    }

    public final void t0(MediaMetadata mediaMetadata) {
    }

    /**
     * Seeks and other discontinuities need no action, because a thumbnail depends on the requested
     * time, not on the playhead.
     */
    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
    }

    public final void Q0(boolean isLoading) {
    }

    public final void M(int value) {
    }


}
