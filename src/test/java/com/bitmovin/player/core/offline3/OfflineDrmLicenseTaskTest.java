package com.bitmovin.player.core.offline3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.HandlerThread;
import android.os.Handler;
import android.util.Base64;

import com.bitmovin.media3.common.C;
import com.bitmovin.media3.exoplayer.offline.Download;
import com.bitmovin.media3.extractor.mp4.PsshAtomUtil;
import com.bitmovin.player.api.deficiency.OfflineErrorCode;
import com.bitmovin.player.api.drm.WidevineConfig;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.source.SourceType;
import com.bitmovin.player.core.drm.ShadowMediaDrmStandIn;
import com.bitmovin.player.core.offline.OfflineFilesKt;
import com.bitmovin.player.core.q1.h_2;
import com.bitmovin.player.core.q1.i_2;
import com.bitmovin.player.core.storage.DrmLicenseStore;
import com.bitmovin.player.core.streamkeys.DashStreamKey;
import com.bitmovin.player.core.streamkeys.HlsStreamKey;
import com.bitmovin.player.core.streamkeys.SmoothStreamKey;
import com.bitmovin.player.offline.OfflineContent;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The offline licence of a protected download, as OfflineDownloadStarter runs it on its IO thread
 * (OfflineDrmLicenseTask): a Smooth Streaming manifest with a Widevine protection header, a DASH
 * manifest's first video representation with its ContentProtection, or an HLS stream's key once
 * media3's DownloadHelper has prepared it (OfflineDownloader), served from loopback, gives the init
 * data; the licence comes from a licence server on loopback through the DRM
 * module stand-in and is kept in the content's DRM file. A failure reaches the starter's error
 * callback as an offline error code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMediaDrmStandIn.class)
public class OfflineDrmLicenseTaskTest {
    private static final String WIDEVINE = "edef8ba9-79d6-4ace-a3c8-27dcd51d21ed";
    private final List<String> licenceRequests = Collections.synchronizedList(new ArrayList<>());
    private final List<Object[]> errors = Collections.synchronizedList(new ArrayList<>());
    private HttpServer server;
    private HandlerThread ioThread;
    private OfflineDownloadStarter starter;
    private OfflineContent content;

    @Before
    public void setUp() throws Exception {
        ShadowMediaDrmStandIn.reset();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/widevine", exchange -> {
            licenceRequests.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1));
            respond(exchange, 200, "licence".getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/movie.ism/Manifest", exchange -> respond(exchange, 200, manifest()));
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        ioThread = new HandlerThread("offline-io");
        ioThread.start();
        starter = new OfflineDownloadStarter();
        starter.userAgent = "test-agent";
        starter.ioHandler = new Handler(ioThread.getLooper());
        starter.errorCallback = (id, code, messages) -> {
            errors.add(new Object[] {id, code, messages});
            return null;
        };
        content = new OfflineContent("movie", Files.createTempDirectory("offline").toString(), new SourceConfig(
                base + "/movie.ism/Manifest", SourceType.Smooth, null, null, null, false, Collections.emptyList(), null,
                new WidevineConfig(base + "/widevine")));
        OfflineFilesKt.namedDataFile(content).getParentFile().mkdirs();
    }

    @After
    public void tearDown() {
        ioThread.quit();
        server.stop(0);
    }

    @Test
    public void aDownloadedTrackGetsItsLicenceAndNoTrackLeftRemovesIt() throws Exception {
        new i_2(OfflineFilesKt.namedDataFile(content)).a(new h_2(new SmoothStreamKey(0, 0, -1), Download.STATE_COMPLETED));
        DrmLicenseStore store = new DrmLicenseStore(OfflineFilesKt.drmFile(content));

        starter.startDownload(content, Collections.emptyList());
        await(() -> store.load() != null);
        assertEquals(1, licenceRequests.size());
        assertTrue("the key request carries the manifest's init data: " + licenceRequests.get(0),
                licenceRequests.get(0).startsWith("request:") && licenceRequests.get(0).contains("<\u0000K\u0000I\u0000D\u0000>"));
        assertTrue(new String(store.load(), StandardCharsets.ISO_8859_1).startsWith("keyset-"));
        assertTrue(errors.isEmpty());

        // No tracked entry left: the stored licence is removed.
        new i_2(OfflineFilesKt.namedDataFile(content)).a();
        starter.startDownload(content, Collections.emptyList());
        await(() -> store.load() == null);
        assertEquals(1, licenceRequests.size());
    }

    @Test
    public void aDashManifestsFirstVideoRepresentationGivesTheInitData() throws Exception {
        byte[] pssh = PsshAtomUtil.buildPsshAtom(C.WIDEVINE_UUID, "dash-keys".getBytes(StandardCharsets.UTF_8));
        byte[] mpd = ("<?xml version=\"1.0\"?><MPD xmlns=\"urn:mpeg:dash:schema:mpd:2011\" xmlns:cenc=\"urn:mpeg:cenc:2013\""
                + " type=\"static\" mediaPresentationDuration=\"PT2S\" minBufferTime=\"PT1S\"><Period id=\"0\" start=\"PT0S\">"
                + "<AdaptationSet mimeType=\"audio/mp4\" contentType=\"audio\"><SegmentTemplate media=\"a-$Number$.m4s\" duration=\"2\"/>"
                + "<Representation id=\"a\" bandwidth=\"64000\" codecs=\"mp4a.40.2\"/></AdaptationSet>"
                + "<AdaptationSet mimeType=\"video/mp4\" contentType=\"video\">"
                + "<ContentProtection schemeIdUri=\"urn:uuid:" + WIDEVINE + "\"><cenc:pssh>" + Base64.encodeToString(pssh, Base64.NO_WRAP)
                + "</cenc:pssh></ContentProtection><SegmentTemplate media=\"v-$Number$.m4s\" duration=\"2\"/>"
                + "<Representation id=\"v\" bandwidth=\"500000\" codecs=\"avc1.42c01e\" width=\"640\" height=\"360\"/>"
                + "</AdaptationSet></Period></MPD>").getBytes(StandardCharsets.UTF_8);
        server.createContext("/movie.mpd", exchange -> respond(exchange, 200, mpd));
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        content = new OfflineContent("dash", content.rootFolder, new SourceConfig(base + "/movie.mpd", SourceType.Dash, null, null,
                null, false, Collections.emptyList(), null, new WidevineConfig(base + "/widevine")));
        OfflineFilesKt.namedDataFile(content).getParentFile().mkdirs();
        new i_2(OfflineFilesKt.namedDataFile(content)).a(new h_2(new DashStreamKey(0, 1, 0, -1), Download.STATE_COMPLETED));

        starter.startDownload(content, Collections.emptyList());
        DrmLicenseStore store = new DrmLicenseStore(OfflineFilesKt.drmFile(content));
        await(() -> store.load() != null);
        assertTrue(errors.isEmpty());
        assertTrue("the key request carries the video's init data: " + licenceRequests,
                licenceRequests.size() == 1 && licenceRequests.get(0).contains("dash-keys"));
    }

    @Test
    public void anHlsStreamsKeyReachesTheLicenceRequestOnceTheDownloadHelperHasPrepared() throws Exception {
        byte[] pssh = PsshAtomUtil.buildPsshAtom(C.WIDEVINE_UUID, "hls-keys".getBytes(StandardCharsets.UTF_8));
        byte[] playlist = ("#EXTM3U\n#EXT-X-VERSION:5\n#EXT-X-TARGETDURATION:2\n#EXT-X-MEDIA-SEQUENCE:0\n"
                + "#EXT-X-KEY:METHOD=SAMPLE-AES-CTR,URI=\"data:text/plain;base64," + Base64.encodeToString(pssh, Base64.NO_WRAP)
                + "\",KEYFORMAT=\"urn:uuid:" + WIDEVINE + "\",KEYFORMATVERSIONS=\"1\"\n"
                + "#EXTINF:2.0,\nseg0.aac\n#EXT-X-ENDLIST\n").getBytes(StandardCharsets.UTF_8);
        // Packed audio: ADTS frames (AAC LC, 44.1 kHz, stereo) of 50 bytes each.
        byte[] audio = new byte[50 * 20];
        for (int i = 0; i < audio.length; i += 50) {
            System.arraycopy(new byte[] {(byte) 0xFF, (byte) 0xF1, 0x50, (byte) 0x80, (byte) (50 >> 3), (byte) (((50 & 7) << 5) | 0x1F),
                    (byte) 0xFC}, 0, audio, i, 7);
        }
        server.createContext("/hls/media.m3u8", exchange -> respond(exchange, 200, playlist));
        server.createContext("/hls/seg0.aac", exchange -> respond(exchange, 200, audio));
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        content = new OfflineContent("hls", content.rootFolder, new SourceConfig(base + "/hls/media.m3u8", SourceType.Hls, null, null,
                null, false, Collections.emptyList(), null, new WidevineConfig(base + "/widevine")));
        OfflineFilesKt.namedDataFile(content).getParentFile().mkdirs();
        new i_2(OfflineFilesKt.namedDataFile(content)).a(new h_2(new HlsStreamKey(0, 0, -1), Download.STATE_COMPLETED));

        starter.startDownload(content, Collections.emptyList());
        DrmLicenseStore store = new DrmLicenseStore(OfflineFilesKt.drmFile(content));
        await(() -> store.load() != null || !errors.isEmpty());
        assertTrue(errors.isEmpty());
        assertTrue("the key request carries the playlist's key: " + licenceRequests,
                licenceRequests.size() == 1 && licenceRequests.get(0).contains("hls-keys"));
    }

    @Test
    public void aManifestThatCannotBeLoadedIsReportedAsAFileAccessError() throws Exception {
        new i_2(OfflineFilesKt.namedDataFile(content)).a(new h_2(new SmoothStreamKey(0, 0, -1), Download.STATE_COMPLETED));
        server.removeContext("/movie.ism/Manifest");

        starter.startDownload(content, Collections.emptyList());
        await(() -> !errors.isEmpty());
        assertEquals("movie", errors.get(0)[0]);
        assertEquals(OfflineErrorCode.FileAccessDenied, errors.get(0)[1]);
        assertTrue(licenceRequests.isEmpty());
        assertNull(new DrmLicenseStore(OfflineFilesKt.drmFile(content)).load());
    }

    private static byte[] manifest() {
        // A PlayReady-style header whose key id the parser reads (UTF-16), as the Widevine scheme's data.
        String header = Base64.encodeToString("<KID>AAECAwQFBgcICQoLDA0ODw==</KID>".getBytes(StandardCharsets.UTF_16LE), Base64.NO_WRAP);
        return ("<?xml version=\"1.0\"?><SmoothStreamingMedia MajorVersion=\"2\" MinorVersion=\"0\" Duration=\"20000000\">"
                + "<Protection><ProtectionHeader SystemID=\"" + WIDEVINE + "\">" + header + "</ProtectionHeader></Protection>"
                + "<StreamIndex Type=\"video\" Name=\"video\" Chunks=\"1\" QualityLevels=\"1\" MaxWidth=\"640\" MaxHeight=\"360\""
                + " Url=\"QualityLevels({bitrate})/Fragments(video={start time})\">"
                + "<QualityLevel Index=\"0\" Bitrate=\"500000\" FourCC=\"H264\" MaxWidth=\"640\" MaxHeight=\"360\" CodecPrivateData=\"\"/>"
                + "<c d=\"20000000\"/></StreamIndex></SmoothStreamingMedia>").getBytes(StandardCharsets.UTF_8);
    }

    private static void respond(com.sun.net.httpserver.HttpExchange exchange, int status, byte[] body) throws java.io.IOException {
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }
}
