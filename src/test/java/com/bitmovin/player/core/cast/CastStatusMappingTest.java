/*
 * Feeds mocked Cast MediaStatus objects through PlayerStateMapper.updatePlayerState and the
 * CastTracksKt getters, and checks the PlayerState fields and track lists they yield. Each update
 * takes the previous state plus a new status, so chained calls model successive receiver reports;
 * the finished case relies on the playing state passed in before it. Times go in as milliseconds
 * and come out as seconds, volume goes in as a 0 to 1 fraction and comes out as a whole number,
 * and a null status means no cast session.
 */
package com.bitmovin.player.core.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.bitmovin.player.casting.PlayerState;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLiveSeekableRange;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.MediaTrack;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The receiver's media status, as the receiver stand-in would report it, mapped into the player's
 * cast state and track lists.
 */
@RunWith(RobolectricTestRunner.class)
public class CastStatusMappingTest {
    /**
     * Only the getters the mapper is tested on are stubbed; every other getter of the Mockito mock
     * returns its default (null, 0 or false), so getLiveSeekableRange is null unless a test stubs
     * it, as the live case does.
     */
    private static MediaStatus status(MediaInfo info, int playerState, int idleReason, long positionMs, double volume, boolean muted) {
        MediaStatus status = mock(MediaStatus.class);
        when(status.getMediaInfo()).thenReturn(info);
        when(status.getPlayerState()).thenReturn(playerState);
        when(status.getIdleReason()).thenReturn(idleReason);
        when(status.getStreamPosition()).thenReturn(positionMs);
        when(status.getStreamVolume()).thenReturn(volume);
        when(status.isMute()).thenReturn(muted);
        return status;
    }

    /**
     * Builds a buffered, non-live MediaInfo whose duration is given in milliseconds, so 60_000 is
     * expected back as 60.0 seconds.
     */
    private static MediaInfo vod(long durationMs, List<MediaTrack> tracks) {
        return new MediaInfo.Builder("http://127.0.0.1/video.mpd")
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setStreamDuration(durationMs)
                .setMediaTracks(tracks)
                .build();
    }

    @Test
    public void aPlayingVodStatusGivesTimeDurationAndVolume() {
        // Playing at 12_000 ms of a 60_000 ms stream with volume 0.4: expected are 12.0 s, 60.0 s
        // and volume 40. The last argument is null, so the status position supplies the time.
        PlayerState state = PlayerStateMapper.updatePlayerState(new PlayerState(),
                status(vod(60_000, null), MediaStatus.PLAYER_STATE_PLAYING, 0, 12_000, 0.4, false), null, null, null);
        assertTrue(state.hasCastSession);
        assertTrue(state.isPlaying);
        assertTrue(state.isActive);
        assertFalse(state.isLive);
        assertEquals(12.0, state.currentTime, 1e-9);
        assertEquals(60.0, state.duration, 1e-9);
        assertEquals(40, state.volume);

        // A time given by the caller wins over the status position; buffering counts as active.
        state = PlayerStateMapper.updatePlayerState(state,
                status(vod(90_000, null), MediaStatus.PLAYER_STATE_BUFFERING, 0, 30_000, 1.0, true), null, null, 31.5);
        assertFalse(state.isPlaying);
        assertTrue(state.isActive);
        assertTrue(state.isMuted);
        assertEquals(31.5, state.currentTime, 1e-9);
        assertEquals(90.0, state.duration, 1e-9);
    }

    @Test
    public void aFinishedStatusKeepsTheLastTimeAndALiveStatusHasNoEnd() {
        PlayerState playing = PlayerStateMapper.updatePlayerState(new PlayerState(),
                status(vod(60_000, null), MediaStatus.PLAYER_STATE_PLAYING, 0, 59_000, 1.0, false), null, null, null);
        // This idle status reports position 0, yet currentTime stays at the 59.0 s of the playing
        // state passed in.
        PlayerState finished = PlayerStateMapper.updatePlayerState(playing,
                status(vod(60_000, null), MediaStatus.PLAYER_STATE_IDLE, MediaStatus.IDLE_REASON_FINISHED, 0, 1.0, false), null, null, null);
        assertTrue(finished.isFinished);
        assertEquals(59.0, finished.currentTime, 1e-9);

        MediaInfo live = new MediaInfo.Builder("http://127.0.0.1/live.m3u8").setStreamType(MediaInfo.STREAM_TYPE_LIVE).build();
        MediaStatus liveStatus = status(live, MediaStatus.PLAYER_STATE_PLAYING, 0, 70_000, 1.0, false);
        when(liveStatus.getLiveSeekableRange()).thenReturn(new MediaLiveSeekableRange.Builder().setStartTime(0).setEndTime(100_000).build());
        // Range 0 to 100_000 ms with position 70_000 ms gives maxTimeShift -(100_000 - 0) / 1000 =
        // -100 and timeShift (70_000 - 100_000) / 1000 = -30; the live stream type makes the
        // duration infinite.
        PlayerState liveState = PlayerStateMapper.updatePlayerState(new PlayerState(), liveStatus, null, null, null);
        assertTrue(liveState.isLive);
        assertEquals(Double.POSITIVE_INFINITY, liveState.duration, 0.0);
        // The seekable range and the position count back from the live edge, as the time shift does.
        assertEquals(-100.0, liveState.maxTimeShift, 1e-9);
        assertEquals(-30.0, liveState.timeShift, 1e-9);

        // A null status ends the session even with a playing state passed in, and the time resets
        // to 0 instead of keeping 59.0.
        PlayerState none = PlayerStateMapper.updatePlayerState(playing, null, null, null, null);
        assertFalse(none.hasCastSession);
        assertEquals(0.0, none.currentTime, 0.0);
    }

    @Test
    public void tracksAreSplitByTypeAndSubtitleSubtype() {
        MediaTrack english = new MediaTrack.Builder(1, MediaTrack.TYPE_AUDIO).setLanguage("en").build();
        MediaTrack subtitles = new MediaTrack.Builder(2, MediaTrack.TYPE_TEXT).setSubtype(MediaTrack.SUBTYPE_SUBTITLES).build();
        // Chapters are also TYPE_TEXT, so only the subtype keeps them out of the subtitle list;
        // the video track reaches neither list.
        MediaTrack chapters = new MediaTrack.Builder(3, MediaTrack.TYPE_TEXT).setSubtype(MediaTrack.SUBTYPE_CHAPTERS).build();
        MediaTrack video = new MediaTrack.Builder(4, MediaTrack.TYPE_VIDEO).build();
        MediaStatus status = status(vod(10_000, List.of(english, subtitles, chapters, video)), MediaStatus.PLAYER_STATE_PLAYING, 0, 0, 1.0, false);

        // A null status yields an empty list, not null.
        assertEquals(List.of(english), CastTracksKt.getAudioTracks(status));
        assertEquals(List.of(subtitles), CastTracksKt.getSubtitleTracks(status));
        assertEquals(List.of(), CastTracksKt.getAudioTracks(null));
    }
}
