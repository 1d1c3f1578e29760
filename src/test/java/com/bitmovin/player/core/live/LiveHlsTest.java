package com.bitmovin.player.core.live;

import static com.bitmovin.player.core.playback.PlayersBehindTheLicenceCheck.wav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.source.SourceType;
import com.bitmovin.player.core.playback.PlayerImpl;
import com.bitmovin.player.core.playback.PlayersBehindTheLicenceCheck;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 4 of the events issue: a live HLS media playlist served from loopback (no end tag; its
 * segments are MPEG-TS null packets, so nothing plays, but the window is known): isLive, the
 * duration, the maximum time shift and time shifts clamped at the DVR window's start. Built behind
 * the licence check as PlayerCoreTest does.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveHlsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final List<Event> events = Collections.synchronizedList(new ArrayList<>());
    private final int firstSegment = 0;
    private volatile int segments = 30;
    private HttpServer server;
    private String base;
    private PlayerImpl player;

    @Before
    public void setUp() throws IOException {
        byte[] ts = new byte[188 * 50];
        for (int i = 0; i < ts.length; i += 188) {
            ts[i] = 0x47;
            ts[i + 1] = 0x1F;
            ts[i + 2] = (byte) 0xFF;
            ts[i + 3] = 0x10;
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body = path.endsWith(".ts") ? ts : path.equals("/live.m3u8") ? playlist() : null;
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (body != null) {
                    out.write(body);
                }
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private byte[] playlist() {
        StringBuilder b = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:4\n#EXT-X-MEDIA-SEQUENCE:" + firstSegment + "\n");
        for (int i = firstSegment; i < firstSegment + segments; i++) {
            b.append("#EXTINF:4.0,\nseg").append(i).append(".ts\n");
        }
        return b.toString().getBytes(StandardCharsets.UTF_8);
    }

    @After
    public void tearDown() {
        if (player != null) {
            player.destroy();
        }
        server.stop(0);
    }

    @Test
    public void aLiveWindowOf120SecondsCanBeTimeShiftedWithinItsEnds() {
        player = behindTheLicenceCheck();
        listen(SourceEvent.Loaded.class, SourceEvent.Error.class, PlayerEvent.Error.class, PlayerEvent.TimeShift.class);
        player.load(new SourceConfig(base + "/live.m3u8", SourceType.Hls));
        awaitTrue(() -> player.isLive() && player.getMaxTimeShift() < 0 && player.getCurrentTime() > 0, 10_000);
        // 30 segments of 4 s; the live edge stands three target durations before the end.
        assertEquals(Double.POSITIVE_INFINITY, player.getDuration(), 0.0);
        assertEquals(-108.0, player.getMaxTimeShift(), 0.0);
        assertEquals(108.0, player.getCurrentTime(), 0.01);

        player.timeShift(-10);
        awaitTrue(() -> !all(PlayerEvent.TimeShift.class).isEmpty(), 5_000);
        assertEquals(98.0, all(PlayerEvent.TimeShift.class).get(0).target, 0.1);
        assertEquals(-10.0, player.getTimeShift(), 0.1);

        // Beyond the DVR window's start the shift stops at the window's start.
        player.timeShift(-1000);
        awaitTrue(() -> all(PlayerEvent.TimeShift.class).size() == 2, 5_000);
        assertEquals(0.0, all(PlayerEvent.TimeShift.class).get(1).target, 0.1);
        assertEquals(-108.0, player.getTimeShift(), 0.1);
        assertTrue(all(PlayerEvent.Error.class).isEmpty());
    }

    @Test
    public void aWindowShorterThanTheMinimumTimeShiftDepthCannotBeShifted() {
        segments = 6;
        player = behindTheLicenceCheck();
        listen(SourceEvent.Loaded.class, PlayerEvent.TimeShift.class);
        player.load(new SourceConfig(base + "/live.m3u8", SourceType.Hls));
        awaitTrue(() -> player.isLive(), 10_000);
        // 24 s with the edge at 12 s: -12 is above the config's minimum depth of -40.
        assertEquals(0.0, player.getMaxTimeShift(), 0.0);
        player.timeShift(-10);
        idle(500);
        assertEquals(0.0, player.getTimeShift(), 0.0);
    }

    private PlayerImpl behindTheLicenceCheck() {
        return PlayersBehindTheLicenceCheck.player(context, new PlayerConfig());
    }

    @SafeVarargs
    private final void listen(Class<? extends Event>... classes) {
        for (Class<? extends Event> c : classes) {
            player.addOnListener(JvmClassMappingKt.getKotlinClass(c), e -> {
                events.add((Event) e);
                return Unit.INSTANCE;
            });
        }
    }

    private <T extends Event> List<T> all(Class<T> c) {
        synchronized (events) {
            return events.stream().filter(c::isInstance).map(c::cast).collect(Collectors.toList());
        }
    }

    private void awaitEvent(Class<? extends Event> c) {
        awaitTrue(() -> {
            synchronized (events) {
                return events.stream().anyMatch(c::isInstance);
            }
        }, 10_000);
    }

    private void awaitTrue(java.util.function.BooleanSupplier condition, long timeoutMs) {
        long deadline = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out; events: " + events);
            }
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private void idle(long ms) {
        for (long t = 0; t < ms; t += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);
        }
    }
}
