package com.bitmovin.player.core.playback;

import static com.bitmovin.player.core.playback.PlayersBehindTheLicenceCheck.*;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.bitmovin.player.api.Player;
import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.deficiency.PlayerErrorCode;
import com.bitmovin.player.api.deficiency.exception.LicenseKeyMissingException;
import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.source.SourceType;
import com.bitmovin.player.core.di.PlayerComponent;
import com.bitmovin.player.core.exoplayer.PlaybackEngine;
import com.bitmovin.player.core.exoplayer.ShadowClockedAudioTrack;
import com.bitmovin.player.core.playback.PlayersBehindTheLicenceCheck.Loopback;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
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
 * The player core as createPlayer builds it. The licence job runs from Player.create; the other
 * jobs build the same main graph (core.di.PlayerComponent) and its PlayerImpl with the nullable
 * licence component left out, that is behind the licence check, and run on media the test serves
 * from loopback.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerCoreTest {
    private static final String HLS = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:4\n"
            + "#EXT-X-PLAYLIST-TYPE:VOD\n#EXTINF:4.0,\nseg0.ts\n#EXTINF:2.0,\nseg1.ts\n#EXT-X-ENDLIST\n";

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Event> events = Collections.synchronizedList(new ArrayList<>());
    @Rule
    public final Loopback loopback = new Loopback();
    private Player player;

    @Before
    public void setUp() throws IOException {
        loopback.files.put("/tone.wav", wav(8000, 3000));
        loopback.files.put("/playlist.m3u8", HLS.getBytes(StandardCharsets.UTF_8));
    }

    @After
    public void tearDown() {
        if (player != null) {
            player.destroy();
        }
    }

    @Test
    public void createWithNoKeyAnywhereThrows() {
        assertThrows(LicenseKeyMissingException.class, () -> Player.create(context, new PlayerConfig()));
    }

    @Test
    public void theDeniedLicenceIsReportedThroughThePlayersErrorPath() {
        // The key the config names is handed on unchecked; the default licensing setting points
        // at the licence-server stand-in on loopback, which always denies.
        player = Player.create(context, new PlayerConfig(""));
        listen(PlayerEvent.Error.class);

        await(events, e -> e instanceof PlayerEvent.Error, 10_000, 5);
        PlayerEvent.Error error = (PlayerEvent.Error) first(PlayerEvent.Error.class);
        assertEquals(PlayerErrorCode.LicenseAuthenticationFailed, error.getCode());
    }

    @Test
    // Audio at looper-clock speed: with Robolectric's instant audio the 3 s source can end before
    // isPlaying is read.
    @Config(shadows = ShadowClockedAudioTrack.class)
    public void loadsAProgressiveSourceAndPlaysPausesSeeksAndSetsTheVolume() {
        player = behindTheLicenceCheck();
        listen(SourceEvent.Loaded.class, PlayerEvent.Ready.class, PlayerEvent.Play.class, PlayerEvent.Playing.class,
                PlayerEvent.Paused.class, PlayerEvent.Seek.class, PlayerEvent.Seeked.class, PlayerEvent.Muted.class,
                PlayerEvent.Unmuted.class, PlayerEvent.Error.class, SourceEvent.Error.class);

        player.load(new SourceConfig(loopback.base + "/tone.wav", SourceType.Progressive));
        await(events, e -> e instanceof PlayerEvent.Ready, 10_000, 5);
        assertTrue(first(SourceEvent.Loaded.class) != null);
        assertEquals(3.0, player.getDuration(), 0.01);

        player.play();
        await(events, e -> e instanceof PlayerEvent.Playing, 10_000, 5);
        assertTrue(player.isPlaying());
        player.pause();
        await(events, e -> e instanceof PlayerEvent.Paused, 10_000, 5);
        assertTrue(player.isPaused());

        for (double target : new double[] {2.0, 0.5}) {
            events.clear();
            player.seek(target);
            await(events, e -> e instanceof PlayerEvent.Seeked, 10_000, 5);
            PlayerEvent.Seek seek = (PlayerEvent.Seek) first(PlayerEvent.Seek.class);
            assertEquals(target, seek.to.time, 0.001);
            assertEquals(target, player.getCurrentTime(), 0.01);
        }

        player.setVolume(40);
        assertEquals(40, player.getVolume());
        player.mute();
        await(events, e -> e instanceof PlayerEvent.Muted, 5_000, 5);
        assertTrue(player.isMuted());
        player.unmute();
        await(events, e -> e instanceof PlayerEvent.Unmuted, 5_000, 5);
        assertFalse(player.isMuted());
        assertEquals(40, player.getVolume());
    }

    @Test
    public void loadsAnHlsSourceWithTheManifestsDuration() {
        player = behindTheLicenceCheck();
        listen(SourceEvent.Loaded.class);

        player.load(new SourceConfig(loopback.base + "/playlist.m3u8", SourceType.Hls));
        await(events, e -> e instanceof SourceEvent.Loaded, 10_000, 5);
        awaitTrue(() -> player.getDuration() > 0, 10_000, 0, events);
        assertEquals(6.0, player.getDuration(), 0.01);
    }

    @Test
    @Config(shadows = ShadowClockedAudioTrack.class)
    public void unloadAndDestroyEmitTheirEventsAndReleaseTheEngine() {
        PlayerComponent component = mainGraph(context, new PlayerConfig());
        player = PlayersBehindTheLicenceCheck.player(component);
        PlaybackEngine engine = (PlaybackEngine) component.playbackEngineProvider.get();
        listen(PlayerEvent.Ready.class, PlayerEvent.Playing.class, SourceEvent.Unloaded.class, PlayerEvent.Inactive.class,
                PlayerEvent.Destroy.class);
        player.load(new SourceConfig(loopback.base + "/tone.wav", SourceType.Progressive));
        await(events, e -> e instanceof PlayerEvent.Ready, 10_000, 5);
        player.play();
        await(events, e -> e instanceof PlayerEvent.Playing, 10_000, 5);

        player.unload();
        await(events, e -> e instanceof PlayerEvent.Inactive, 5_000, 5);
        assertTrue(first(SourceEvent.Unloaded.class) != null);
        assertEquals(-1.0, player.getDuration(), 0.0);
        // The engine stays for the next load, with nothing left to play.
        idle(500);
        assertFalse(engine.isPlaying());
        assertTrue(engine.getCurrentTimeline().isEmpty());

        player.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, events.stream().filter(PlayerEvent.Destroy.class::isInstance).count());
        // A second destroy only warns.
        player.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, events.stream().filter(PlayerEvent.Destroy.class::isInstance).count());
        player = null;
    }

    private Player behindTheLicenceCheck() {
        return PlayersBehindTheLicenceCheck.player(context, new PlayerConfig());
    }

    @SafeVarargs
    private final void listen(Class<? extends Event>... classes) {
        PlayersBehindTheLicenceCheck.listen(player, events, classes);
    }

    private Event first(Class<? extends Event> c) {
        synchronized (events) {
            return events.stream().filter(c::isInstance).findFirst().orElseThrow(AssertionError::new);
        }
    }
}
