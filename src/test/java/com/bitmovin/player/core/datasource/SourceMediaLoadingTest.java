/*
 * Serves fixed files from an HttpServer on the loopback address, then loads them through the
 * player's DataSourceFactoryProvider and MediaSourceFactoryProvider and asserts the timeline
 * duration each format yields. Loading happens on a HandlerThread: load() posts prepareSource
 * there and waits on a latch until a timeline with a known duration arrives. The server counts
 * hits per path, records X-Test request headers and answers /redirect with a 302 to
 * redirectTarget, so the HTTP tests can check which URLs were really requested. Download events
 * are collected through a listener that locks the list it adds to.
 */
package com.bitmovin.player.core.datasource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;

import com.bitmovin.media3.common.C;
import com.bitmovin.media3.common.MediaItem;
import com.bitmovin.media3.common.Timeline;
import com.bitmovin.media3.datasource.DataSource;
import com.bitmovin.media3.datasource.DataSpec;
import com.bitmovin.media3.datasource.HttpDataSource;
import com.bitmovin.media3.exoplayer.analytics.PlayerId;
import com.bitmovin.media3.exoplayer.source.MediaPeriod;
import com.bitmovin.media3.exoplayer.source.MediaSource;
import com.bitmovin.media3.exoplayer.source.TrackGroupArray;
import com.bitmovin.media3.exoplayer.upstream.DefaultAllocator;
import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.network.HttpRequestType;
import com.bitmovin.player.api.network.HttpResponse;
import com.bitmovin.player.api.network.NetworkConfig;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.source.SourceType;
import com.bitmovin.player.core.events.DefaultSourceEventEmitter;
import com.bitmovin.player.core.network.BitmovinHttpDataSourceFactory;
import com.bitmovin.player.core.network.ConfigurableBandwidthMeter;
import com.bitmovin.player.core.network.PreprocessingHttpDataSourceFactory;
import com.bitmovin.player.core.source.AttachableSource;
import com.bitmovin.player.core.source.DefaultPlayerEnvironment;
import com.bitmovin.player.core.source.PlayerConfigService;
import com.bitmovin.player.core.source2.LoaderFactory;
import com.bitmovin.player.core.util.MediaItemBuilders;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A source's media loaded from a loopback server through the player's own factories (the
 * per-source data source factories and the per-format media source factories): the timeline has
 * the duration the file or manifest gives. Then the rules of the HTTP stack: HTTPS fallback,
 * request and response preprocessing, redirect tracking, request reporting.
 */
@RunWith(RobolectricTestRunner.class)
public class SourceMediaLoadingTest {
    /**
     * A VOD media playlist closed by EXT-X-ENDLIST, so its duration is known at once: 4.0 + 2.0 =
     * 6 s, expected as 6_000_000 us.
     */
    private static final String HLS = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:4\n"
            + "#EXT-X-PLAYLIST-TYPE:VOD\n#EXTINF:4.0,\nseg0.ts\n#EXTINF:2.0,\nseg1.ts\n#EXT-X-ENDLIST\n";
    /**
     * A static MPD with mediaPresentationDuration PT7.5S, expected as 7_500_000 us; its segment
     * template gives 2500 / 1000 = 2.5 s per segment.
     */
    private static final String DASH = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
            + "<MPD xmlns=\"urn:mpeg:dash:schema:mpd:2011\" type=\"static\" mediaPresentationDuration=\"PT7.5S\""
            + " minBufferTime=\"PT2S\" profiles=\"urn:mpeg:dash:profile:isoff-live:2011\"><Period id=\"0\" start=\"PT0S\">"
            + "<AdaptationSet mimeType=\"audio/mp4\" contentType=\"audio\"><SegmentTemplate timescale=\"1000\""
            + " duration=\"2500\" initialization=\"init.mp4\" media=\"seg-$Number$.m4s\" startNumber=\"1\"/>"
            + "<Representation id=\"a\" bandwidth=\"64000\" codecs=\"mp4a.40.2\" audioSamplingRate=\"44100\"/>"
            + "</AdaptationSet></Period></MPD>";

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Response bodies by request path; tests add and remove entries while the server runs, hence
     * the concurrent map.
     */
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /**
     * Requests per path, counted before the response is chosen, so 404s and redirects count too.
     */
    private final Map<String, Integer> hits = new ConcurrentHashMap<>();
    private final Map<String, String> testHeaders = new ConcurrentHashMap<>();
    private final List<String> warnings = Collections.synchronizedList(new ArrayList<>());
    /**
     * Written by the test thread and read by the server's handler thread, hence volatile.
     */
    private volatile String redirectTarget = "/a.txt";
    private HttpServer server;
    private String base;
    private HandlerThread loadThread;
    private Handler handler;

    @Before
    public void setUp() throws IOException {
        files.put("/media.wav", wav(8000, 20000));
        files.put("/playlist.m3u8", HLS.getBytes(StandardCharsets.UTF_8));
        files.put("/seg0.ts", new byte[188]);
        files.put("/seg1.ts", new byte[188]);
        files.put("/manifest.mpd", DASH.getBytes(StandardCharsets.UTF_8));
        files.put("/a.txt", "a".getBytes(StandardCharsets.UTF_8));
        files.put("/other.txt", "other".getBytes(StandardCharsets.UTF_8));
        // Port 0 lets the system pick a free port; base is built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            hits.merge(path, 1, Integer::sum);
            String testHeader = exchange.getRequestHeaders().getFirst("X-Test");
            if (testHeader != null) {
                testHeaders.put(path, testHeader);
            }
            byte[] body = files.get(path);
            // The redirect path is checked before the body lookup, so it always answers 302 with
            // no body (-1) and the current redirectTarget as Location.
            if (path.equals("/redirect")) {
                exchange.getResponseHeaders().add("Location", redirectTarget);
                exchange.sendResponseHeaders(302, -1);
            } else if (body == null) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            // The exchange is closed on every branch, including the 302 and 404 ones that send no
            // body.
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // A thread with its own looper, on which load() prepares media sources and receives their
        // timelines.
        loadThread = new HandlerThread("load");
        loadThread.start();
        handler = new Handler(loadThread.getLooper());
    }

    @After
    public void tearDown() {
        // Quits the loading looper and stops the server at once (delay 0), so neither outlives the
        // test.
        loadThread.quit();
        server.stop(0);
    }

    @Test
    public void progressiveSourceHasTheDurationOfItsFile() throws Exception {
        // preparePeriod is true because, as load()'s comment says, a progressive source's duration
        // only arrives once its period is prepared. 20_000 samples at 8000 Hz give 2.5 s, expected
        // as 2_500_000 us.
        Timeline timeline = load(SourceType.Progressive, "/media.wav", true);
        // 20000 samples at 8000 Hz
        assertEquals(2_500_000L, timeline.getWindow(0, new Timeline.Window()).durationUs);
    }

    @Test
    public void hlsSourceHasTheDurationOfItsPlaylistAndReportsItsManifestRequest() throws Exception {
        List<SourceEvent.DownloadFinished> downloads = new ArrayList<>();
        Timeline timeline = load(SourceType.Hls, "/playlist.m3u8", false, downloads);
        assertEquals(6_000_000L, timeline.getWindow(0, new Timeline.Window()).durationUs);
        // The first event is the playlist request; HLS.length() can stand for the byte size
        // because the playlist is plain ASCII.
        SourceEvent.DownloadFinished manifest = downloads.get(0);
        assertEquals(HttpRequestType.ManifestHlsMaster, manifest.downloadType);
        assertEquals(base + "/playlist.m3u8", manifest.url);
        assertEquals(200, manifest.httpStatus);
        assertEquals(HLS.length(), manifest.size);
        assertTrue(manifest.isSuccess);
    }

    @Test
    public void hlsMediaPlaylistLoadsThroughTheVariantFactoryOfThePlayersTracker() throws Exception {
        // A multivariant playlist whose single variant is /playlist.m3u8, so the timeline still
        // has that playlist's 6 s.
        files.put("/master.m3u8", ("#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=100000\nplaylist.m3u8\n").getBytes(StandardCharsets.UTF_8));
        List<SourceEvent.DownloadFinished> downloads = new ArrayList<>();
        Timeline timeline = load(SourceType.Hls, "/master.m3u8", false, downloads);
        assertEquals(6_000_000L, timeline.getWindow(0, new Timeline.Window()).durationUs);
        // The same lock the listener in source() takes while adding events.
        synchronized (downloads) {
            assertEquals(HttpRequestType.ManifestHlsMaster, downloads.get(0).downloadType);
            // media3's own tracker loads the media playlist through the multivariant playlist's
            // factory, which reports it as a master request.
            assertEquals(base + "/playlist.m3u8", downloads.get(1).url);
            assertEquals(HttpRequestType.ManifestHlsVariant, downloads.get(1).downloadType);
        }
    }

    @Test
    public void dashSourceHasTheDurationOfItsManifest() throws Exception {
        List<SourceEvent.DownloadFinished> downloads = new ArrayList<>();
        Timeline timeline = load(SourceType.Dash, "/manifest.mpd", false, downloads);
        assertEquals(7_500_000L, timeline.getWindow(0, new Timeline.Window()).durationUs);
        assertEquals(HttpRequestType.ManifestDash, downloads.get(0).downloadType);

        // An availabilityTimeOffset of INF (segments available at once) is read, not a parse error.
        files.put("/inf.mpd", DASH.replace("<SegmentTemplate ", "<SegmentTemplate availabilityTimeOffset=\"INF\" ")
                .getBytes(StandardCharsets.UTF_8));
        // The INF attribute is added only to the SegmentTemplate; the duration stays 7.5 s.
        assertEquals(7_500_000L, load(SourceType.Dash, "/inf.mpd", false).getWindow(0, new Timeline.Window()).durationUs);
    }

    @Test
    public void failedRequestIsReportedWithItsStatus() throws Exception {
        List<SourceEvent.DownloadFinished> downloads = new ArrayList<>();
        // The source's own manifest is never requested here: only the request to /missing is
        // opened, so exactly one event is expected.
        DataSourceFactoryHolder holder = factories(source(SourceType.Dash, "/manifest.mpd", downloads));
        DataSource dataSource = holder.dataDataSourceFactory.createDataSource();
        // The 404 from the server surfaces as an InvalidResponseCodeException when opened; the
        // event is still reported, with the status and isSuccess false.
        assertThrows(HttpDataSource.InvalidResponseCodeException.class,
                () -> dataSource.open(new DataSpec(Uri.parse(base + "/missing"))));
        dataSource.close();
        assertEquals(1, downloads.size());
        assertEquals(HttpRequestType.Unknown, downloads.get(0).downloadType);
        assertEquals(404, downloads.get(0).httpStatus);
        assertFalse(downloads.get(0).isSuccess);
    }

    @Test
    public void networkPathReferenceFallsBackFromHttpsToHttp() throws Exception {
        HttpDataSource dataSource = new BitmovinHttpDataSourceFactory("test", warnings::add).createDataSource();
        // A scheme-less network-path reference; the server speaks plain HTTP only, so the HTTPS
        // attempt fails and the read succeeds over http with one warning.
        String networkPath = "//127.0.0.1:" + server.getAddress().getPort() + "/a.txt";
        assertEquals("a", readAll(dataSource, networkPath));
        assertEquals(1, warnings.size());
        assertTrue(warnings.get(0).contains("falling back to http"));
    }

    @Test
    public void requestAndResponseCallbacksRewriteTheRequestAndTheBody() throws Exception {
        List<HttpRequestType> types = Collections.synchronizedList(new ArrayList<>());
        // The request callback redirects every request to /other.txt and sets an X-Test header;
        // the response callback wraps the body in brackets.
        NetworkConfig networkConfig = new NetworkConfig(
                (type, request) -> {
                    types.add(type);
                    request.url = base + "/other.txt";
                    request.headers = Collections.singletonMap("X-Test", "changed");
                    return CompletableFuture.completedFuture(request);
                },
                (type, response) -> CompletableFuture.completedFuture(new HttpResponse(response.request,
                        response.url, response.status, response.headers,
                        ("[" + new String(response.body, StandardCharsets.UTF_8) + "]").getBytes(StandardCharsets.UTF_8))));
        PreprocessingHttpDataSourceFactory manifests = new PreprocessingHttpDataSourceFactory(HttpRequestType.ManifestDash,
                new BitmovinHttpDataSourceFactory("test", warnings::add), networkConfig, warnings::add);
        assertEquals("[other]", readAll(manifests.createDataSource(), base + "/a.txt"));
        assertEquals(Collections.singletonList(HttpRequestType.ManifestDash), types);
        assertEquals("changed", testHeaders.get("/other.txt"));
        // hits has no entry for /a.txt, so the original URL was never requested at all.
        assertEquals(null, hits.get("/a.txt"));

        // Progressive media responses are never handed to the response callback.
        PreprocessingHttpDataSourceFactory progressive = new PreprocessingHttpDataSourceFactory(HttpRequestType.MediaProgressive,
                new BitmovinHttpDataSourceFactory("test", warnings::add), networkConfig, warnings::add);
        // The request rewrite still applies here (the body is "other"), but no brackets are added.
        assertEquals("other", readAll(progressive.createDataSource(), base + "/a.txt"));
    }

    @Test
    public void trackedRedirectIsFollowedDirectlyTheNextTime() throws Exception {
        HttpDataSource dataSource = new BitmovinHttpDataSourceFactory("test", new ConfigurableBandwidthMeter(), true,
                warnings::add).createDataSource();
        assertEquals("a", readAll(dataSource, base + "/redirect"));
        assertEquals("a", readAll(dataSource, base + "/redirect"));
        assertEquals(Integer.valueOf(1), hits.get("/redirect"));
        assertEquals(Integer.valueOf(2), hits.get("/a.txt"));
        // The response code is the one of the last request, the 200 from /a.txt.
        assertEquals(200, dataSource.getResponseCode());

        // The recorded target is gone: the original URI is asked again and its new target tracked.
        files.remove("/a.txt");
        redirectTarget = "/other.txt";
        // The recorded target now answers 404, so /redirect is requested a second time and its new
        // target /other.txt is recorded; the next read goes straight there, giving two hits each
        // on /redirect and /other.txt.
        assertEquals("other", readAll(dataSource, base + "/redirect"));
        assertEquals("other", readAll(dataSource, base + "/redirect"));
        assertEquals(Integer.valueOf(2), hits.get("/redirect"));
        assertEquals(Integer.valueOf(2), hits.get("/other.txt"));
    }

    private Timeline load(SourceType type, String path, boolean preparePeriod) throws Exception {
        // Loads without keeping the download events.
        return load(type, path, preparePeriod, new ArrayList<>());
    }

    /**
     * Builds the source's media source as the player does (its data source factories, then the
     * factory of its format) and prepares it on a loading thread until a timeline with a duration
     * arrives; a progressive source gets its duration once its period is prepared.
     */
    private Timeline load(SourceType type, String path, boolean preparePeriod, List<SourceEvent.DownloadFinished> downloads)
            throws Exception {
        AttachableSource source = source(type, path, downloads);
        DataSourceFactoryHolder holder = factories(source);
        // Each call to configService() builds a new environment from a default PlayerConfig.
        MediaSourceFactoryProvider provider = new MediaSourceFactoryProvider(configService(), new TestClock(),
                new LoaderFactory(configService()), new com.bitmovin.media3.exoplayer.dash.BaseUrlExclusionList(),
                source.getSourceEventEmitter());
        MediaSource.Factory factory;
        // Hls and Dash each take the provider method named below; Progressive and every other type
        // take the default branch.
        switch (type) {
            case Hls:
                factory = provider.createChunkFactory(holder);
                break;
            case Dash:
                factory = provider.createSubtitleFactory(holder);
                break;
            default:
                factory = provider.createSourceFactory(holder);
                break;
        }
        MediaItem mediaItem = MediaItemBuilders.createMediaItemBuilder(source.getConfig(), null, new PlayerConfig())
                .setTag(source.getId()).build();
        MediaSource mediaSource = factory.createMediaSource(mediaItem);
        CountDownLatch loaded = new CountDownLatch(1);
        // The callback runs on the load thread, so the result is handed to the test thread through
        // an AtomicReference and the latch.
        AtomicReference<Timeline> result = new AtomicReference<>();
        List<MediaPeriod> periods = new ArrayList<>();
        // Posted to the load thread so prepareSource is called on a thread with a looper; the null
        // is the transfer listener.
        handler.post(() -> mediaSource.prepareSource((src, timeline) -> {
            // Timelines with an unset duration are skipped; only the first one with a duration is
            // kept and releases the latch.
            if (timeline.getWindow(0, new Timeline.Window()).durationUs != C.TIME_UNSET) {
                result.set(timeline);
                loaded.countDown();
            } else if (preparePeriod && periods.isEmpty()) {
                // The period is the timeline's first, with a 64 KiB allocator and start position
                // 0.
                MediaPeriod period = src.createPeriod(new MediaSource.MediaPeriodId(timeline.getUidOfPeriod(0)),
                        new DefaultAllocator(true, 64 * 1024), 0);
                periods.add(period);
                period.prepare(new MediaPeriod.Callback() {
                    @Override
                    public void onPrepared(MediaPeriod mediaPeriod) {
                        TrackGroupArray unused = mediaPeriod.getTrackGroups();
                    }

                    @Override
                    public void onContinueLoadingRequested(MediaPeriod mediaPeriod) {
                    }
                }, 0);
            }
        }, null, PlayerId.UNSET));
        // Fails with this message if no timeline with a duration arrives within 20 seconds.
        assertTrue("no timeline with a duration", loaded.await(20, TimeUnit.SECONDS));
        assertNotNull(result.get());
        return result.get();
    }

    private AttachableSource source(SourceType type, String path, List<SourceEvent.DownloadFinished> downloads) {
        DefaultSourceEventEmitter emitter = new DefaultSourceEventEmitter();
        // The emitter is created first and given its source after, because the source takes the
        // emitter when built.
        AttachableSource source = new AttachableSource("source", new SourceConfig(base + path, type), emitter);
        emitter.source = source;
        // The listener is registered by Kotlin class and returns Unit as the Kotlin function type
        // needs; it adds under the list's lock because events arrive on other threads.
        source.addEventListener(JvmClassMappingKt.getKotlinClass(SourceEvent.DownloadFinished.class), event -> {
            synchronized (downloads) {
                downloads.add(event);
            }
            return Unit.INSTANCE;
        });
        return source;
    }

    private DataSourceFactoryHolder factories(AttachableSource source) {
        // Each call builds a new provider with its own bandwidth meter and config service.
        return new DataSourceFactoryProvider(context, configService(), new ConfigurableBandwidthMeter()).createFactories(source);
    }

    private static String readAll(DataSource dataSource, String url) throws IOException {
        // Opens and closes the data source per call, so one data source can be read several times,
        // as the redirect test does.
        dataSource.open(new DataSpec(Uri.parse(url)));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int read;
        // Reads in 1024-byte chunks until C.RESULT_END_OF_INPUT; the bytes are decoded as UTF-8
        // once all are read.
        while ((read = dataSource.read(buffer, 0, buffer.length)) != C.RESULT_END_OF_INPUT) {
            out.write(buffer, 0, read);
        }
        dataSource.close();
        return out.toString(StandardCharsets.UTF_8.name());
    }

    /** A 16-bit mono PCM WAV file of the given sample count. */
    private static byte[] wav(int sampleRate, int samples) {
        // Two bytes per 16-bit mono sample: 20_000 samples give 40_000 data bytes after a 44-byte
        // header; the samples are left as zeros.
        int dataSize = samples * 2;
        ByteBuffer wav = ByteBuffer.allocate(44 + dataSize).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size is the file size minus 8, which is 36 + dataSize.
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + dataSize).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        // PCM format 1, one channel, byte rate sampleRate * 2, block align 2 and 16 bits per
        // sample, matching the sizes above.
        wav.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(sampleRate).putInt(sampleRate * 2).putShort((short) 2).putShort((short) 16);
        wav.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(dataSize);
        return wav.array();
    }

    private static PlayerConfigService configService() {
        return new DefaultPlayerEnvironment(RuntimeEnvironment.getApplication(), new PlayerConfig());
    }

    /**
     * Returns the wall-clock time; synchronize does nothing.
     */
    private static final class TestClock implements com.bitmovin.player.core.dash.ClockSource {
        @Override
        public long getCurrentTimeMs() {
            return System.currentTimeMillis();
        }

        @Override
        public void synchronize() {
        }
    }
}
