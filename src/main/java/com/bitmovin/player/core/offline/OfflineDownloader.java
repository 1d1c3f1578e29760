/*
 * Prepares a Media3 DownloadHelper for an HLS media item and tracks whether that preparation
 * succeeded. prepareDownloadHelper blocks the caller while a DownloadHelperPreparer runs in the
 * coroutine context from trackerLazy$delegate. The helper then reports back through onPrepared or
 * onPrepareError, which set the two volatile flags. close cancels that context's Job, releases the
 * helper on the thread from handlerThread$delegate and then quits that thread.
 */
package com.bitmovin.player.core.offline;

import android.os.Handler;
import android.os.HandlerThread;

import app.download.DownloadHelperPreparer;
import app.download.LazyInitializer;

import ci.Intrinsics;

import com.bitmovin.media3.common.MediaItem;
import com.bitmovin.media3.exoplayer.RendererCapabilities;
import com.bitmovin.media3.exoplayer.hls.HlsMediaSource;
import com.bitmovin.media3.exoplayer.offline.DownloadHelper;
import com.bitmovin.media3.exoplayer.trackselection.DefaultTrackSelector;
import com.bitmovin.player.core.util.EmptyContainer;
import com.bitmovin.player.core.util.SystemTimeSource;
import com.bitmovin.player.core.util.TimeSource;

import java.io.Closeable;
import java.io.IOException;

import mg.AppContextHolder;

import coroutines.CoroutineLauncher;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;

import kotlin.Lazy;

public final class OfflineDownloader implements DownloadHelper.Callback, Closeable {
    public final EmptyContainer downloadConfig;
    public DownloadHelper downloadHelper;
    public final TimeSource eventDispatcher;
    public final Lazy handlerThread$delegate;
    public final Lazy trackerLazy$delegate;
    // Set on the downloader's thread and polled from the licence task's thread (HlsLoaderCallback).
    public volatile boolean hasError = false;
    /**
     * The callbacks always set isPrepared and hasError as a pair, so after a callback exactly one
     * is true; both start false, and close clears only isPrepared.
     */
    public volatile boolean isPrepared = false;

    public OfflineDownloader(EmptyContainer downloadConfig, SystemTimeSource systemTimeSource) {
        this.downloadConfig = downloadConfig;
        this.eventDispatcher = systemTimeSource;
        this.handlerThread$delegate = AppContextHolder.lazy(new LazyInitializer(this, 1));
        this.trackerLazy$delegate = AppContextHolder.lazy(new LazyInitializer(this, 0));
    }

    /**
     * Renderer capabilities are an empty array and the track selector parameters are the
     * context-free defaults; runBlocking returns only once the preparer coroutine finishes or is
     * cancelled.
     */
    public static void prepareDownloadHelper(OfflineDownloader offlineDownloader, MediaItem mediaItem, HlsMediaSource hlsMediaSource) {
        DefaultTrackSelector.Parameters parameters = DownloadHelper.DEFAULT_TRACK_SELECTOR_PARAMETERS_WITHOUT_CONTEXT;
        Intrinsics.checkNotNullExpressionValue(parameters, "DEFAULT_TRACK_SELECTOR_PARAMETERS_WITHOUT_CONTEXT");
        RendererCapabilities[] rendererCapabilities = new RendererCapabilities[0];
        CoroutineLauncher.runBlocking((CoroutineContext) offlineDownloader.trackerLazy$delegate.getValue(), new DownloadHelperPreparer(offlineDownloader, mediaItem, hlsMediaSource, parameters, rendererCapabilities, null));
    }

    @Override // com.bitmovin.media3.exoplayer.offline.DownloadHelper.Callback
    public final void onPrepared(DownloadHelper downloadHelper, boolean tracksInfoAvailable) {
        this.isPrepared = true;
        this.hasError = false;
    }

    @Override // com.bitmovin.media3.exoplayer.offline.DownloadHelper.Callback
    public final void onPrepareError(DownloadHelper downloadHelper, IOException iOException) {
        Intrinsics.checkNotNullParameter(iOException, "e");
        this.isPrepared = false;
        this.hasError = true;
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        this.isPrepared = false;
        // The Job is cancelled before the release is queued, so a preparation still running in
        // that context is stopped first; a context without a Job skips this step.
        Job job = (Job) ((CoroutineContext) this.trackerLazy$delegate.getValue()).get(Job.Key);
        if (job != null) {
            job.cancel(null);
        }
        // Copied to a local so the posted release still sees the helper after the field is cleared
        // below.
        DownloadHelper downloadHelper = this.downloadHelper;
        if (downloadHelper != null) {
            // 1.8.0 releases a track selector only on the thread that selected its tracks (the
            // helper's callback thread, this downloader's own), so the release runs there; the
            // thread quits safely after it.
            new Handler(((HandlerThread) this.handlerThread$delegate.getValue()).getLooper()).post(() -> {
            // Release the helper's media preparer once, then its track selector
            DownloadHelper.MediaPreparer mediaPreparer = downloadHelper.mediaPreparer;
            // The released flag stops the release message being sent twice to the media source handler.
            if (mediaPreparer != null && !mediaPreparer.released) {
                mediaPreparer.released = true;
                // 4 is 1.8.0's release message (MediaPreparer.MESSAGE_RELEASE).
                mediaPreparer.mediaSourceHandler.sendEmptyMessage(4);
            }
            // Runs even when the media preparer was null or already released.
            downloadHelper.trackSelector.release();
            });
        }
        // quitSafely lets messages already due, including the release just posted, run before the
        // looper stops; a thread that is no longer alive is left alone.
        if (((HandlerThread) this.handlerThread$delegate.getValue()).isAlive()) {
            ((HandlerThread) this.handlerThread$delegate.getValue()).quitSafely();
        }
        this.downloadHelper = null;
    }
}
