package com.bitmovin.player.core.impression;

import static com.bitmovin.player.core.playback.PlayersBehindTheLicenceCheck.wav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import android.content.SharedPreferences;
import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.core.playback.PlayersBehindTheLicenceCheck;
import com.bitmovin.player.core.source.MediaFetcher;
import java.net.URL;
import org.json.JSONObject;
import org.robolectric.annotation.Config;
import com.bitmovin.player.core.exoplayer.ShadowClockedAudioTrack;
import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.source.SourceType;
import com.bitmovin.player.core.di.PlayerComponent;
import com.bitmovin.player.core.playback.PlayerImpl;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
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
 * Job 5 of the events issue: after Playing, the impression request body (ImpressionCallData) is
 * built and handed to the player's HTTP service for the URL the code names. No network reaches
 * that host here: the failed send is swallowed (no error event, no Impression event) and its time
 * is kept for a later report. Built behind the licence check as PlayerCoreTest does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowClockedAudioTrack.class)
public class ImpressionRequestTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final List<Event> events = Collections.synchronizedList(new ArrayList<>());
    private final List<Object[]> requests = Collections.synchronizedList(new ArrayList<>());
    private HttpServer server;
    private String base;
    private PlayerImpl player;
    private PlayerComponent component;

    @Before
    public void setUp() throws IOException {
        files.put("/tone.wav", wav(8000, 3000));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = files.get(exchange.getRequestURI().getPath());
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

    @After
    public void tearDown() {
        if (player != null) {
            player.destroy();
        }
        server.stop(0);
    }

    @Test
    public void playingSendsTheImpressionToTheNamedUrlAndAFailedSendIsKeptForLater() throws Exception {
        player = behindTheLicenceCheck();
        listen(PlayerEvent.Ready.class, PlayerEvent.Playing.class, PlayerEvent.Impression.class,
                PlayerEvent.Error.class, SourceEvent.Error.class, PlayerEvent.Warning.class);
        SharedPreferences preferences = (SharedPreferences) component.sharedPreferencesProvider.get();
        player.load(new SourceConfig(base + "/tone.wav", SourceType.Progressive));
        awaitTrue(() -> !all(PlayerEvent.Ready.class).isEmpty(), 10_000);
        assertTrue(requests.isEmpty());

        player.play();
        awaitTrue(() -> !requests.isEmpty() && preferences.getStringSet("timestamps", null) != null, 10_000);
        idle(300);

        assertEquals(1, requests.size());
        assertEquals(new URL("https://licensing.bitmovin.com/impression"), requests.get(0)[0]);
        JSONObject body = new JSONObject((String) requests.get(0)[1]);
        assertEquals("3.57.1", body.getString("version"));
        assertEquals(context.getPackageName(), body.getString("domain"));
        assertEquals("", body.getString("key"));
        assertTrue(body.isNull("timestamp"));
        assertEquals("android", body.getString("platform"));
        assertEquals("android-player", body.getString("type"));
        // No network: no Impression event and no error; the time of the failed report is kept.
        assertTrue(all(PlayerEvent.Impression.class).isEmpty());
        assertTrue(all(PlayerEvent.Error.class).isEmpty());
        assertEquals(1, preferences.getStringSet("timestamps", null).size());
        assertTrue(player.isPlaying());
    }

    private PlayerImpl behindTheLicenceCheck() {
        component = PlayersBehindTheLicenceCheck.mainGraph(context, new PlayerConfig());
        PlayerImpl playerImpl = PlayersBehindTheLicenceCheck.player(component);
        // The player's own HTTP service, recording what it is asked to send before it sends it.
        MediaFetcher http = (MediaFetcher) component.httpRequestExecutorProvider.get();
        component.httpRequestExecutorProvider = () -> (MediaFetcher) (timeout, body, url, headers, continuation) -> {
            requests.add(new Object[] {url, body});
            return http.fetch(timeout, body, url, headers, continuation);
        };
        return playerImpl;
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
