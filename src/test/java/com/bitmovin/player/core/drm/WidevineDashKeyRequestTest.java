/*
 * Runs under Robolectric with ShadowMediaDrmStandIn in place of MediaDrm, so key requests and
 * licences can be read back as text. Before each test a JDK HttpServer on a loopback port answers
 * /widevine with "licence-ok" and logs the header and body it received. The test gets a manager
 * from DrmSessionManagerProvider and acquires a session for the format parsed from the inline MPD.
 * It then polls until keys arrive and checks the server, callback, info and source-event logs in
 * order, before a second source checks reuse.
 */
package com.bitmovin.player.core.drm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.util.Base64;

import com.bitmovin.media3.common.C;
import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.exoplayer.analytics.PlayerId;
import com.bitmovin.media3.exoplayer.dash.manifest.DashManifestParser;
import com.bitmovin.media3.exoplayer.drm.DrmSession;
import com.bitmovin.media3.exoplayer.drm.DrmSessionEventListener;
import com.bitmovin.media3.exoplayer.drm.DrmSessionManager;
import com.bitmovin.media3.extractor.mp4.PsshAtomUtil;
import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.drm.WidevineConfig;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.network.HttpRequestType;
import com.bitmovin.player.api.network.NetworkConfig;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.source.SourceType;
import com.bitmovin.player.core.callbacks.DeficiencyService;
import com.bitmovin.player.core.drm2.DrmSessionManagerCache;
import com.bitmovin.player.core.drm2.DrmSessionManagerProvider;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.events.SourceEventEmitter;
import com.bitmovin.player.core.source.PlaybackSource;
import com.bitmovin.player.core.source.PlayerConfigService;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Job 1: a DASH source with a Widevine config whose licence URL is a licence-server stand-in on
 * loopback. The DRM session manager that the source gets (DrmSessionManagerProvider, as the
 * playlist graph builds it) opens a session for the representation of the DASH manifest; the key
 * request reaches the server with the config's headers, passes the network and Widevine
 * preprocessing callbacks both ways, and the licence is handed to the device's DRM module (the
 * MediaDrm stand-in). A second source with the same config reuses the cached manager and session.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMediaDrmStandIn.class)
public class WidevineDashKeyRequestTest {
    private static final byte[] PSSH = PsshAtomUtil.buildPsshAtom(C.WIDEVINE_UUID, "widevine-init".getBytes(StandardCharsets.UTF_8));
    /**
     * A static, 4 s MPD with one audio representation whose ContentProtection scheme id is the
     * same UUID as the PSSH box. That match is what gives the parsed format its DRM init data.
     */
    private static final String MPD = "<?xml version=\"1.0\"?>\n"
            + "<MPD xmlns=\"urn:mpeg:dash:schema:mpd:2011\" xmlns:cenc=\"urn:mpeg:cenc:2013\" type=\"static\""
            + " mediaPresentationDuration=\"PT4S\" minBufferTime=\"PT2S\"><Period>"
            + "<AdaptationSet mimeType=\"audio/mp4\" codecs=\"mp4a.40.2\">"
            + "<ContentProtection schemeIdUri=\"urn:uuid:edef8ba9-79d6-4ace-a3c8-27dcd51d21ed\"><cenc:pssh>"
            + Base64.encodeToString(PSSH, Base64.NO_WRAP) + "</cenc:pssh></ContentProtection>"
            + "<Representation id=\"a\" bandwidth=\"64000\"><BaseURL>audio.mp4</BaseURL>"
            + "<SegmentBase indexRange=\"0-99\"/></Representation></AdaptationSet></Period></MPD>";

    private HttpServer server;
    private String licenceUrl;
    /**
     * Appended to by the server's handler threads, hence the synchronized list.
     */
    private final List<String> serverSaw = Collections.synchronizedList(new ArrayList<>());
    /**
     * Synchronized because the callbacks may run on threads other than the test thread.
     */
    private final List<String> callbacksSaw = Collections.synchronizedList(new ArrayList<>());
    private final List<String> infos = new ArrayList<>();
    /**
     * Collects DownloadFinished events from every source built by source(); synchronized for
     * appends from other threads.
     */
    private final List<SourceEvent> sourceEvents = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void startLicenceServer() throws Exception {
        ShadowMediaDrmStandIn.reset();
        // Port 0 lets the OS pick a free port; the real port is read back after start to build
        // licenceUrl.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/widevine", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            // Logs the X-Token header, a space, then the body read as ISO-8859-1, so every request
            // byte maps to one char.
            serverSaw.add(exchange.getRequestHeaders().getFirst("X-Token") + " " + body.toString("ISO-8859-1"));
            byte[] licence = "licence-ok".getBytes(StandardCharsets.UTF_8);
            // The response length is sent up front so the body needs no chunked encoding.
            exchange.sendResponseHeaders(200, licence.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(licence);
            }
        });
        server.start();
        licenceUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/widevine";
    }

    @After
    public void stopLicenceServer() {
        // stop(0) closes the server at once without waiting for open exchanges.
        server.stop(0);
    }

    /**
     * Answers each interface call with the map value under the method's name and null for names it
     * lacks. A missing method that returns a primitive would therefore throw on unboxing.
     */
    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, Map<String, Object> answers) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (p, method, args) -> answers.get(method.getName()));
    }

    /**
     * Builds a DASH source with the given DRM config. Its emitter records DownloadFinished events,
     * and the emitter's own source proxy reports itself as not active. The returned proxy answers
     * only getConfig, getSourceEventEmitter and getDeficiencyService.
     */
    private PlaybackSource source(WidevineConfig drmConfig) {
        SourceConfig config = new SourceConfig("http://127.0.0.1/manifest.mpd", SourceType.Dash, null, null, null, false,
                Collections.emptyList(), null, drmConfig);
        SourceEventEmitter emitter = new SourceEventEmitter() { };
        emitter.on(JvmClassMappingKt.getKotlinClass(SourceEvent.DownloadFinished.class), event -> {
            sourceEvents.add(event);
            return Unit.INSTANCE;
        });
        emitter.source = proxy(PlaybackSource.class, Map.of("isActiveSource", false));
        return proxy(PlaybackSource.class, Map.of("getConfig", config, "getSourceEventEmitter", emitter,
                "getDeficiencyService", proxy(DeficiencyService.class, Map.of())));
    }

    /**
     * Takes the first representation of the first adaptation set of period 0, whose format holds
     * the PSSH as DRM init data.
     */
    private static Format representationFormat() throws Exception {
        return new DashManifestParser().parse(Uri.parse("http://127.0.0.1/manifest.mpd"),
                new ByteArrayInputStream(MPD.getBytes(StandardCharsets.UTF_8)))
                .getPeriod(0).adaptationSets.get(0).representations.get(0).format;
    }

    /**
     * Polls at most 200 times, idling the main looper and then sleeping 20 ms, so the wait is
     * about 4 s at most. On timeout it returns quietly and the state assertion that follows fails.
     */
    private static void awaitKeys(DrmSession session) throws Exception {
        for (int i = 0; i < 200 && session.getState() != DrmSession.STATE_OPENED_WITH_KEYS
                && session.getState() != DrmSession.STATE_ERROR; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void theKeyRequestReachesTheLicenceServerAndTheLicenceTheDrmModule() throws Exception {
        // The request callback logs type and method and passes the request on unchanged; the
        // response callback logs type and body and returns null.
        NetworkConfig network = new NetworkConfig(
                (type, request) -> {
                    callbacksSaw.add("request " + type + " " + request.method);
                    return CompletableFuture.completedFuture(request);
                },
                (type, response) -> {
                    callbacksSaw.add("response " + type + " " + new String(response.body, StandardCharsets.UTF_8));
                    return null;
                });
        // Copies the default sub-configs, so the network config is the only one that differs from
        // the defaults.
        PlayerConfig defaults = new PlayerConfig();
        PlayerConfig playerConfig = new PlayerConfig(null, defaults.styleConfig, defaults.playbackConfig,
                defaults.licensingConfig, defaults.advertisingConfig, defaults.remoteControlConfig,
                defaults.adaptationConfig, network);
        WidevineConfig widevine = new WidevineConfig(licenceUrl);
        widevine.httpHeaders = Map.of("X-Token", "abc");
        // keepDrmSessionsAlive is what lets the provider cache the manager, as DrmSessionReuseTest
        // shows for configs without it; the second source below depends on this.
        widevine.keepDrmSessionsAlive = true;
        widevine.prepareMessageCallback = message -> {
            callbacksSaw.add("message " + new String(message, StandardCharsets.ISO_8859_1).substring(0, 8));
            return ("prepared:" + new String(message, StandardCharsets.ISO_8859_1)).getBytes(StandardCharsets.ISO_8859_1);
        };
        // Prefixes "checked:" to the licence, so keyResponses shows whether the licence passed
        // through this callback.
        widevine.prepareLicenseCallback = licence -> ("checked:" + new String(licence, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);

        // Records only the messages of PlayerEvent.Info; every other call on the emitter is
        // ignored and returns null.
        EventEmitter2 playerEvents = (EventEmitter2) Proxy.newProxyInstance(EventEmitter2.class.getClassLoader(),
                new Class<?>[]{EventEmitter2.class}, (p, method, args) -> {
                    if (method.getName().equals("emit") && args[0] instanceof PlayerEvent.Info) {
                        infos.add(((PlayerEvent.Info) args[0]).message);
                    }
                    return null;
                });
        // A fresh cache, so the first request for a manager cannot find a reused one.
        DrmSessionManagerProvider provider = new DrmSessionManagerProvider(new DrmSessionManagerCache(),
                RuntimeEnvironment.getApplication(), proxy(PlayerConfigService.class, Map.of("getPlayerConfig", playerConfig)),
                playerEvents);
        Format format = representationFormat();

        DrmSessionManager manager = provider.getDrmSessionManager(source(widevine));
        // A media3 DRM session manager must have its playback looper set before any session is
        // acquired.
        manager.setPlayer(Looper.getMainLooper(), PlayerId.UNSET);
        DrmSession session = manager.acquireSession(new DrmSessionEventListener.EventDispatcher(), format);
        // The session is only fully opened once the licence round trip has completed, which is why
        // the test polls.
        awaitKeys(session);

        assertEquals(DrmSession.STATE_OPENED_WITH_KEYS, session.getState());
        assertEquals(1, serverSaw.size());
        String sent = serverSaw.get(0);
        assertTrue(sent, sent.startsWith("abc prepared:request:"));
        assertTrue(sent, sent.contains("widevine-init"));
        // Order matters here: the message is prepared before the network request callback, and the
        // response callback sees the raw server body.
        assertEquals(List.of("message request:", "request DrmLicenseWidevine POST", "response DrmLicenseWidevine licence-ok"),
                callbacksSaw);
        // The DRM module got the server's licence only after prepareLicenseCallback had prefixed
        // it.
        assertEquals(List.of("checked:licence-ok"), ShadowMediaDrmStandIn.keyResponses);
        // The licence download is reported on the source's emitter as DrmLicenseWidevine.
        assertTrue(sourceEvents.stream().anyMatch(e -> e instanceof SourceEvent.DownloadFinished
                && ((SourceEvent.DownloadFinished) e).downloadType == HttpRequestType.DrmLicenseWidevine));

        // A second source with the same config: the cached manager, and its open session for the
        // same init data, without another key request.
        DrmSessionManager second = provider.getDrmSessionManager(source(widevine));
        // setPlayer is not repeated because the second manager is expected to be the same
        // instance, already set up.
        DrmSession secondSession = second.acquireSession(new DrmSessionEventListener.EventDispatcher(), format);
        awaitKeys(secondSession);

        assertSame(manager, second);
        assertSame(session, secondSession);
        // Still one request: the reused session already holds keys.
        assertEquals(1, serverSaw.size());
        // One info message per getDrmSessionManager call: the first finds nothing to reuse, and
        // the second reuses the cached manager.
        assertEquals(List.of("No DRM session to reuse, creating new one.", "Reusing DRM session."), infos);
    }
}
