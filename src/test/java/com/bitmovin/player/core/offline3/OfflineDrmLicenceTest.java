package com.bitmovin.player.core.offline3;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.util.Pair;

import com.bitmovin.media3.common.C;
import com.bitmovin.media3.common.DrmInitData;
import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.exoplayer.drm.OfflineLicenseHelper;
import com.bitmovin.media3.extractor.mp4.PsshAtomUtil;
import com.bitmovin.player.api.deficiency.OfflineErrorCode;
import com.bitmovin.player.api.drm.WidevineConfig;
import com.bitmovin.player.api.offline.OfflineContentManagerListener;
import com.bitmovin.player.api.offline.options.OfflineContentOptions;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.source.SourceType;
import com.bitmovin.player.base.scope.DefaultScopeProvider;
import com.bitmovin.player.core.drm.ShadowMediaDrmStandIn;
import com.bitmovin.player.core.events.OfflineEventEmitter;
import com.bitmovin.player.core.helper.DrmLicenseManager;
import com.bitmovin.player.core.offline.OfflineFilesKt;
import com.bitmovin.player.core.storage.DrmLicenseStore;
import com.bitmovin.player.offline.OfflineContent;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * Job 3: the offline licence of a protected download, against a licence server on loopback and
 * the DRM module stand-in. The licence is downloaded with the helper DrmLicenseManager builds and
 * stored in the content's DRM file (DrmLicenseStore); its remaining duration is read and counts
 * down; OfflineDrmLicenseManager renews it (an expired one only when asked to) and releases it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMediaDrmStandIn.class)
public class OfflineDrmLicenceTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> serverSaw = Collections.synchronizedList(new ArrayList<>());
    private final List<String> updated = new ArrayList<>();
    private HttpServer server;
    private String licenceUrl;
    private OfflineContent content;
    private OfflineDrmLicenseManager manager;

    @Before
    public void setUp() throws Exception {
        ShadowMediaDrmStandIn.reset();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/widevine", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            serverSaw.add(body.toString("ISO-8859-1"));
            byte[] licence = ("licence-" + serverSaw.size()).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, licence.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(licence);
            }
        });
        server.start();
        licenceUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/widevine";

        WidevineConfig widevine = new WidevineConfig(licenceUrl);
        widevine.licenseRenewable = true;
        SourceConfig source = new SourceConfig("http://127.0.0.1/manifest.mpd", SourceType.Dash, null, null, null, false,
                Collections.emptyList(), null, widevine);
        File root = Files.createTempDirectory("offline").toFile();
        content = new OfflineContent("movie", root.getPath(), source);
        OfflineFilesKt.drmFile(content).getParentFile().mkdirs();

        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);

        OfflineContentManagerListener listener = new OfflineContentManagerListener() {
            @Override
            public void onOptionsAvailable(SourceConfig sourceConfig, OfflineContentOptions options) {
            }

            @Override
            public void onDrmLicenseUpdated(SourceConfig sourceConfig) {
                updated.add(sourceConfig.url);
            }

            @Override
            public void onPaused() {
            }

            @Override
            public void onResumed() {
            }

            @Override
            public void onCancelled() {
            }

            @Override
            public void onProgress(float progress) {
            }

            @Override
            public void onError(OfflineErrorCode code, String message, Exception exception) {
            }

            @Override
            public void onCompleted() {
            }
        };
        manager = new OfflineDrmLicenseManager(content, listener, new OfflineEventEmitter() { }, context,
                new NetworkConnectivityChecker(context), new DefaultScopeProvider());
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private byte[] downloadLicence() throws Exception {
        byte[] pssh = PsshAtomUtil.buildPsshAtom(C.WIDEVINE_UUID, "movie-keys".getBytes(StandardCharsets.UTF_8));
        Format format = new Format.Builder().setSampleMimeType("video/avc")
                .setDrmInitData(new DrmInitData(new DrmInitData.SchemeData(C.WIDEVINE_UUID, "video/mp4", pssh))).build();
        OfflineLicenseHelper helper = DrmLicenseManager.createOfflineLicenseHelper(content.sourceConfig.drmConfig, "agent",
                warning -> { });
        byte[] keySetId;
        try {
            keySetId = helper.downloadLicense(format);
        } finally {
            helper.release();
        }
        new DrmLicenseStore(OfflineFilesKt.drmFile(content)).save(keySetId);
        return keySetId;
    }

    private long remaining() {
        Pair<?, ?> durations = DrmLicenseManager.getLicenseDurationRemaining(
                new DrmLicenseStore(OfflineFilesKt.drmFile(content)).load(), licenceUrl, "agent");
        assertEquals(durations.first, durations.second);
        return (Long) durations.first;
    }

    private void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void downloadsReadsRenewsAndReleasesTheLicence() throws Exception {
        byte[] keySetId = downloadLicence();
        assertArrayEquals(keySetId, new DrmLicenseStore(OfflineFilesKt.drmFile(content)).load());
        assertEquals(1, serverSaw.size());
        assertTrue(serverSaw.get(0), serverSaw.get(0).startsWith("request:") && serverSaw.get(0).contains("movie-keys"));
        assertEquals(600, remaining());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(200));
        assertEquals(400, remaining());

        manager.requestLicenseUpdate(false);
        await(() -> !updated.isEmpty());
        assertEquals(List.of("http://127.0.0.1/manifest.mpd"), updated);
        assertEquals(2, serverSaw.size());
        assertEquals(600, remaining());

        manager.releaseLicense();
        assertEquals(3, serverSaw.size());
        assertTrue(serverSaw.get(2), serverSaw.get(2).startsWith("request:keyset-"));
        assertNull(new DrmLicenseStore(OfflineFilesKt.drmFile(content)).load());
        assertEquals(2, updated.size());
        assertEquals(List.of("licence-1", "licence-2", "licence-3"), ShadowMediaDrmStandIn.keyResponses);
    }

    @Test
    public void anExpiredLicenceIsRenewedOnlyWhenAsked() throws Exception {
        downloadLicence();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(700));
        assertEquals(0, remaining());

        manager.requestLicenseUpdate(false);
        await(() -> false);
        assertTrue(updated.isEmpty());
        assertEquals(1, serverSaw.size());

        manager.requestLicenseUpdate(true);
        await(() -> !updated.isEmpty());
        assertEquals(1, updated.size());
        assertEquals(600, remaining());
        manager.release();
        assertFalse(updated.isEmpty());
    }
}
