/*
 * Runs a full player, built through PlayersBehindTheLicenceCheck, against WAV files served by the
 * Loopback rule, and waits for Ready in the shared event list before using the buffer API. The
 * first test sets targets and reads them back from the API and from the load control of the same
 * component. The second plays using a clocked audio shadow and compares the forward level with the
 * remaining duration. The third keeps the player paused and checks that the forward level reaches
 * the file length twice: once for a file fully buffered before Ready, and once for a file whose
 * second half the server holds back until Ready. Every test assigns player so tearDown can destroy
 * it.
 */
package com.bitmovin.player.core.buffer;

import static com.bitmovin.player.core.playback.PlayersBehindTheLicenceCheck.*;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.bitmovin.media3.exoplayer.analytics.PlayerId;
import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.core.exoplayer.GatedLoadControl;
import com.bitmovin.player.api.buffer.BufferApi;
import com.bitmovin.player.api.buffer.BufferConfig;
import com.bitmovin.player.api.buffer.BufferMediaTypeConfig;
import com.bitmovin.player.api.buffer.BufferLevel;
import com.bitmovin.player.api.buffer.BufferType;
import com.bitmovin.player.api.media.MediaType;
import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.source.SourceType;
import com.bitmovin.player.core.di.PlayerComponent;
import com.bitmovin.player.core.playback.PlayerImpl;
import com.bitmovin.player.core.playback.PlayersBehindTheLicenceCheck;
import com.bitmovin.player.core.playback.PlayersBehindTheLicenceCheck.Loopback;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;


import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import com.bitmovin.player.core.exoplayer.ShadowClockedAudioTrack;

/**
 * Job 3 of the events issue: the player's buffer API reports the forward and backward levels of a
 * loaded source for audio and video and applies a target level. Built behind the licence check as
 * PlayerCoreTest does, on a 3 s WAV served from loopback.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerBufferTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Synchronized because player callbacks may append events while the test thread reads the list
     * during waits.
     */
    private final List<Event> events = Collections.synchronizedList(new ArrayList<>());
    @Rule
    public final Loopback loopback = new Loopback();
    private PlayerImpl player;
    private PlayerComponent component;

    @Before
    public void setUp() throws IOException {
        // The test comments treat wav(8000, 3000) as the 3 s file that the second test plays
        // through.
        loopback.files.put("/tone.wav", wav(8000, 3000));
    }

    @After
    public void tearDown() {
        // player is still null when a test fails before building one.
        if (player != null) {
            player.destroy();
        }
    }

    @Test
    public void theTargetLevelsSetThroughTheBufferApiAreReportedAndReachTheLoadControl() {
        player = behindTheLicenceCheck();
        listen(PlayerEvent.Ready.class, PlayerEvent.Error.class, SourceEvent.Error.class);
        player.load(new SourceConfig(loopback.base + "/tone.wav", SourceType.Progressive));
        // Loading and preparation happen off the test thread, so the test waits until Ready has
        // been recorded.
        awaitTrue(() -> !all(PlayerEvent.Ready.class).isEmpty(), 10_000, 5, events);
        BufferApi buffer = player.getBufferApi();
        // Taken from the component that built this player, so it is the load control the player
        // actually uses.
        GatedLoadControl loadControl = (GatedLoadControl) component.loadControlProvider.get();

        // The config's defaults: 50 s ahead, nothing kept behind.
        assertEquals(50.0, buffer.getLevel(BufferType.ForwardDuration, MediaType.Audio).targetLevel, 0.0);
        assertEquals(50.0, buffer.getLevel(BufferType.ForwardDuration, MediaType.Video).targetLevel, 0.0);
        assertEquals(0.0, buffer.getLevel(BufferType.BackwardDuration, MediaType.Audio).targetLevel, 0.0);

        // A forward target of 20 s becomes a maximum buffer of 20_000_000 µs, and a backward
        // target of 8 s becomes a back buffer of 8_000_000 µs.
        buffer.setBufferDuration(BufferType.ForwardDuration, 20.0);
        buffer.setBufferDuration(BufferType.BackwardDuration, 8.0);
        idle(100, 0);
        BufferLevel forward = buffer.getLevel(BufferType.ForwardDuration, MediaType.Audio);
        assertEquals(20.0, forward.targetLevel, 0.0);
        assertEquals(MediaType.Audio, forward.media);
        // Only a lower bound is checked, because how much is buffered at this moment is not fixed.
        assertTrue(forward.level >= 0.0);
        assertEquals(8.0, buffer.getLevel(BufferType.BackwardDuration, MediaType.Video).targetLevel, 0.0);
        assertEquals(20_000_000L, loadControl.maxBufferUs);
        assertEquals(8_000_000L, loadControl.getBackBufferDurationUs(PlayerId.UNSET));

        // Bounds: a forward target of zero or less is dropped.
        buffer.setBufferDuration(BufferType.ForwardDuration, -5.0);
        // Both −5.0 and 0.0 are dropped, so the target and maxBufferUs stay at 20 s and 20_000_000
        // µs.
        buffer.setBufferDuration(BufferType.ForwardDuration, 0.0);
        idle(100, 0);
        assertEquals(20.0, buffer.getLevel(BufferType.ForwardDuration, MediaType.Audio).targetLevel, 0.0);
        assertEquals(20_000_000L, loadControl.maxBufferUs);
    }

    @Test
    // Audio at looper-clock speed, so the playhead moves through the buffered file.
    @Config(shadows = ShadowClockedAudioTrack.class)
    public void theForwardLevelsOfAudioAndVideoFollowThePlayheadThroughTheBufferedFile() {
        player = behindTheLicenceCheck();
        listen(PlayerEvent.Ready.class, PlayerEvent.Error.class, SourceEvent.Error.class);
        player.load(new SourceConfig(loopback.base + "/tone.wav", SourceType.Progressive));
        awaitTrue(() -> !all(PlayerEvent.Ready.class).isEmpty(), 10_000, 5, events);
        BufferApi buffer = player.getBufferApi();
        player.play();
        // The whole 3 s file is buffered, so ahead of the playhead lies the rest of it.
        for (double mark : new double[] {1.0, 2.0}) {
            // Waits past each mark. The remaining duration is then 3.0 minus the current time, and
            // the 0.3 s tolerance allows for the playhead moving between reads.
            awaitTrue(() -> player.getCurrentTime() > mark, 10_000, 5, events);
            double left = 3.0 - player.getCurrentTime();
            assertEquals(left, buffer.getLevel(BufferType.ForwardDuration, MediaType.Audio).level, 0.3);
            assertEquals(left, buffer.getLevel(BufferType.ForwardDuration, MediaType.Video).level, 0.3);
        }
    }

    @Test
    public void aPausedPlayerReportsTheBufferedFileAheadOfThePlayhead() throws Exception {
        // The test comments describe this as a 7 s file.
        loopback.files.put("/long.wav", wav(8000, 7000));
        // A startup threshold above the file's length: Ready comes once all of it is buffered.
        PlayerConfig d = new PlayerConfig();
        // Rebuilds the default config with only the buffer config replaced. Per the comment above,
        // its 10 s values put the startup threshold above the 7 s file's length.
        component = PlayersBehindTheLicenceCheck.mainGraph(context, new PlayerConfig(null, d.styleConfig, d.playbackConfig,
                d.licensingConfig, d.advertisingConfig, d.remoteControlConfig, d.adaptationConfig, d.networkConfig,
                d.liveConfig, d.tweaksConfig, new BufferConfig(new BufferMediaTypeConfig(), 10.0, 10.0)));
        player = PlayersBehindTheLicenceCheck.player(component);
        listen(PlayerEvent.Ready.class, PlayerEvent.Error.class, SourceEvent.Error.class);
        player.load(new SourceConfig(loopback.base + "/long.wav", SourceType.Progressive));
        awaitTrue(() -> !all(PlayerEvent.Ready.class).isEmpty(), 10_000, 5, events);
        BufferApi buffer = player.getBufferApi();
        // Never played: the whole 7 s file lies ahead of the playhead at 0.
        awaitTrue(() -> buffer.getLevel(BufferType.ForwardDuration, MediaType.Audio).level > 6.9, 10_000, 5, events);
        // With the playhead still at 0, forward equals the whole 7 s for both audio and video,
        // within 0.05 s.
        assertEquals(7.0, buffer.getLevel(BufferType.ForwardDuration, MediaType.Audio).level, 0.05);
        assertEquals(7.0, buffer.getLevel(BufferType.ForwardDuration, MediaType.Video).level, 0.05);
        assertEquals(0.0, player.getCurrentTime(), 0.0);
        // The first player is destroyed before the field is reassigned, because tearDown only
        // destroys the last one.
        player.destroy();

        // The default config and a 20 s file whose second half the server holds back until the
        // player is Ready: the rest loads while paused (media3 moves its buffered position on
        // without an event), and the forward level follows it to the file's end.
        byte[] longer = wav(8000, 20000);
        CountDownLatch ready = new CountDownLatch(1);
        // A second server that serves only the context added below.
        HttpServer held = serve(path -> null);
        held.createContext("/longer.wav", exchange -> {
            // Announces the full length, then writes and flushes only the first half. The handler
            // thread then blocks until the test counts down ready, or up to 30 s, before sending
            // the rest.
            exchange.sendResponseHeaders(200, longer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(longer, 0, longer.length / 2);
                out.flush();
                ready.await(30, TimeUnit.SECONDS);
                out.write(longer, longer.length / 2, longer.length - longer.length / 2);
            } catch (InterruptedException e) {
                // Restores the interrupt flag that await cleared.
                Thread.currentThread().interrupt();
            }
        });
        try {
            // Clears the first player's events, so its Ready cannot satisfy the next wait.
            events.clear();
            player = behindTheLicenceCheck();
            listen(PlayerEvent.Ready.class, PlayerEvent.Error.class, SourceEvent.Error.class);
            player.load(new SourceConfig("http://127.0.0.1:" + held.getAddress().getPort() + "/longer.wav", SourceType.Progressive));
            awaitTrue(() -> !all(PlayerEvent.Ready.class).isEmpty(), 10_000, 5, events);
            // Releases the second half only after Ready, so the rest of the file loads while the
            // player is paused.
            ready.countDown();
            BufferApi whole = player.getBufferApi();
            // The level rises to 20 s without a new event, so it is polled until it passes 19.9.
            awaitTrue(() -> whole.getLevel(BufferType.ForwardDuration, MediaType.Audio).level > 19.9, 10_000, 5, events);
            assertEquals(20.0, whole.getLevel(BufferType.ForwardDuration, MediaType.Audio).level, 0.05);
            assertEquals(20.0, whole.getLevel(BufferType.ForwardDuration, MediaType.Video).level, 0.05);
            assertEquals(0.0, player.getCurrentTime(), 0.0);
        } finally {
            // Stops the extra server even when an assertion fails.
            held.stop(0);
        }
    }

    private PlayerImpl behindTheLicenceCheck() {
        // Also sets component, so the test can reach the load control of the player it just built.
        component = PlayersBehindTheLicenceCheck.mainGraph(context, new PlayerConfig());
        return PlayersBehindTheLicenceCheck.player(component);
    }

    @SafeVarargs
    private final void listen(Class<? extends Event>... classes) {
        // Registers on the current player, so it must be called after player is assigned.
        PlayersBehindTheLicenceCheck.listen(player, events, classes);
    }

    private <T extends Event> List<T> all(Class<T> c) {
        return PlayersBehindTheLicenceCheck.all(events, c);
    }

    private void awaitEvent(Class<? extends Event> c) {
        await(events, c::isInstance, 10_000, 5);
    }
}
