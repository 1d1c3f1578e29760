package com.bitmovin.player.core.offline2;

import static com.bitmovin.player.core.playback.PlayersBehindTheLicenceCheck.awaitTrue;
import static com.bitmovin.player.core.playback.PlayersBehindTheLicenceCheck.serve;
import static com.bitmovin.player.core.playback.PlayersBehindTheLicenceCheck.wav;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.bitmovin.media3.exoplayer.offline.Download;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.source.SourceType;
import com.bitmovin.player.core.downloadhandler.VideoDownloadHandler;
import com.bitmovin.player.core.offline.OfflineFilesKt;
import com.bitmovin.player.core.offline.OfflineSources;
import com.bitmovin.player.core.offline3.NetworkConnectivityChecker;
import com.bitmovin.player.core.offlineoptions.OfflineOptions;
import com.bitmovin.player.core.offlineoptions.VideoOptionEntry;
import com.bitmovin.player.core.q1.a_2;
import com.bitmovin.player.core.q1.h_2;
import com.bitmovin.player.core.q1.i_2;
import com.bitmovin.player.offline.OfflineContent;
import com.bitmovin.player.offline.service.OfflineDownloadControllerImpl;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The track-state file of an offline content, which a handler reads when it prepares: the handler's
 * IO thread (offline.OfflineDownloadTask) writes the download's state into it as the download
 * changes and takes its entry out when the download is removed.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineTrackStatesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private HttpServer server;
    private VideoDownloadHandler handler;

    @After
    public void tearDown() {
        OfflineDownloadRegistry.licenseGranted = false;
        if (handler != null) {
            handler.release();
        }
        server.stop(0);
    }

    @Test
    public void theTrackStateFileFollowsTheProgressiveDownload() throws Exception {
        byte[] tone = wav(8000, 1000);
        server = serve(path -> path.equals("/tone.wav") ? tone : null);
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        // The test's own call grants the licence (the check itself always refuses here).
        OfflineDownloadRegistry.licenseGranted = true;
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/tone.wav";
        OfflineContent content = new OfflineContent("states", Files.createTempDirectory("offline").toString(),
                new SourceConfig(url, SourceType.Progressive));
        handler = new VideoDownloadHandler(context, message -> { }, content, "test-agent");
        awaitTrue(() -> handler.prepared || handler.prepareFailed, 5000, 5, null);
        OfflineOptions options = handler.getStore();
        ((VideoOptionEntry) options.getVideoEntries().get(0)).prepareDownload();
        OfflineDownloadControllerImpl controller = new OfflineDownloadControllerImpl(handler, new NetworkConnectivityChecker(context));
        controller.start(options);

        awaitTrue(() -> {
            h_2[] entries = stored(content);
            return entries.length == 1 && entries[0].a instanceof a_2 && entries[0].b == Download.STATE_COMPLETED;
        }, 10000, 5, new Object() {
            @Override
            public String toString() {
                return describe(content);
            }
        });

        controller.deleteAll();
        awaitTrue(() -> stored(content).length == 0, 5000, 5, new Object() {
            @Override
            public String toString() {
                return describe(content);
            }
        });
        assertTrue(handler.downloadController.getCurrentDownloads().isEmpty());
    }

    /** The file's entries, read on the handler's IO thread, where it is written (not mid-write). */
    private h_2[] stored(OfflineContent content) {
        CompletableFuture<h_2[]> entries = new CompletableFuture<>();
        handler.handler.post(() -> {
            try {
                entries.complete(new i_2(OfflineFilesKt.namedDataFile(content)).b(OfflineSources.HANDLERS));
            } catch (IOException e) {
                entries.completeExceptionally(e);
            }
        });
        try {
            return entries.get(5, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private String describe(OfflineContent content) {
        StringBuilder b = new StringBuilder();
        for (h_2 entry : stored(content)) {
            b.append(entry.a.getClass().getSimpleName()).append('=').append(entry.b).append(' ');
        }
        return b.toString();
    }
}
