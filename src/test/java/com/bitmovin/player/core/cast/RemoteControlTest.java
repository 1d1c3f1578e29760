/*
 * Drives RemoteCastPlayer against a CastReceiverStandIn whose received list records, as text, each
 * command that reaches its media client, so every test asserts an exact call sequence. setUp
 * brings the receiver to a connected session before the CastSessionManager, CastSourceMapper and
 * RemoteCastPlayer are built on its cast context, then drains the main looper so work posted
 * during construction is done before a test acts. The player takes times in seconds; the receiver
 * records them in milliseconds.
 */
package com.bitmovin.player.core.cast;

import static com.bitmovin.player.core.cast.CastReceiverStandIn.queueItem;
import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.bitmovin.player.core.events.CastEventBus;
import com.bitmovin.player.core.events.CastEventEmitterFactory;
import com.bitmovin.player.core.events.MainThreadEventEmitter;
import com.bitmovin.player.core.source.ManifestSources;
import com.bitmovin.player.core.source.PlaybackSource;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaTrack;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The player's remote control of the receiver (RemoteCastPlayer over the session's media client,
 * with the cast source mapper for the queue's item ids): seeks, jumps to another source's queue
 * item, playback rate, track selection and live time shift reach the receiver stand-in as calls.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteControlTest {
    private final CastReceiverStandIn receiver = new CastReceiverStandIn("Living Room TV");
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final MainThreadEventEmitter emitter = new MainThreadEventEmitter(mainHandler);
    /**
     * The factory's product is cast to CastEventBus; any other type would fail construction of the
     * test with ClassCastException.
     */
    private final CastEventBus castEmitter = (CastEventBus) new CastEventEmitterFactory(() -> mainHandler).get();
    private final PlaybackSource movie = mock(PlaybackSource.class);
    private final PlaybackSource clip = mock(PlaybackSource.class);
    private final ManifestSources sources = mock(ManifestSources.class);
    private CastSessionManager sessionManager;
    private RemoteCastPlayer player;

    @Before
    public void setUp() {
        // The source order movie, clip matches the queue items 11 and 12 set up on the next line.
        when(sources.getSourceList()).thenReturn(List.of(movie, clip));
        receiver.queue(List.of(queueItem("https://cdn.test/movie.mpd", 11), queueItem("https://cdn.test/clip.mp4", 12)), 11, 12);
        receiver.deviceAppears();
        receiver.startSession();
        receiver.sessionConnected("session-1");
        sessionManager = new CastSessionManager(receiver.castContext, mock(CastMediaObserver.class), castEmitter, emitter, mainHandler);
        CastSourceMapper mapper = new CastSourceMapper(receiver.castContext, emitter, sources);
        player = new RemoteCastPlayer(receiver.castContext, mainHandler, emitter, sources, sessionManager, mapper);
        // Robolectric runs every task pending on the main looper here.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void seeksGoToTheItemPlayingOrJumpToTheSourcesQueueItem() {
        // 30.0 s reaches the receiver as "seek 30000".
        player.seekTo(null, 30.0);
        // Negative targets are clamped to the start.
        player.seekTo(null, -2.5);
        // The clip is queue item 12 while item 11 plays: the receiver jumps there.
        player.seekTo(clip, 12.0);
        // Now the clip plays: a seek within it.
        player.seekTo(clip, 3.0);
        assertEquals(List.of("seek 30000", "seek 0", "jump to item 12 at 12000", "seek 3000"), receiver.received);
    }

    @Test
    public void tracksOfOneKindAreReplacedAndTheOthersStayActive() {
        receiver.tracks.add(new MediaTrack.Builder(1, MediaTrack.TYPE_TEXT).setSubtype(MediaTrack.SUBTYPE_SUBTITLES).build());
        receiver.tracks.add(new MediaTrack.Builder(2, MediaTrack.TYPE_AUDIO).setLanguage("en").build());
        receiver.tracks.add(new MediaTrack.Builder(3, MediaTrack.TYPE_AUDIO).setLanguage("de").build());
        receiver.activeTrackIds = new long[]{1, 3};

        // Track ids go in as strings and are recorded as the receiver's numeric ids; audio 2
        // replaces audio 3 while subtitle 1 stays, so [1, 3] becomes [1, 2].
        player.setAudio("2");
        // The player's subtitle off track names no receiver track: no subtitle stays active.
        player.setSubtitle("bitmovin-off");
        // The re-enabled subtitle is appended after the active audio track, giving [2, 1].
        player.setSubtitle("1");
        assertEquals(List.of("tracks [1, 2]", "tracks [2]", "tracks [2, 1]"), receiver.received);
    }

    @Test
    public void timeShiftMovesALiveStreamFromItsEdgeAndIsIgnoredForVod() {
        // The rate change is sent while the stream is still VOD; the shift after it sends nothing.
        player.setPlaybackSpeed(1.5f);
        // A VOD stream cannot be time-shifted.
        player.timeShift(-30.0);

        receiver.streamType = MediaInfo.STREAM_TYPE_LIVE;
        receiver.liveSeekableRangeEnd = 600_000;
        // Refreshes the session manager's player state from the receiver's media client, so the
        // live stream type and the new range end are read before the next shifts.
        CastSessionManager.updatePlayerState(sessionManager, receiver.mediaClient);
        // -30 s from the 600_000 ms edge gives 600_000 - 30_000 = 570_000 ms; the shift of 0 then
        // seeks to the edge itself.
        player.timeShift(-30.0);
        player.timeShift(0.0);
        assertEquals(List.of("rate 1.5", "seek 570000", "seek 600000 (live edge)"), receiver.received);

        // Once disposed, the player sends nothing more.
        player.dispose();
        player.setPlaybackSpeed(2f);
        player.setAudio("2");
        // Still three entries: neither call after dispose reached the receiver.
        assertEquals(3, receiver.received.size());
    }
}
