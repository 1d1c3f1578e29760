package com.bitmovin.player.core.offline2;

import static com.bitmovin.player.core.playback.PlayersBehindTheLicenceCheck.awaitTrue;
import static com.bitmovin.player.core.playback.PlayersBehindTheLicenceCheck.idle;
import static com.bitmovin.player.core.playback.PlayersBehindTheLicenceCheck.listen;
import static com.bitmovin.player.core.playback.PlayersBehindTheLicenceCheck.serve;
import static com.bitmovin.player.core.playback.PlayersBehindTheLicenceCheck.wav;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;

import com.bitmovin.media3.exoplayer.offline.Download;
import com.bitmovin.media3.exoplayer.offline.DownloadCursor;
import com.bitmovin.media3.exoplayer.offline.DownloadRequest;
import com.bitmovin.player.api.deficiency.OfflineErrorCode;
import com.bitmovin.player.api.deficiency.exception.NoConnectionException;
import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.offline.OfflineSourceConfig;
import com.bitmovin.player.api.offline.options.OfflineOptionEntryState;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.source.SourceType;
import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.core.downloadhandler.VideoDownloadHandler;
import com.bitmovin.player.core.offline.OfflineFilesKt;
import com.bitmovin.player.core.offline3.OfflineDownloadController;
import com.bitmovin.player.core.offlineoptions.OfflineOptions;
import com.bitmovin.player.core.offlineoptions.VideoOptionEntry;
import com.bitmovin.player.core.playback.PlayerImpl;
import com.bitmovin.player.core.playback.PlayersBehindTheLicenceCheck;
import com.bitmovin.player.offline.OfflineContent;
import com.bitmovin.player.api.offline.OfflineContentManagerListener;
import com.bitmovin.player.api.offline.options.OfflineContentOptions;
import com.bitmovin.player.offline.service.BitmovinDownloadService;
import com.bitmovin.player.offline.service.OfflineService;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * Offline download of a progressive file served from loopback, through the offline service: its
 * download handler, the registry's download manager with its licence-gated internal handler, and
 * its download controller; the service hands the options and the download's events to the
 * listener. Then playback of the downloaded content from disk with the server stopped.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineDownloadsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final byte[] tone = wav(8000, 2000);
    private final AtomicInteger mediaRequests = new AtomicInteger();
    private final List<Float> progress = Collections.synchronizedList(new ArrayList<>());
    private final List<String> states = Collections.synchronizedList(new ArrayList<>());
    private final List<String> errors = Collections.synchronizedList(new ArrayList<>());
    /** What onOptionsAvailable got: the source config, then the options. */
    private final List<Object> available = Collections.synchronizedList(new ArrayList<>());
    private final ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
    private HttpServer server;
    private File location;
    private VideoDownloadHandler handler;
    private OfflineDownloadController controller;

    @Before
    public void setUp() throws IOException {
        server = serve(path -> {
            mediaRequests.incrementAndGet();
            return path.equals("/tone.wav") ? tone : null;
        });
        // The same file, slowly: 1 KB every 150 ms.
        server.createContext("/slow.wav", exchange -> {
            exchange.sendResponseHeaders(200, tone.length);
            try (OutputStream out = exchange.getResponseBody()) {
                for (int i = 0; i < tone.length; i += 1024) {
                    out.write(tone, i, Math.min(1024, tone.length - i));
                    out.flush();
                    Thread.sleep(150);
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        location = Files.createTempDirectory("offline").toFile();
        OfflineDownloadRegistry.licenseGranted = false;
        // A connected network with validated internet access: the downloads' network requirement.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    @After
    public void tearDown() {
        if (handler != null) {
            handler.release();
        }
        server.stop(0);
    }

    /** Opens the served file (content id: its name) through an offline service and waits for its options. */
    private VideoDownloadHandler open(String path) {
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + path;
        OfflineContent content = new OfflineContent(path.substring(1, path.indexOf('.')), location.getPath(), new SourceConfig(url, SourceType.Progressive));
        OfflineService service = new OfflineService(context, content, new Listener(), "test-agent");
        handler = (VideoDownloadHandler) service.getDownloadController();
        controller = service.offlineContentManager.contentProvider;
        awaitTrue(() -> available.size() == 2, 5000, 5, errors);
        return handler;
    }

    /** Picks the one video entry of the options that the listener got and starts it through the service's download controller. */
    private void startDownload() throws Exception {
        OfflineOptions options = (OfflineOptions) available.get(1);
        VideoOptionEntry video = (VideoOptionEntry) options.getVideoEntries().get(0);
        assertEquals(OfflineOptionEntryState.NotDownloaded, video.getState());
        video.prepareDownload();
        List<?> requests = handler.getSelectedStreamKeys(options);
        assertEquals(1, requests.size());
        assertTrue(requests.get(0) instanceof DownloadRequest);
        controller.start(options);
    }

    @Test
    public void theOfflineLicenceCheckRefusesAndNoDownloadStarts() throws Exception {
        VideoDownloadHandler handler = open("/tone.wav");
        // The player's key meta-data is present but empty: no key is written; the licence check
        // runs against the licence-server stand-in, which refuses.
        PackageInfo info = shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName());
        if (info.applicationInfo.metaData == null) {
            info.applicationInfo.metaData = new Bundle();
        }
        info.applicationInfo.metaData.putString("BITMOVIN_PLAYER_LICENSE_KEY", "");
        Robolectric.buildService(BitmovinDownloadService.class).create();
        int before = mediaRequests.get();

        startDownload();
        idle(3000, 5);

        assertFalse(OfflineDownloadRegistry.licenseGranted);
        assertEquals("no media request while the licence is not granted", before, mediaRequests.get());
        List<Download> downloads = handler.downloadController.getCurrentDownloads();
        assertEquals(1, downloads.size());
        assertEquals(Download.STATE_QUEUED, downloads.get(0).state);
    }

    @Test
    public void theOfflineServiceHandsTheProgressiveFilesOptionsToTheListener() {
        // The test's own call grants the licence (the check itself always refuses here).
        OfflineDownloadRegistry.licenseGranted = true;
        open("/tone.wav");

        assertSame(handler.offlineContent.sourceConfig, available.get(0));
        OfflineOptions options = (OfflineOptions) available.get(1);
        assertEquals(1, options.getVideoEntries().size());
        assertEquals(OfflineOptionEntryState.NotDownloaded, ((VideoOptionEntry) options.getVideoEntries().get(0)).getState());
    }

    @Test
    public void aProgressiveFileDownloadsAndPlaysFromDiskWithTheServerStopped() throws Exception {
        // The test's own call grants the licence (the check itself always refuses here).
        OfflineDownloadRegistry.licenseGranted = true;
        VideoDownloadHandler handler = open("/tone.wav");
        long before = controller.getSize();
        startDownload();
        // The last progress (100) reaches the main thread from the tracker's thread after the state.
        awaitTrue(() -> handler.videoState == OfflineOptionEntryState.Downloaded && lastProgress() == 100f, 10000, 5, new Object() {
            @Override
            public String toString() {
                StringBuilder b = new StringBuilder(progress + " notMet=" + handler.downloadController.getNotMetRequirements());
                for (Download d : handler.downloadController.getCurrentDownloads()) {
                    b.append(" state=").append(d.state).append(" failure=").append(d.failureReason);
                }
                return b + " requests=" + mediaRequests.get();
            }
        });

        assertFalse("progress was reported", progress.isEmpty());
        assertEquals(100f, progress.get(progress.size() - 1), 0.01f);
        File data = OfflineFilesKt.dataFile(handler.offlineContent);
        long size = 0;
        for (File f : Files.walk(data.toPath()).map(java.nio.file.Path::toFile).toArray(File[]::new)) {
            size += f.isFile() ? f.length() : 0;
        }
        assertTrue("downloaded bytes under the location: " + size, size >= tone.length);
        assertTrue(controller.getSize() >= before + tone.length);
        System.out.println("offline: " + progress.size() + " progress events, " + size + " bytes under " + data);

        server.stop(0);
        OfflineSourceConfig offline = controller.getSourceConfig();
        PlayerImpl player = PlayersBehindTheLicenceCheck.player(context, new PlayerConfig());
        List<Event> events = Collections.synchronizedList(new ArrayList<>());
        listen(player, events, PlayerEvent.Ready.class, PlayerEvent.PlaybackFinished.class, PlayerEvent.Error.class);
        player.load(offline);
        PlayersBehindTheLicenceCheck.await(events, e -> e instanceof PlayerEvent.Ready, 5000, 5);
        player.play();
        PlayersBehindTheLicenceCheck.await(events, e -> e instanceof PlayerEvent.PlaybackFinished, 10000, 5);
        System.out.println("offline playback: " + events);
        player.destroy();
    }

    @Test
    public void pauseResumeAndDeleteAllReachTheListenerAndRemoveTheFiles() throws Exception {
        OfflineDownloadRegistry.licenseGranted = true;
        VideoDownloadHandler handler = open("/tone.wav");
        startDownload();
        awaitTrue(() -> handler.videoState == OfflineOptionEntryState.Downloaded, 10000, 5, progress);
        File data = OfflineFilesKt.dataFile(handler.offlineContent);
        assertTrue(cachedSpans(data) > 0);

        controller.pause();
        awaitTrue(() -> states.contains("paused"), 5000, 5, states);
        assertTrue(handler.downloadController.getDownloadsPaused());

        controller.resume();
        controller.deleteAll();
        awaitTrue(() -> states.contains("resumed") && handler.videoState == OfflineOptionEntryState.NotDownloaded
                && handler.downloadController.getCurrentDownloads().isEmpty(), 5000, 5, states);
        assertEquals(0, cachedSpans(data));
        assertEquals(OfflineOptionEntryState.NotDownloaded, ((VideoOptionEntry) handler.getStore().getVideoEntries().get(0)).getState());
    }

    @Test
    public void aSlowDownloadGrowsAndCancelLeavesNothing() throws Exception {
        OfflineDownloadRegistry.licenseGranted = true;
        VideoDownloadHandler handler = open("/slow.wav");
        long before = controller.getSize();
        startDownload();
        // The cache writes the media in 20 KB steps: the first lands mid-way through the 32 KB file.
        awaitTrue(() -> controller.getSize() > before + 8192, 5000, 5, progress);
        long midway = controller.getSize();
        assertTrue("mid-way: " + before + " < " + midway, midway < before + tone.length);

        controller.cancel();
        awaitTrue(() -> handler.downloadController.getCurrentDownloads().isEmpty()
                && handler.videoState == OfflineOptionEntryState.NotDownloaded, 5000, 5, states);
        assertEquals(0, cachedSpans(OfflineFilesKt.dataFile(handler.offlineContent)));
        assertTrue("no error from the cancelled transfer: " + errors, errors.isEmpty());
        try (DownloadCursor stored = handler.downloadController.downloadIndex.getDownloads()) {
            assertEquals(0, stored.getCount());
        }
        System.out.println("cancel: sizes " + before + ", " + midway + ", " + controller.getSize() + "; listener " + states + " errors " + errors);
    }

    @Test
    public void anUnreadableTrackStateFileAndNoConnectionGiveTheCodesErrors() throws Exception {
        OfflineDownloadRegistry.licenseGranted = true;
        // A folder stands where the content's track-state file belongs: reading it fails.
        File stateFile = new File(location, "tone/tone-data");
        assertTrue(stateFile.mkdirs());
        open("/tone.wav");
        assertEquals(Collections.singletonList(OfflineErrorCode.FileAccessDenied + " " + stateFile.getAbsolutePath()), errors);

        // No network with internet access: start refuses and queues nothing.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        try {
            startDownload();
            fail("started without a connection");
        } catch (NoConnectionException expected) {
        }
        assertTrue(handler.downloadController.getCurrentDownloads().isEmpty());
    }

    private float lastProgress() {
        synchronized (progress) {
            return progress.isEmpty() ? -1f : progress.get(progress.size() - 1);
        }
    }

    /** The cache span files (media data) under the content's data folder. */
    private static long cachedSpans(File data) throws IOException {
        try (java.util.stream.Stream<java.nio.file.Path> files = Files.walk(data.toPath())) {
            return files.filter(p -> p.toString().endsWith(".exo")).count();
        }
    }

    private final class Listener implements OfflineContentManagerListener {
        @Override
        public void onOptionsAvailable(SourceConfig sourceConfig, OfflineContentOptions options) {
            available.add(sourceConfig);
            available.add(options);
        }

        @Override
        public void onDrmLicenseUpdated(SourceConfig sourceConfig) {
        }

        @Override
        public void onPaused() {
            states.add("paused");
        }

        @Override
        public void onResumed() {
            states.add("resumed");
        }

        @Override
        public void onCancelled() {
        }

        @Override
        public void onProgress(float value) {
            progress.add(value);
        }

        @Override
        public void onError(OfflineErrorCode code, String message, Exception exception) {
            errors.add(code + " " + message);
        }

        @Override
        public void onCompleted() {
        }
    }
}
