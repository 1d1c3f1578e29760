package com.bitmovin.player.core.playback;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.bitmovin.player.api.Player;
import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.core.di.PlayerComponent;
import com.bitmovin.player.core.di.PlayerComponent3;
import com.bitmovin.player.core.di2.ManifestParser;
import com.bitmovin.player.core.di2.PlaybackSessionFactory;
import com.bitmovin.player.core.di2.TrackSelector;
import com.bitmovin.player.core.exoplayer.ExoPlayerConfig;
import com.bitmovin.player.core.source.LicenseKey;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;

import org.junit.rules.ExternalResource;

/**
 * The player as createPlayer builds it after the key line, behind the licence check: the main
 * graph (core.di.PlayerComponent) and its PlayerImpl from the graph's own PlayerFactory with every
 * binding of the component, less the licence component, which PlayerImpl takes as nullable. And
 * the WAV files the tests serve, the loopback server that serves them, and main-looper stepping.
 */
public final class PlayersBehindTheLicenceCheck {
    private PlayersBehindTheLicenceCheck() {
    }

    /** The main graph, built from the config as createPlayer builds it. */
    public static PlayerComponent mainGraph(Context context, PlayerConfig config) {
        ExoPlayerConfig exoPlayerConfig = new ExoPlayerConfig(config.tweaksConfig.shouldApplyTtmlRegionWorkaround,
                config.tweaksConfig.devicesThatRequireSurfaceWorkaround, false,
                config.playbackConfig.handleAudioFocus, config.playbackConfig.handleAudioBecomingNoisy);
        return new PlayerComponent(new ManifestParser(), new PlaybackSessionFactory(),
                new TrackSelector(), context, config, new LicenseKey(""), exoPlayerConfig);
    }

    /** The graph's PlayerImpl without the licence component. */
    public static PlayerImpl player(PlayerComponent component) {
        PlayerImpl playerImpl = (PlayerImpl) PlayerFactory.create(component.playerConfig, component.mainHandlerProvider,
                component.mainThreadEventEmitterProvider, component.sourceStoreProvider, component.environmentProvider,
                component.playerErrorReporterProvider, () -> null, component.storeBufferApiProvider,
                component.playbackEngineProvider, component.clockSynchronizationServiceProvider,
                component.scopedStoreObserverProvider, component.drmSessionManagerCacheProvider, component.vrApiProvider,
                component.defaultSeekHandlerProvider, component.lowLatencyEventApiProvider,
                component.viewGroupDelegatesProvider, component.mutedStateSynchronizerProvider,
                component.castRemoteControlApiProvider, component.castSessionRegistrationProvider).get();
        playerImpl.playerComponent = component;
        return playerImpl;
    }

    /** The cast graph (core.di.PlayerComponent3), which createPlayer builds when casting is set up and enabled. */
    public static PlayerComponent3 castGraph(Context context, PlayerConfig config) {
        ExoPlayerConfig exoPlayerConfig = new ExoPlayerConfig(config.tweaksConfig.shouldApplyTtmlRegionWorkaround,
                config.tweaksConfig.devicesThatRequireSurfaceWorkaround, false,
                config.playbackConfig.handleAudioFocus, config.playbackConfig.handleAudioBecomingNoisy);
        return new PlayerComponent3(new ManifestParser(), new PlaybackSessionFactory(), context, config,
                new LicenseKey(""), exoPlayerConfig);
    }

    /** The cast graph's PlayerImpl without the licence component. */
    public static PlayerImpl player(PlayerComponent3 c) {
        PlayerImpl playerImpl = (PlayerImpl) PlayerFactory.create(c.playerConfig, c.manifestDataProvider,
                c.mainThreadEventEmitterProvider, c.sourceStoreProvider, c.environmentImplProvider,
                c.playerErrorReporterProvider, () -> null, c.storeBufferApiProvider, c.playbackEngineProvider,
                c.serverClockProvider, c.scopedStoreObserverProvider, c.settingsHolderProvider,
                c.vrStereoControllerProvider, c.sourceMetadataProvider, c.lowLatencyEventApiProvider,
                c.playbackSessionFactoryProvider, c.mutedStateSynchronizerProvider, c.castStateProvider,
                c.castPlaybackRegistrationFactoryProvider).get();
        playerImpl.playerComponent = c;
        return playerImpl;
    }

    public static PlayerImpl player(Context context, PlayerConfig config) {
        return player(mainGraph(context, config));
    }

    /** A mono 16-bit PCM WAV file of the given duration. */
    public static byte[] wav(int sampleRate, int durationMs) {
        int samples = sampleRate * durationMs / 1000;
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        b.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(sampleRate).putInt(sampleRate * 2).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            b.putShort((short) (Math.sin(2 * Math.PI * 440 * i / sampleRate) * 8000));
        }
        return b.array();
    }

    /**
     * A loopback server for one test (a JUnit rule): started before the test and stopped after it,
     * it answers each path from files, or from handler where the test sets one; base is its URL.
     */
    public static final class Loopback extends ExternalResource {
        public final Map<String, byte[]> files = new ConcurrentHashMap<>();
        public Function<String, byte[]> handler = files::get;
        public String base;
        private HttpServer server;

        @Override
        protected void before() throws IOException {
            server = serve(path -> handler.apply(path));
            base = "http://127.0.0.1:" + server.getAddress().getPort();
        }

        @Override
        protected void after() {
            server.stop(0);
        }
    }

    /** A started loopback HTTP server answering each path with files.apply(path), 404 where that is null. */
    public static HttpServer serve(Function<String, byte[]> files) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = files.apply(exchange.getRequestURI().getPath());
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (body != null) {
                    out.write(body);
                }
            }
        });
        server.start();
        return server;
    }

    /** Steps the main looper ms in 10 ms steps, sleeping 5 ms after each so the player's threads run. */
    public static void idle(long ms) {
        idle(ms, 5);
    }

    /** Steps the main looper ms in 10 ms steps, sleeping sleepMs (0: not at all) after each. */
    public static void idle(long ms, long sleepMs) {
        for (long t = 0; t < ms; t += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);
            if (sleepMs > 0) {
                try {
                    Thread.sleep(sleepMs);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    /**
     * Steps the main looper (idle(10, sleepMs)) until the condition holds; after three times timeoutMs
     * (room for a loaded machine) fails with "timed out", naming the events seen where they are given.
     */
    public static void awaitTrue(BooleanSupplier condition, long timeoutMs, long sleepMs, Object events) {
        long deadline = System.currentTimeMillis() + 3 * timeoutMs;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError(events == null ? "timed out" : "timed out; events: " + events);
            }
            idle(10, sleepMs);
        }
    }

    /** awaitTrue until one of the (synchronized) events matches. */
    public static <E> void await(List<E> events, Predicate<? super E> condition, long timeoutMs, long sleepMs) {
        awaitTrue(() -> {
            synchronized (events) {
                return events.stream().anyMatch(condition);
            }
        }, timeoutMs, sleepMs, events);
    }

    /** Registers a listener for each class that adds its events to {@code events}. */
    @SafeVarargs
    public static void listen(Player player, List<Event> events, Class<? extends Event>... classes) {
        for (Class<? extends Event> c : classes) {
            player.addOnListener(JvmClassMappingKt.getKotlinClass(c), e -> {
                events.add((Event) e);
                return Unit.INSTANCE;
            });
        }
    }

    /** The events of one class in {@code events} (a synchronized list), in arrival order. */
    public static <T extends Event> List<T> all(List<Event> events, Class<T> c) {
        synchronized (events) {
            return events.stream().filter(c::isInstance).map(c::cast).collect(Collectors.toList());
        }
    }
}
