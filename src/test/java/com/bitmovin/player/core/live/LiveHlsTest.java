/*
 * Robolectric tests of live HLS playback against a playlist the loopback handler rebuilds on every
 * request. playlist reads volatile fields that each test sets before loading. They choose the
 * window size, whether it grows or slides on reloads, and whether segments are .ts or .vtt. Every
 * segment path gets fixed bytes. Each test builds a player, attaches recorders with listen, loads
 * /live.m3u8 and waits on player state with awaitTrue. The NTP test instead answers one UDP
 * request and reads the synchronized clock from the graph without loading anything.
 */
package com.bitmovin.player.core.live;

import static com.bitmovin.player.core.playback.PlayersBehindTheLicenceCheck.*;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.bitmovin.player.api.LicensingConfig;
import com.bitmovin.player.api.PlaybackConfig;
import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.advertising.AdvertisingConfig;
import com.bitmovin.player.api.casting.RemoteControlConfig;
import com.bitmovin.player.api.live.LiveConfig;
import com.bitmovin.player.api.live.LiveSynchronizationMethod;
import com.bitmovin.player.api.live.LowLatencyConfig;
import com.bitmovin.player.api.live.SynchronizationConfigEntry;
import com.bitmovin.player.api.media.AdaptationConfig;
import com.bitmovin.player.api.network.NetworkConfig;
import com.bitmovin.player.api.ui.StyleConfig;
import com.bitmovin.player.core.dash.ClockSource;
import com.bitmovin.player.core.di.PlayerComponent;
import com.bitmovin.player.core.timing.ClockSynchronizationService;
import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.source.SourceType;
import com.bitmovin.player.core.playback.PlayerImpl;
import com.bitmovin.player.core.playback.PlayersBehindTheLicenceCheck;
import com.bitmovin.player.core.playback.PlayersBehindTheLicenceCheck.Loopback;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;


import ntp.TimeSync;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 4 of the events issue: a live HLS media playlist served from loopback (no end tag; its
 * segments are MPEG-TS null packets, so nothing plays, or empty WebVTT files, on which the player
 * gets ready without playing): isLive, the duration, the maximum time shift, time shifts clamped at
 * the DVR window's start and ended by TimeShifted, a DVR window that grows as the server adds
 * segments, the low-latency start at the live edge, and the clock synchronized with the NTP server
 * the live config names (a loopback responder). Built behind the licence check as PlayerCoreTest
 * does.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveHlsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Event> events = Collections.synchronizedList(new ArrayList<>());
    /**
     * Media sequence of the playlist's first segment; raised by sliding.
     */
    private volatile int firstSegment = 0;
    /**
     * Segment count in the window, 4 s each: 30 gives a 120 s window.
     */
    private volatile int segments = 30;
    /** When set, every playlist request after the first finds one segment more. */
    private volatile boolean growing;
    /** When set, every playlist request after the first finds two segments dropped and one added. */
    private volatile boolean sliding;
    /** WebVTT segments (a text track the player gets ready on) instead of empty MPEG-TS ones. */
    private volatile boolean textSegments;
    /**
     * Counts playlist requests, so the first one is served unchanged whether the window grows or
     * slides.
     */
    private final AtomicInteger playlistRequests = new AtomicInteger();
    @Rule
    public final Loopback loopback = new Loopback();
    private PlayerImpl player;

    @Before
    public void setUp() throws IOException {
        // 50 packets of 188 bytes. The loop writes a four-byte header at the start of each packet
        // and leaves the rest zero. Every .ts path gets these same bytes.
        byte[] ts = new byte[188 * 50];
        for (int i = 0; i < ts.length; i += 188) {
            ts[i] = 0x47;
            ts[i + 1] = 0x1F;
            ts[i + 2] = (byte) 0xFF;
            ts[i + 3] = 0x10;
        }
        // Any path ending in .ts or .vtt gets a segment whatever its number, so the playlist's
        // segment names always resolve.
        loopback.handler = path -> path.endsWith(".ts") ? ts : path.endsWith(".vtt") ? "WEBVTT\n\n".getBytes(StandardCharsets.UTF_8)
                : path.equals("/live.m3u8") ? playlist() : null;
    }

    private byte[] playlist() {
        // getAndIncrement returns the count before this request, so the first request (0) never
        // grows and every later one adds a segment.
        if (playlistRequests.getAndIncrement() > 0 && growing) {
            segments++;
        }
        // After the increment above, get() exceeds 1 from the second request on. Each slide moves
        // the start two segments on and the end one: segments 0 to 29 become 2 to 30, and the
        // start is 8 s later.
        if (playlistRequests.get() > 1 && sliding) {
            firstSegment += 2;
            segments--;
        }
        // MEDIA-SEQUENCE follows firstSegment, so a reloaded playlist lines up with the earlier
        // one by segment number. No end tag is written, which keeps the stream live.
        StringBuilder b = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:4\n#EXT-X-MEDIA-SEQUENCE:" + firstSegment + "\n");
        for (int i = firstSegment; i < firstSegment + segments; i++) {
            b.append("#EXTINF:4.0,\nseg").append(i).append(textSegments ? ".vtt\n" : ".ts\n");
        }
        return b.toString().getBytes(StandardCharsets.UTF_8);
    }

    @After
    public void tearDown() {
        if (player != null) {
            player.destroy();
        }
    }

    @Test
    public void aLiveWindowOf120SecondsCanBeTimeShiftedWithinItsEnds() {
        // Text segments let the player reach Ready, which the time shifts below wait on.
        textSegments = true;
        player = behindTheLicenceCheck();
        listen(SourceEvent.Loaded.class, SourceEvent.Error.class, PlayerEvent.Error.class, PlayerEvent.Ready.class,
                PlayerEvent.TimeShift.class, PlayerEvent.TimeShifted.class);
        player.load(new SourceConfig(loopback.base + "/live.m3u8", SourceType.Hls));
        // Shifts wait for Ready: the ready state ends whatever playhead move is pending.
        awaitTrue(() -> player.isLive() && player.getMaxTimeShift() < 0 && player.getCurrentTime() > 0
                && !all(PlayerEvent.Ready.class).isEmpty(), 10_000, 5, events);
        // 30 segments of 4 s; the live edge stands three target durations before the end.
        assertEquals(Double.POSITIVE_INFINITY, player.getDuration(), 0.0);
        // 120 s minus 3 × 4 s puts the edge at 108 s, which is also the deepest shift.
        assertEquals(-108.0, player.getMaxTimeShift(), 0.0);
        assertEquals(108.0, player.getCurrentTime(), 0.01);

        // The edge moves on with the clock from its anchor: a fraction of a second until here.
        player.timeShift(-10);
        awaitTrue(() -> !all(PlayerEvent.TimeShift.class).isEmpty(), 5_000, 5, events);
        // 108 − 10 = 98, with 0.5 tolerance for the edge's drift with the clock.
        assertEquals(98.0, all(PlayerEvent.TimeShift.class).get(0).target, 0.5);
        assertEquals(-10.0, player.getTimeShift(), 0.5);
        // The shift ends once the player is ready at the new position.
        awaitTrue(() -> all(PlayerEvent.TimeShifted.class).size() == 1, 5_000, 5, events);

        // Beyond the DVR window's start the shift stops at the window's start.
        player.timeShift(-1000);
        awaitTrue(() -> all(PlayerEvent.TimeShift.class).size() == 2, 5_000, 5, events);
        // Clamped: the target is the window's start at 0, which is 108 s behind the edge, hence a
        // time shift of -108.
        assertEquals(0.0, all(PlayerEvent.TimeShift.class).get(1).target, 0.5);
        assertEquals(-108.0, player.getTimeShift(), 0.5);
        awaitTrue(() -> all(PlayerEvent.TimeShifted.class).size() == 2, 5_000, 5, events);
        assertTrue(all(PlayerEvent.Error.class).isEmpty());
    }

    @Test
    public void aWindowShorterThanTheMinimumTimeShiftDepthCannotBeShifted() {
        // 6 segments of 4 s.
        segments = 6;
        player = behindTheLicenceCheck();
        listen(SourceEvent.Loaded.class, PlayerEvent.TimeShift.class);
        player.load(new SourceConfig(loopback.base + "/live.m3u8", SourceType.Hls));
        awaitTrue(() -> player.isLive(), 10_000, 5, events);
        // 24 s with the edge at 12 s: -12 is above the config's minimum depth of -40.
        assertEquals(0.0, player.getMaxTimeShift(), 0.0);
        player.timeShift(-10);
        // Gives a shift time to apply, if it were going to, before checking that it did not.
        idle(500, 0);
        assertEquals(0.0, player.getTimeShift(), 0.0);
    }

    @Test
    public void aPlaylistTheServerGrowsWidensTheDvrWindowWhileThePlayheadStays() {
        growing = true;
        player = behindTheLicenceCheck();
        listen(SourceEvent.Loaded.class, PlayerEvent.Error.class);
        player.load(new SourceConfig(loopback.base + "/live.m3u8", SourceType.Hls));
        awaitTrue(() -> player.isLive() && player.getMaxTimeShift() < 0 && player.getCurrentTime() > 0, 10_000, 5, events);
        double start = player.getCurrentTime();
        // The playlist is reloaded every target duration and each reload finds a segment more:
        // 30 segments give -108, each more widens the window by 4 s.
        awaitTrue(() -> player.getMaxTimeShift() <= -start - 8.0, 15_000, 5, events);
        // For example, after two growing reloads 32 segments make a 128 s window and a max of
        // -116, so -maxTimeShift - 12 = 104, a multiple of 4.
        double maxTimeShift = player.getMaxTimeShift();
        assertEquals(0.0, (-maxTimeShift - 12.0) % 4.0, 0.0);
        // segments may have grown further since the value was read, so this bounds from above
        // only.
        assertTrue(-maxTimeShift <= segments * 4 - 12);
        // The playhead stays where it started, so it now lies behind the edge by what the window
        // grew.
        assertEquals(start, player.getCurrentTime(), 0.01);
        // For example, start 108 and max -116 give a shift of -8.
        assertEquals(maxTimeShift + start, player.getTimeShift(), 0.5);
    }

    @Test
    public void aPlayheadTheSlidingWindowLeavesBehindIsReportedAsDvrWindowExceeded() {
        textSegments = true;
        // With sliding, each reload drops two segments and adds one.
        sliding = true;
        player = behindTheLicenceCheck();
        listen(PlayerEvent.Ready.class, PlayerEvent.TimeShifted.class, PlayerEvent.DvrWindowExceeded.class, PlayerEvent.Error.class);
        player.load(new SourceConfig(loopback.base + "/live.m3u8", SourceType.Hls));
        awaitTrue(() -> player.isLive() && player.getMaxTimeShift() < 0 && !all(PlayerEvent.Ready.class).isEmpty(), 10_000, 5, events);
        // To the window's start; the next reload moves the start 8 s on, past the 2 s tolerance.
        player.timeShift(-1000);
        awaitTrue(() -> !all(PlayerEvent.TimeShifted.class).isEmpty(), 5_000, 5, events);
        // Only the event is waited for; the 15 s limit leaves room for several reloads.
        awaitTrue(() -> !all(PlayerEvent.DvrWindowExceeded.class).isEmpty(), 15_000, 5, events);
    }

    @Test
    public void aLowLatencyConfigStartsAtTheWindowsLastSegment() {
        // The same trailing arguments as the NTP test's config; only the low-latency part differs.
        LiveConfig live = new LiveConfig(new LowLatencyConfig(), Collections.emptyList(), -1.0, -40.0);
        // Built with withLive, since the default player config would keep the
        // three-target-duration offset.
        player = PlayersBehindTheLicenceCheck.player(context, withLive(live));
        listen(SourceEvent.Loaded.class, PlayerEvent.Error.class);
        player.load(new SourceConfig(loopback.base + "/live.m3u8", SourceType.Hls));
        awaitTrue(() -> player.isLive() && player.getMaxTimeShift() < 0 && player.getCurrentTime() > 0, 10_000, 5, events);
        // A target offset of zero instead of three target durations: the live edge is the start
        // of the last segment (116 s), not 108 s.
        assertEquals(116.0, player.getCurrentTime(), 0.01);
        // The whole 116 s in front of the edge can be shifted.
        assertEquals(-116.0, player.getMaxTimeShift(), 0.0);
        // Playback starts at the edge, so there is no shift.
        assertEquals(0.0, player.getTimeShift(), 0.1);
    }

    @Test
    public void theClockTakesTheTimeOfTheNtpServerInTheLiveConfig() throws Exception {
        // The time the responder writes as its own; the synchronized time must come within 1 000
        // of it.
        long serverTime = 1_900_000_000_000L;
        AtomicInteger requests = new AtomicInteger();
        // The config entry names only a host, so the responder binds the standard NTP port 123 on
        // loopback.
        try (DatagramSocket udp = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), 123))) {
            Thread ntpServer = new Thread(() -> {
                try {
                    byte[] b = new byte[48];
                    DatagramPacket request = new DatagramPacket(b, 48);
                    // Only one request is answered; after that the thread ends.
                    udp.receive(request);
                    requests.incrementAndGet();
                    // Server mode; the request's transmit time comes back as the originate time,
                    // the server's time as the receive and transmit times.
                    b[0] = 0x24;
                    // Runs before writeTimestamp, so the client's transmit bytes at offset 40 are
                    // kept at 24 before being overwritten. The second copy then duplicates what
                    // writeTimestamp left at 40 into 32.
                    System.arraycopy(b, 40, b, 24, 8);
                    TimeSync.writeTimestamp(serverTime, b);
                    System.arraycopy(b, 40, b, 32, 8);
                    udp.send(new DatagramPacket(b, 48, request.getSocketAddress()));
                } catch (IOException ignored) {
                    // closed at the end of the test
                }
            });
            ntpServer.start();
            LiveConfig live = new LiveConfig(null,
                    Collections.singletonList(new SynchronizationConfigEntry("127.0.0.1", LiveSynchronizationMethod.Ntp)), -1.0, -40.0);
            PlayerComponent component = PlayersBehindTheLicenceCheck.mainGraph(context, withLive(live));
            // No load follows: building the player starts the synchronization, and join waits up
            // to 5 s for the single answer.
            player = PlayersBehindTheLicenceCheck.player(component);
            ntpServer.join(5_000);
            // Both are read from the graph the player was built from.
            ClockSynchronizationService clock = (ClockSynchronizationService) component.clockSynchronizationServiceProvider.get();
            ClockSource dashClock = (ClockSource) component.clockSourceProvider.get();
            awaitTrue(() -> Math.abs(clock.getSynchronizedTime() - serverTime) < 1_000, 5_000, 5, events);
            // Exactly one request reached the responder.
            assertEquals(1, requests.get());
            // The DASH clock source reports the synchronized time too.
            assertEquals(serverTime, dashClock.getCurrentTimeMs(), 1_000);
        }
    }

    private static PlayerConfig withLive(LiveConfig live) {
        // Every other part stays at its default; only live comes from the argument.
        return new PlayerConfig(null, new StyleConfig(), new PlaybackConfig(), new LicensingConfig(), new AdvertisingConfig(),
                new RemoteControlConfig(), new AdaptationConfig(), new NetworkConfig(), live);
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
