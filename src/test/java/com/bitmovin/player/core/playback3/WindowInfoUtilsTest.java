/*
 * Checks how WindowInfoUtils turns a media3 Timeline.Window into VodWindowInfo or LiveWindowInfo,
 * and how positions map into a window. Live cases are built from a real parsed HLS media playlist,
 * so the live edge can be traced to its EXT-X-START, HOLD-BACK and target-duration tags. The last
 * test uses copyWithSessionTimes to keep an earlier window's session times on a later window, then
 * reads the offset and the playback positions for HLS and DASH.
 */
package com.bitmovin.player.core.playback3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import com.bitmovin.media3.common.C;
import com.bitmovin.media3.common.MediaItem;
import com.bitmovin.media3.common.Timeline;
import com.bitmovin.media3.exoplayer.hls.HlsManifests;
import com.bitmovin.media3.exoplayer.hls.playlist.HlsMediaPlaylist;
import com.bitmovin.media3.exoplayer.hls.playlist.HlsPlaylistParser;
import com.bitmovin.player.api.source.SourceType;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** How a media3 window becomes the player's window info, and how positions map into it. */
@RunWith(RobolectricTestRunner.class)
public class WindowInfoUtilsTest {

    /** A live HLS window of 40 s (ten 4 s segments) whose default position is 30 s. */
    private static Timeline.Window liveHlsWindow(String extraTags) throws Exception {
        // There is no EXT-X-ENDLIST, so the parsed playlist stays live; callers add EXT-X-START or
        // SERVER-CONTROL through extraTags.
        StringBuilder text = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:6\n#EXT-X-TARGETDURATION:4\n#EXT-X-MEDIA-SEQUENCE:10\n").append(extraTags);
        for (int i = 0; i < 10; i++) {
            text.append("#EXTINF:4.0,\nseg").append(i).append(".ts\n");
        }
        HlsMediaPlaylist playlist = (HlsMediaPlaylist) new HlsPlaylistParser()
                .parse(Uri.parse("http://127.0.0.1/live.m3u8"), new ByteArrayInputStream(text.toString().getBytes(StandardCharsets.UTF_8)));
        // The window start is left unset, which is what makes the start times synthesized in the
        // live cases.
        return window(HlsManifests.of(playlist), C.TIME_UNSET, true, 30_000_000L, 40_000_000L);
    }

    /**
     * windowStartTimeMs is in milliseconds, while defaultPositionUs and durationUs are in
     * microseconds.
     */
    private static Timeline.Window window(Object manifest, long windowStartTimeMs, boolean live, long defaultPositionUs, long durationUs) {
        return new Timeline.Window().set(Timeline.Window.SINGLE_WINDOW_UID, MediaItem.fromUri("http://127.0.0.1/media"), manifest,
                C.TIME_UNSET, windowStartTimeMs, C.TIME_UNSET, true, live, live ? MediaItem.LiveConfiguration.UNSET : null,
                defaultPositionUs, durationUs, 0, 0, 0L);
    }

    @Test
    public void aVodWindowKeepsItsDurationAndAWindowStartItHas() {
        // 90_000_000 µs becomes 90_000 ms, and the given 5_000 ms window start is kept as is, so
        // it is not synthesized.
        WindowInfo info = WindowInfoUtils.createWindowInformation(window(null, 5_000L, false, 0L, 90_000_000L));
        assertTrue(info instanceof VodWindowInfo);
        assertEquals(90_000L, info.duration);
        assertEquals(5_000L, info.windowStartTime);
        assertFalse(info.areStartTimesSynthesized);
    }

    @Test
    public void liveHlsEdgeIsTheHoldBackOnlyWhenThePlaylistSetsAStart() throws Exception {
        // Without EXT-X-START the window's default position is the edge and the start.
        LiveWindowInfo plain = (LiveWindowInfo) WindowInfoUtils.createWindowInformation(liveHlsWindow(""));
        assertEquals(30_000L, plain.suggestedLiveEdgeInWindow);
        assertEquals(30_000L, plain.startPositionInWindow);
        // The window had no start time, so the window and session start times are produced here
        // and are equal.
        assertTrue(plain.areStartTimesSynthesized);
        assertEquals(plain.windowStartTime, plain.sessionStartTime);

        // With a start offset the edge lies three target durations (3 x 4 s) before the window end.
        LiveWindowInfo started = (LiveWindowInfo) WindowInfoUtils.createWindowInformation(liveHlsWindow("#EXT-X-START:TIME-OFFSET=-10\n"));
        // 40 s window minus 3 × 4 s target duration = 28 s; the start position still follows the
        // 30 s default position.
        assertEquals(28_000L, started.suggestedLiveEdgeInWindow);
        assertEquals(30_000L, started.startPositionInWindow);

        // The server's HOLD-BACK comes before the target-duration rule.
        LiveWindowInfo held = (LiveWindowInfo) WindowInfoUtils.createWindowInformation(
                liveHlsWindow("#EXT-X-START:TIME-OFFSET=-10\n#EXT-X-SERVER-CONTROL:HOLD-BACK=15.0\n"));
        // 40 s minus the 15 s HOLD-BACK = 25 s.
        assertEquals(25_000L, held.suggestedLiveEdgeInWindow);

        // A hold-back longer than the window puts the edge at its start, not before it.
        LiveWindowInfo tooLong = (LiveWindowInfo) WindowInfoUtils.createWindowInformation(
                liveHlsWindow("#EXT-X-START:TIME-OFFSET=-10\n#EXT-X-SERVER-CONTROL:HOLD-BACK=50.0\n"));
        // 40 s minus 50 s would be −10 s, which is clamped to 0.
        assertEquals(0L, tooLong.suggestedLiveEdgeInWindow);
    }

    @Test
    public void positionsMapRelativeToTheSessionForHlsAndToTheWindowStartOtherwise() {
        VodWindowInfo first = new VodWindowInfo(100_000L, 100_000L, 40_000L, false, 60_000L, null);
        VodWindowInfo moved = new VodWindowInfo(106_000L, 106_000L, 46_000L, false, 60_000L, null);
        // kept is moved's window carrying first's session times, so its window offset is 106_000 −
        // 100_000 = 6_000 ms.
        WindowInfo kept = WindowInfoSessionTimesKt.copyWithSessionTimes(moved, first);
        assertEquals(6_000L, WindowInfoKt.getWindowOffset(kept));
        // HLS adds the offset to the in-window position: 2_000 + 6_000 = 8_000 ms; DASH adds the
        // window start instead: 2_000 + 106_000 = 108_000 ms.
        assertEquals(8_000L, WindowInfoKt.toPlaybackPosition(kept, 2_000L, SourceType.Hls));
        assertEquals(108_000L, WindowInfoKt.toPlaybackPosition(kept, 2_000L, SourceType.Dash));

        // A synthesized window start moves with the kept local session start.
        VodWindowInfo synthesizedFirst = new VodWindowInfo(40_000L, 40_000L, 40_000L, true, 60_000L, null);
        VodWindowInfo synthesizedLater = new VodWindowInfo(46_500L, 46_500L, 46_500L, true, 60_000L, null);
        // Both windows are synthesized, so the window start is rebased on the kept session start
        // and the offset stays 0 instead of 6_500.
        assertEquals(0L, WindowInfoKt.getWindowOffset(WindowInfoSessionTimesKt.copyWithSessionTimes(synthesizedLater, synthesizedFirst)));
    }
}
