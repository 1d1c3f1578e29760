/*
 * Plays a two-item playlist of WAV files served by a local loopback server through a fully built
 * player. The first test lets source a play to its end and expects one PlaylistTransition with no
 * Seek. It then seeks back into a and forward into b through getPlaylist().seek and checks the
 * transitions, the Seek targets and the playhead. The second test seeks to a source that is not in
 * the playlist, expects only an IncorrectApiUsage warning, and then checks that a valid seek still
 * works. Events land in one synchronized list that the shared helpers fill, filter and poll.
 */
package com.bitmovin.player.core.playlist;

import static com.bitmovin.player.core.playback.PlayersBehindTheLicenceCheck.*;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.deficiency.PlayerWarningCode;
import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.playlist.PlaylistConfig;
import com.bitmovin.player.api.playlist.PlaylistOptions;
import com.bitmovin.player.api.source.Source;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.source.SourceCreationKt;
import com.bitmovin.player.api.source.SourceType;
import com.bitmovin.player.core.exoplayer.ShadowClockedAudioTrack;
import com.bitmovin.player.core.playback.PlayerImpl;
import com.bitmovin.player.core.playback.PlayersBehindTheLicenceCheck;
import com.bitmovin.player.core.playback.PlayersBehindTheLicenceCheck.Loopback;
import com.bitmovin.player.core.source.PlaybackSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;


import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Job 2 of the events issue: a playlist of two WAV sources served from loopback. The first plays
 * to its end, PlaylistTransition fires and the second becomes active; the playlist API seeks into
 * a source of the playlist. Built behind the licence check as PlayerCoreTest does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowClockedAudioTrack.class)
public class PlaylistTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Synchronized because player events may be added from threads other than the test thread
     * while the helpers poll the list.
     */
    private final List<Event> events = Collections.synchronizedList(new ArrayList<>());
    /**
     * The rule serves the files map under loopback.base, so files must be registered before any
     * source loads.
     */
    @Rule
    public final Loopback loopback = new Loopback();
    private PlayerImpl player;

    @Before
    public void setUp() throws IOException {
        // b's file is the one whose duration the test later reads as 3 s.
        loopback.files.put("/a.wav", wav(8000, 1000));
        loopback.files.put("/b.wav", wav(8000, 3000));
    }

    @After
    public void tearDown() {
        // Guarded because a test can fail before a player is built.
        if (player != null) {
            player.destroy();
        }
    }

    @Test
    public void theFirstSourcePlaysToItsEndThenTheSecondAndThePlaylistApiSeeksIntoASource() {
        player = behindTheLicenceCheck();
        listen(PlayerEvent.Ready.class, PlayerEvent.PlaylistTransition.class, PlayerEvent.Seek.class,
                PlayerEvent.Seeked.class, PlayerEvent.PlaybackFinished.class, PlayerEvent.Error.class,
                SourceEvent.Error.class);
        Source a = SourceCreationKt.create(Source.Companion, new SourceConfig(loopback.base + "/a.wav", SourceType.Progressive));
        Source b = SourceCreationKt.create(Source.Companion, new SourceConfig(loopback.base + "/b.wav", SourceType.Progressive));

        player.loadPlaylist(new PlaylistConfig(List.of(a, b), new PlaylistOptions()));
        // Ready for the first source means the playlist is loaded and a is active.
        awaitTrue(() -> !all(PlayerEvent.Ready.class).isEmpty(), 10_000, 5, events);
        assertTrue(a.isActiveSource());
        assertEquals(List.of(a, b), player.getPlaylistItems());

        player.play();
        // Only PlaylistTransition is awaited, so a's playback must reach its end on its own.
        awaitTrue(() -> !all(PlayerEvent.PlaylistTransition.class).isEmpty(), 10_000, 5, events);
        PlayerEvent.PlaylistTransition transition = all(PlayerEvent.PlaylistTransition.class).get(0);
        assertEquals(a, transition.from);
        assertEquals(b, transition.to);
        assertTrue(b.isActiveSource());
        assertFalse(a.isActiveSource());
        // No seek led there: the first source played to its end.
        assertTrue(all(PlayerEvent.Seek.class).isEmpty());
        assertEquals(3.0, b.getDuration(), 0.01);

        // Back to the first source, then on to the second at 1.5 s, through the playlist API.
        player.getPlaylist().seek((PlaybackSource) a, 0.25);
        awaitTrue(() -> all(PlayerEvent.PlaylistTransition.class).size() == 2 && a.isActiveSource(), 10_000, 5, events);
        // This is the first Seeked, because reaching b earlier involved no seek.
        awaitTrue(() -> all(PlayerEvent.Seeked.class).size() == 1, 10_000, 5, events);
        player.getPlaylist().seek((PlaybackSource) b, 1.5);
        awaitTrue(() -> all(PlayerEvent.PlaylistTransition.class).size() == 3 && b.isActiveSource(), 10_000, 5, events);
        PlayerEvent.PlaylistTransition last = all(PlayerEvent.PlaylistTransition.class).get(2);
        assertEquals(a, last.from);
        assertEquals(b, last.to);
        awaitTrue(() -> all(PlayerEvent.Seeked.class).size() == 2, 10_000, 5, events);
        // Index 1 is the seek to b, since index 0 was the seek back into a.
        PlayerEvent.Seek seek = all(PlayerEvent.Seek.class).get(1);
        assertEquals(1.5, seek.to.time, 0.001);
        assertEquals(b, seek.to.source);
        // Playback continues after the seek, so the time lies between the 1.5 s target and b's 3 s
        // end.
        assertTrue(player.getCurrentTime() >= 1.5 && player.getCurrentTime() < 3.0);
        assertTrue(all(PlayerEvent.Error.class).isEmpty());
    }

    @Test
    public void aSeekToASourceOutsideThePlaylistIsRefusedAndLaterSeeksStillRun() {
        player = behindTheLicenceCheck();
        listen(PlayerEvent.Ready.class, PlayerEvent.PlaylistTransition.class, PlayerEvent.Seek.class,
                PlayerEvent.Seeked.class, PlayerEvent.Warning.class, PlayerEvent.Error.class, SourceEvent.Error.class);
        Source a = SourceCreationKt.create(Source.Companion, new SourceConfig(loopback.base + "/a.wav", SourceType.Progressive));
        Source b = SourceCreationKt.create(Source.Companion, new SourceConfig(loopback.base + "/b.wav", SourceType.Progressive));
        // Same URL as b but a separate Source object, so being in the playlist depends on the
        // object and not on its URL.
        Source unknown = SourceCreationKt.create(Source.Companion, new SourceConfig(loopback.base + "/b.wav", SourceType.Progressive));
        player.loadPlaylist(new PlaylistConfig(List.of(a, b), new PlaylistOptions()));
        awaitTrue(() -> !all(PlayerEvent.Ready.class).isEmpty(), 10_000, 5, events);

        // Refused with a warning, before a playhead move is made: no seek happens, and a later
        // seek to a source of the playlist still works.
        player.getPlaylist().seek((PlaybackSource) unknown, 1.0);
        // No event is expected, so the test waits a fixed while instead of polling for one.
        idle(500, 0);
        List<PlayerEvent.Warning> warnings = all(PlayerEvent.Warning.class);
        assertEquals(1, warnings.size());
        assertEquals(PlayerWarningCode.IncorrectApiUsage, warnings.get(0).code);
        assertTrue(all(PlayerEvent.Seek.class).isEmpty());
        // Nothing has played yet, so the playhead must still be at 0 if the refused seek moved
        // nothing.
        assertEquals(0.0, player.getCurrentTime(), 0.0);
        assertTrue(a.isActiveSource());
        assertFalse(unknown.isActiveSource());
        assertTrue(all(PlayerEvent.PlaylistTransition.class).isEmpty());

        player.getPlaylist().seek((PlaybackSource) b, 1.0);
        awaitTrue(() -> !all(PlayerEvent.Seeked.class).isEmpty() && b.isActiveSource(), 10_000, 5, events);
        assertEquals(b, all(PlayerEvent.Seek.class).get(0).to.source);
        assertEquals(1.0, player.getCurrentTime(), 0.01);
        // The valid seek from a to b produces the first and only transition.
        assertEquals(b, all(PlayerEvent.PlaylistTransition.class).get(0).to);
    }

    private PlayerImpl behindTheLicenceCheck() {
        return PlayersBehindTheLicenceCheck.player(context, new PlayerConfig());
    }

    @SafeVarargs
    private final void listen(Class<? extends Event>... classes) {
        PlayersBehindTheLicenceCheck.listen(player, events, classes);
    }

    private <T extends Event> List<T> all(Class<T> c) {
        return PlayersBehindTheLicenceCheck.all(events, c);
    }

    private void awaitEvent(Class<? extends Event> c) {
        await(events, c::isInstance, 10_000, 5);
    }
}
