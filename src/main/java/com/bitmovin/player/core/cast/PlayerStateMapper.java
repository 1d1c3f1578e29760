package com.bitmovin.player.core.cast;

import com.bitmovin.player.api.media.audio.AudioTrack;
import com.bitmovin.player.api.media.subtitle.SubtitleTrack;
import com.bitmovin.player.casting.PlayerState;
import com.bitmovin.player.core.util.TimeUnitKt;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaStatus;

/**
 * Builds a {@link PlayerState} copy with fields replaced from the cast media status.
 */
public final class PlayerStateMapper {

    public static final PlayerState updatePlayerState(
        PlayerState playerState,
        MediaStatus mediaStatus,
        SubtitleTrack subtitleTrack,
        AudioTrack audioTrack,
        Double currentTime
    ) {
        boolean hasCastSession = mediaStatus != null;
        // Playing and buffering (a delayed start) both count as active.
        boolean isPaused = mediaStatus != null && mediaStatus.getPlayerState() == MediaStatus.PLAYER_STATE_PAUSED;
        boolean isPlaying = mediaStatus != null && mediaStatus.getPlayerState() == MediaStatus.PLAYER_STATE_PLAYING;
        boolean isActive = mediaStatus != null && mediaStatus.getPlayerState() == MediaStatus.PLAYER_STATE_PLAYING || mediaStatus != null && mediaStatus.getPlayerState() == MediaStatus.PLAYER_STATE_BUFFERING;
        boolean isDelayedStart = mediaStatus != null && mediaStatus.getPlayerState() == MediaStatus.PLAYER_STATE_BUFFERING;
        // Finished is an idle player whose idle reason is that the media finished.
        boolean isFinished = mediaStatus != null && mediaStatus.getPlayerState() == MediaStatus.PLAYER_STATE_IDLE && mediaStatus.getIdleReason() == MediaStatus.IDLE_REASON_FINISHED;
        boolean isMuted = mediaStatus != null ? mediaStatus.isMute() : playerState.isMuted;
        MediaInfo mediaInfo = mediaStatus != null ? mediaStatus.getMediaInfo() : null;
        int mediaStreamType = mediaInfo instanceof MediaInfo && mediaInfo.getStreamType() == MediaInfo.STREAM_TYPE_LIVE ? 1 : 0;
        int volume = mediaStatus != null ? (int) (mediaStatus.getStreamVolume() * 100) : 0;
        // In that finished case the previously known time is kept in place of the given time,
        // defaulting to 0.0.
        if (mediaStatus != null && mediaStatus.getPlayerState() == MediaStatus.PLAYER_STATE_IDLE && mediaStatus.getIdleReason() == MediaStatus.IDLE_REASON_FINISHED) {
            currentTime = playerState.currentTime != null ? playerState.currentTime : 0.0;
        }
        if (currentTime == null) {
            // With no time given and no status, the time falls back to 0.0; otherwise the status
            // position in milliseconds is converted to seconds.
            currentTime = mediaStatus != null ? TimeUnitKt.millisToSeconds(mediaStatus.getStreamPosition()) : 0.0;
        }
        MediaInfo mediaInfo2 = mediaStatus != null ? mediaStatus.getMediaInfo() : null;
        Double totalDuration;
        // A live stream reports an infinite duration; a duration of -1 means unknown and maps to
        // null.
        if (mediaInfo2 instanceof MediaInfo && mediaInfo2.getStreamType() == MediaInfo.STREAM_TYPE_LIVE) {
            totalDuration = Double.POSITIVE_INFINITY;
        } else if (mediaInfo2 != null && mediaInfo2.getStreamDuration() != -1) {
            totalDuration = TimeUnitKt.millisToSeconds(mediaInfo2.getStreamDuration());
        } else {
            totalDuration = null;
        }
        MediaInfo mediaInfo4 = mediaStatus != null ? mediaStatus.getMediaInfo() : null;
        double timeShiftWindowSeconds;
        if (mediaInfo4 instanceof MediaInfo
            && mediaInfo4.getStreamType() == MediaInfo.STREAM_TYPE_LIVE
            && mediaStatus != null
            && mediaStatus.getLiveSeekableRange() != null) {
            long windowMs = mediaStatus.getLiveSeekableRange().getStartTime() - mediaStatus.getLiveSeekableRange().getEndTime();
            // The window counts back from the live edge, as the player's time shift does: a
            // 30000 ms range becomes -30.0, and a positive value is clamped to 0.
            timeShiftWindowSeconds = TimeUnitKt.millisToSeconds(windowMs > 0 ? 0L : windowMs);
        } else {
            timeShiftWindowSeconds = 0.0;
        }
        MediaInfo mediaInfo7 = mediaStatus != null ? mediaStatus.getMediaInfo() : null;
        double liveOffsetSeconds;
        if (mediaInfo7 instanceof MediaInfo
            && mediaInfo7.getStreamType() == MediaInfo.STREAM_TYPE_LIVE
            && mediaStatus != null
            && mediaStatus.getLiveSeekableRange() != null) {
            long livePositionMs = mediaStatus.getStreamPosition() - mediaStatus.getLiveSeekableRange().getEndTime();
            // The same clamp applies here: the offset behind the live edge is negative, a position
            // past the edge becomes 0.0.
            liveOffsetSeconds = TimeUnitKt.millisToSeconds(livePositionMs > 0 ? 0L : livePositionMs);
        } else {
            liveOffsetSeconds = 0.0;
        }

        // A null track argument keeps the track already in the state.
        SubtitleTrack newPlayerState = subtitleTrack != null
            ? subtitleTrack : (SubtitleTrack) playerState.subtitleTrack;
        AudioTrack newPlayerState2 = audioTrack != null
            ? audioTrack : (AudioTrack) playerState.audioTrack;
        return new PlayerState(
            hasCastSession,
            isPaused,
            isPlaying,
            isActive,
            isFinished,
            isMuted,
            isDelayedStart,
            mediaStreamType != 0,
            volume,
            currentTime,
            totalDuration,
            playerState.version,
            playerState.droppedVideoFrames,
            playerState.playbackSpeed,
            timeShiftWindowSeconds,
            liveOffsetSeconds,
            playerState.videoQuality,
            playerState.audioQuality,
            playerState.playbackVideoQuality,
            playerState.playbackAudioQuality,
            newPlayerState,
            newPlayerState2
        );
    }
}
