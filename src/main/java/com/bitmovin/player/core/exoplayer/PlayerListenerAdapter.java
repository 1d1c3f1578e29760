/*
 * Gives subclasses a Player.Listener in which every callback is already implemented as an empty
 * method. All callbacks except onCues(CueGroup) are final. A subclass added with addPlayerListener
 * therefore reacts only to cue groups, while state, timeline, track, error and volume changes pass
 * through without effect.
 */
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
 * callback onCues(CueGroup).
 */
public abstract class PlayerListenerAdapter implements Player.Listener {
    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
    }

    @Override
    public final void onTimelineChanged(Timeline timeline, int reason) {
    }

    @Override
    public final void onMetadata(Metadata metadata) {
    }

    /**
     * Final and empty, so subclasses cannot receive the aggregated event batches either; cue
     * changes reach them only through onCues(CueGroup).
     */
    @Override
    public final void onEvents(Player player, Player.Events events) {
    }

    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo oldPositionInfo, Player.PositionInfo newPositionInfo, int reason) {
    }

    @Override
    public final void onPlaybackStateChanged(int value) {
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int value) {
    }

    @Override
    public final void onIsLoadingChanged(boolean flag) {
    }

    @Override
    public final void onDeviceVolumeChanged(int value, boolean flag) {
    }

    @Override
    public final void onDeviceInfoChanged(DeviceInfo deviceInfo) {
    }

    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int reason) {
    }

    @Override
    public final void onPlayerError(PlaybackException playbackException) {
    }

    @Override
    public final void onRepeatModeChanged(int value) {
    }

    @Override
    public final void onTrackSelectionParametersChanged(TrackSelectionParameters trackSelectionParameters) {
    }

    @Override
    public final void onIsPlayingChanged(boolean flag) {
    }

    @Override
    public final void onAvailableCommandsChanged(Player.Commands commands) {
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean flag) {
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean flag) {
    }

    @Override
    public final void onRenderedFirstFrame() {
    }

    /**
     * The one overridable callback. It runs with the player's current cue group each time the
     * displayed cues change.
     */
    @Override
    public void onCues(CueGroup cueGroup) {
    }

    @Override
    public final void onPlayerErrorChanged(PlaybackException playbackException) {
    }

    /**
     * The list-based cue callback is sealed off, so cue handling always goes through the CueGroup
     * form.
     */
    @Override
    public final void onCues(List list) {
    }

    @Override
    public final void onSurfaceSizeChanged(int first, int second) {
    }

    @Override
    public final void onTracksChanged(Tracks tracks) {
    }

    @Override
    public final void onAudioSessionIdChanged(int value) {
    }

    @Override
    public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
    }

    /**
     * Both the older loading callback and onIsLoadingChanged are final and empty, so loading
     * changes never reach a subclass.
     */
    @Override
    public final void onLoadingChanged(boolean flag) {
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean flag, int value) {
    }

    @Override
    public final void onVolumeChanged(float value) {
    }
}
