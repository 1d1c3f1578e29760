/*
 * Forms the base for downloading one piece of offline content. It sets up a cache-backed data
 * source stack and a DownloadHelper for the content's URL, attaches listeners to a manager from
 * OfflineDownloadRegistry and tracks download progress. The constructor wires all of this, starts
 * its own IO HandlerThread, posts a first task to it and finally calls the subclass's initialize.
 * Manager and helper callbacks reach this object through DownloadListener, OfflineStateListener
 * and PrepareCallback. DownloadListener and PrepareCallback hold the read lock and return once
 * released is set, while release takes the write lock to detach listeners, stop progress tracking
 * and quit the IO thread.
 */
package com.bitmovin.player.core.offline2;

import an.s_2;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;

import com.bitmovin.media3.common.StreamKey;
import com.bitmovin.media3.datasource.cache.CacheDataSource;
import com.bitmovin.media3.datasource.cache.CacheKeyFactory;
import com.bitmovin.media3.exoplayer.offline.DownloadCursor;
import com.bitmovin.media3.exoplayer.offline.Download;
import com.bitmovin.media3.exoplayer.offline.DownloadHelper;
import com.bitmovin.media3.exoplayer.offline.DownloadManager;
import com.bitmovin.media3.exoplayer.offline.DownloadRequest;
import com.bitmovin.player.api.deficiency.OfflineErrorCode;
import com.bitmovin.player.api.media.Track;
import com.bitmovin.player.api.media.thumbnail.ThumbnailTrack;
import com.bitmovin.player.api.offline.ResourceIdentifierCallback;
import com.bitmovin.player.api.offline.options.OfflineContentOptions;
import com.bitmovin.player.api.offline.options.OfflineOptionEntry;
import com.bitmovin.player.api.offline.options.OfflineOptionEntryAction;
import com.bitmovin.player.api.offline.options.OfflineOptionEntryState;
import com.bitmovin.player.core.download.PersistentDownloadManager;
import com.bitmovin.player.core.q1.e_2.a_2;
import com.bitmovin.player.core.q1.h_2;
import com.bitmovin.player.core.q1.i_2;
import com.bitmovin.player.core.callbacks.WarningCallback;
import com.bitmovin.player.core.network.BitmovinHttpDataSourceFactory;
import com.bitmovin.player.core.network.ContextDataSourceFactory;
import com.bitmovin.player.core.offline.OfflineContentSerializer;
import com.bitmovin.player.core.offline.OfflineFilesKt;
import com.bitmovin.player.core.offline.OfflineSources;
import com.bitmovin.player.core.offline3.DownloadRequestMapper;
import com.bitmovin.player.core.util.UriKt;
import com.bitmovin.player.offline.OfflineContent;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import offline.OfflineDownloadTask;
import tasks.DownloadTask;

public abstract class AbstractOfflineDownload implements OfflineOptionsProvider {
    public final Uri sourceUri;
    public final DownloadHelper downloadHelper;
    public final PersistentDownloadManager downloadController;
    public final DownloadListener downloadListener;
    public final String downloadType;
    public final i_2 fileStore;
    public final Handler handler;
    public final DownloadRequestMapper requestMapper;
    public final HandlerThread ioThread;
    /**
     * Not assigned here; every event path checks it for null before use, and release clears it so
     * that no events follow.
     */
    public OfflineEventListener listener;
    /**
     * The read lock is held by the callback classes while they touch this object and the write
     * lock only by release, so release waits for running callbacks and later callbacks see
     * released already set.
     */
    public final ReentrantReadWriteLock lock;
    public final OfflineContent offlineContent;
    public final OfflineStateListener offlineStateListener;
    public final PrepareCallback prepareCallback;
    /**
     * Set by PrepareCallback; DownloadListener.onInitialized posts its task only when this is
     * true.
     */
    public boolean prepared;
    public boolean prepareFailed;
    public boolean released;
    public OfflineOptionEntryState thumbnailState;
    /**
     * Toggled only by OfflineStateListener, so repeated pause or resume notifications reach the
     * listener once per change.
     */
    public boolean suspended;
    public final DownloadProgressTracker trackStateManager;

    public abstract void applyTrackStates(h_2[] trackStates);

    public abstract DownloadHelper createDownloadHelper(Context context, CacheDataSource.Factory cacheDataSourceFactory);

    public abstract void initialize();

    public AbstractOfflineDownload(OfflineContent offlineContent, String userAgent, Context context, String downloadType, WarningCallback manifestCallback) {
        ci.c.r(context, "context");
        ci.c.r(downloadType, "downloadType");
        this.offlineContent = offlineContent;
        this.downloadType = downloadType;
        ContextDataSourceFactory contextDataSourceFactory = new ContextDataSourceFactory(context, null, new BitmovinHttpDataSourceFactory(userAgent, manifestCallback));
        CacheDataSource.Factory factory = new CacheDataSource.Factory();
        // Cache data for this content goes to the cache that SimpleCacheRegistry returns for its
        // data file, and reads that miss the cache go upstream to the context data source factory.
        factory.setCache(SimpleCacheRegistry.INSTANCE.getCache(OfflineFilesKt.dataFile(offlineContent)));
        factory.setUpstreamDataSourceFactory(contextDataSourceFactory);
        ResourceIdentifierCallback resourceIdentifierCallback = offlineContent.resourceIdentifierCallback;
        // With a ResourceIdentifierCallback set, every cache key is the default key for the
        // request passed through that callback; without one, the factory keeps its default key.
        if (resourceIdentifierCallback != null) {
            factory.setCacheKeyFactory(dataSpec -> resourceIdentifierCallback.createResourceIdentifier(CacheKeyFactory.DEFAULT.buildCacheKey(dataSpec)));
        }
        Uri uri = UriKt.toUri(offlineContent.sourceConfig.url);
        ci.c.q(uri, "toUri(...)");
        this.sourceUri = uri;
        // This abstract call runs inside the base constructor, before the subclass's own field
        // initializers; an implementation can rely only on its arguments and on the fields
        // assigned above this line.
        this.downloadHelper = createDownloadHelper(context, factory);
        i_2 trackStateFile = new i_2(OfflineFilesKt.namedDataFile(offlineContent));
        this.fileStore = trackStateFile;
        this.lock = new ReentrantReadWriteLock();
        this.thumbnailState = OfflineOptionEntryState.NotDownloaded;
        PersistentDownloadManager orCreateManager = OfflineDownloadRegistry.getOrCreateManager(context, manifestCallback, offlineContent, userAgent);
        this.downloadController = orCreateManager;
        this.trackStateManager = new DownloadProgressTracker(orCreateManager);
        this.ioThread = new HandlerThread("trackStateIOHandler");
        this.offlineStateListener = new OfflineStateListener(this);
        this.downloadListener = new DownloadListener(this);
        this.prepareCallback = new PrepareCallback(this);
        // getLooper returns null for a thread that has not been started, so the thread must start
        // before the handler is built from it.
        this.ioThread.start();
        Handler handler = new Handler(this.ioThread.getLooper());
        this.handler = handler;
        // Keeps the track-state file (read by loadTrackStates) up to date on the IO thread.
        this.requestMapper = new DownloadRequestMapper(handler);
        // Registration happens inside the constructor, so manager callbacks can arrive before
        // initialize has returned.
        orCreateManager.stateCallbacks.add(this.offlineStateListener);
        orCreateManager.listeners.add(this.downloadListener);
        // Progress arrives as a Float and is dropped while no listener is set; the lambda returns
        // null because the tracker's callback type has a result.
        this.trackStateManager.progressCallback = progress -> {
            OfflineEventListener offlineEventListener = this.listener;
            if (offlineEventListener != null) {
                offlineEventListener.onProgress((Float) progress);
            }
            return null;
        };
        // Queued on the IO thread before initialize runs, so it may execute while initialize is
        // still in progress.
        handler.post(new DownloadTask(this, 1));
        initialize();
    }

    /**
     * Reads the stored track states using the OfflineSources handlers and passes them to the
     * subclass. A read failure becomes a FileAccessDenied error carrying the absolute path of the
     * store's file, and applyTrackStates is then skipped.
     */
    public final void loadTrackStates() {
        h_2[] read;
        try {
            // lets the undeclared IOException of the callee be caught
            if (false) {
                throw (IOException) null;
            }
            a_2[] handlers = OfflineSources.HANDLERS;
            // A copy of the handler array is passed, so the callee cannot change
            // OfflineSources.HANDLERS through it.
            read = this.fileStore.b(Arrays.copyOf(handlers, handlers.length));
        } catch (IOException unused) {
            OfflineErrorCode offlineErrorCode = OfflineErrorCode.FileAccessDenied;
            i_2 trackStateFile = this.fileStore;
            File file = new File(trackStateFile.b.getAbsolutePath());
            String absolutePath = file.getAbsolutePath();
            OfflineEventListener offlineEventListener = this.listener;
            if (offlineEventListener != null) {
                offlineEventListener.onError(offlineErrorCode, absolutePath, null);
            }
            return;
        }
        applyTrackStates(read);
    }

    // Feeds every stored download through the download listener, then closes the cursor.
    public final void restoreDownloads() {
        DownloadManager downloadManager = this.downloadController;
        DownloadCursor cursor;
        try {
            // lets the undeclared IOException of the callee be caught
            if (false) {
                throw (IOException) null;
            }
            // An IOException while opening the cursor is printed and ends the method without
            // replaying anything.
            cursor = downloadManager.downloadIndex.getDownloads();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        try {
            if (false) {
                throw (IOException) null;
            }
            try {
                // moveToFirst is false for an empty index, so no download is replayed and the
                // cursor is just closed.
                if (cursor.moveToFirst()) {
                    do {
                        // Each stored download is replayed as a change with no exception; the
                        // listener takes the read lock again, which the reentrant lock allows
                        // while onPrepared already holds it.
                        this.downloadListener.onDownloadChanged(downloadManager, cursor.getDownload(), null);
                    } while (cursor.moveToNext());
                }
            } catch (Throwable t) {
                cursor.close();
                throw t;
            }
            cursor.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the key as the content path followed by the period, group and stream indexes joined
     * with colons; for content path P and StreamKey(0, 1, 2) the result is P0:1:2.
     */
    public final String getCacheKey(StreamKey streamKey) {
        ci.c.r(streamKey, "streamKey");
        return OfflineFilesKt.contentPath(this.offlineContent) + (streamKey.periodIndex + ":" + streamKey.groupIndex + ":" + streamKey.streamIndex);
    }

    public void onDownloadChanged(Download download) {
        ci.c.r(download, "download");
        // Every change is first queued to the IO thread together with the request mapper; the
        // progress bookkeeping below runs on the calling thread.
        this.handler.post(new OfflineDownloadTask(this.offlineContent, this.requestMapper, download, 0));
        int i = download.state;
        // States 0, 2 and 5 (queued, downloading and removing in media3) add the request id to the
        // tracked set, and the contains check keeps each id in it only once.
        if (i == 0 || i == 2 || i == 5) {
            DownloadProgressTracker trackStateManager = this.trackStateManager;
            String id = download.request.id;
            synchronized (trackStateManager) {
                if (!trackStateManager.trackedIds.contains(id)) {
                    trackStateManager.trackedIds.add(id);
                }
            }
        }
        // With active downloads the tracker is started; otherwise it is stopped and updateProgress
        // is called once more.
        if (this.trackStateManager.hasActiveDownloads()) {
            this.trackStateManager.start();
        } else {
            this.trackStateManager.stop();
            this.trackStateManager.updateProgress();
        }
    }

    public void onDownloadRemoved(Download download) {
        ci.c.r(download, "download");
        this.handler.post(new OfflineDownloadTask(this.offlineContent, this.requestMapper, download, 1));
        DownloadProgressTracker trackStateManager = this.trackStateManager;
        String id = download.request.id;
        // The id is removed under the tracker's monitor, the same monitor that onDownloadChanged
        // uses when adding ids.
        synchronized (trackStateManager) {
            if (trackStateManager.trackedIds.contains(id)) {
                trackStateManager.trackedIds.remove(id);
            }
        }
        // Unlike onDownloadChanged, this path does not call updateProgress when tracking stops.
        if (this.trackStateManager.hasActiveDownloads()) {
            return;
        }
        this.trackStateManager.stop();
    }

    @Override
    public List getRequiredStreamKeys(OfflineContentOptions offlineOptions) {
        ThumbnailTrack thumbnailTrack = this.offlineContent.sourceConfig.thumbnailTrack;
        OfflineOptionEntry offlineOptionEntry = offlineOptions.getThumbnailOption();
        if (offlineOptionEntry == null || thumbnailTrack == null) {
            return s_2.f;
        }
        OfflineOptionEntryAction offlineOptionEntryAction = offlineOptionEntry.getAction();
        if (offlineOptionEntryAction == null) {
            return s_2.f;
        }
        if (offlineOptionEntryAction != OfflineOptionEntryAction.Delete) {
            return s_2.f;
        }
        return ci.c.I("thumb");
    }

    @Override
    public List getSelectedStreamKeys(OfflineContentOptions offlineOptions) {
        OfflineContent offlineContent = this.offlineContent;
        Track track = offlineContent.sourceConfig.thumbnailTrack;
        OfflineOptionEntry offlineOptionEntry = offlineOptions.getThumbnailOption();
        if (offlineOptionEntry == null || track == null) {
            return s_2.f;
        }
        byte[] bytes = OfflineContentSerializer.serializeContent(offlineContent);
        OfflineOptionEntryAction offlineOptionEntryAction = offlineOptionEntry.getAction();
        if (offlineOptionEntryAction == null) {
            return s_2.f;
        }
        if (offlineOptionEntryAction != OfflineOptionEntryAction.Download) {
            return s_2.f;
        }
        DownloadRequest.Builder builder = new DownloadRequest.Builder(OfflineFilesKt.contentPath(offlineContent).concat("thumb"), Uri.parse(track.url));
        builder.setMimeType("text/vtt");
        builder.setData(bytes);
        return ci.c.I(builder.build());
    }

    @Override
    public void release() {
        ReentrantReadWriteLock.ReadLock readLock = this.lock.readLock();
        ReentrantReadWriteLock reentrantReadWriteLock = this.lock;
        // A thread holding read locks must drop them first, because ReentrantReadWriteLock cannot
        // upgrade a read lock and lock would wait forever. Read holds are counted only when no
        // write lock is held. Example: a callback holding the read lock twice that calls release
        // unlocks twice, takes the write lock and reacquires both reads before unlocking.
        int readHoldCount = reentrantReadWriteLock.getWriteHoldCount() == 0 ? reentrantReadWriteLock.getReadHoldCount() : 0;
        for (int i = 0; i < readHoldCount; i++) {
            readLock.unlock();
        }
        ReentrantReadWriteLock.WriteLock writeLock = this.lock.writeLock();
        writeLock.lock();
        try {
            // Every call after the first returns here, so release runs its cleanup once.
            if (this.released) {
                return;
            }
            // Set under the write lock, so every callback that takes the read lock afterwards sees
            // it and returns early.
            this.released = true;
            this.listener = null;
            this.downloadController.listeners.remove(this.downloadListener);
            this.downloadController.stateCallbacks.remove(this.offlineStateListener);
            DownloadProgressTracker trackStateManager = this.trackStateManager;
            trackStateManager.progressCallback = null;
            trackStateManager.reset();
            synchronized (trackStateManager) {
                trackStateManager.progressThread.quit();
            }
            // Pending IO-thread tasks are removed before the thread quits, so queued tasks that
            // have not started are discarded.
            this.handler.removeCallbacksAndMessages(null);
            this.ioThread.quit();
        } finally {
            // Read holds are restored before the write lock is released, a downgrade the lock
            // allows, so the calling callback's finally can still unlock them.
            for (int i2 = 0; i2 < readHoldCount; i2++) {
                readLock.lock();
            }
            writeLock.unlock();
        }
    }
}
