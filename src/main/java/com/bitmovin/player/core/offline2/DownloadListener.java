package com.bitmovin.player.core.offline2;

import com.bitmovin.media3.exoplayer.offline.Download;
import com.bitmovin.media3.exoplayer.offline.DownloadManager;
import com.bitmovin.player.api.deficiency.OfflineErrorCode;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import tasks.DownloadTask;

/**
 * Forwards download manager events to the owner under its read lock, ignoring them after release.
 */
public final class DownloadListener implements DownloadManager.Listener {
    public final AbstractOfflineDownload owner;

    public DownloadListener(AbstractOfflineDownload abstractOfflineDownload) {
        this.owner = abstractOfflineDownload;
    }

    @Override
    public final void e(DownloadManager downloadManager, Download download, Exception exc) {
        ci.c.r(downloadManager, "downloadManager");
        ci.c.r(download, "download");
        AbstractOfflineDownload abstractOfflineDownload = this.owner;
        // State 4 is reported as an error and never reaches onDownloadChanged.
        if (download.b == 4) {
            ReentrantReadWriteLock.ReadLock readLock = abstractOfflineDownload.lock.readLock();
            readLock.lock();
            try {
                if (abstractOfflineDownload.released) {
                    return;
                }
                String str = null;
                // 1001 marks a download that failed for lack of storage
                if (download.g == 1001) {
                    OfflineErrorCode offlineErrorCode = OfflineErrorCode.InsufficientStorage;
                    OfflineEventListener offlineEventListener = abstractOfflineDownload.listener;
                    if (offlineEventListener != null) {
                        offlineEventListener.onError(offlineErrorCode, null, null);
                    }
                } else {
                    OfflineErrorCode offlineErrorCode = OfflineErrorCode.DownloadFailed;
                    if (exc != null) {
                        // The message stays null when no exception is given.
                        str = exc.getMessage();
                    }
                    OfflineEventListener offlineEventListener2 = abstractOfflineDownload.listener;
                    if (offlineEventListener2 != null) {
                        offlineEventListener2.onError(offlineErrorCode, str, exc);
                    }
                }
                return;
            } finally {
                readLock.unlock();
            }
        }
        ReentrantReadWriteLock.ReadLock readLock2 = abstractOfflineDownload.lock.readLock();
        readLock2.lock();
        try {
            if (abstractOfflineDownload.released) {
                return;
            }
            abstractOfflineDownload.onDownloadChanged(download);
        } finally {
            readLock2.unlock();
        }
    }

    @Override
    public final void g(DownloadManager downloadManager, Download download) {
        ci.c.r(download, "download");
        AbstractOfflineDownload abstractOfflineDownload = this.owner;
        ReentrantReadWriteLock.ReadLock readLock = abstractOfflineDownload.lock.readLock();
        readLock.lock();
        try {
            if (abstractOfflineDownload.released) {
                return;
            }
            abstractOfflineDownload.onDownloadRemoved(download);
        } finally {
            readLock.unlock();
        }
    }

    @Override
    public final void i(DownloadManager downloadManager) {
    }

    @Override
    public final void c() {
    }

    @Override
    public final void h() {
    }

    @Override
    public final void b(DownloadManager downloadManager, boolean z) {
    }

    @Override
    public final void a(DownloadManager downloadManager) {
        AbstractOfflineDownload abstractOfflineDownload = this.owner;
        ReentrantReadWriteLock.ReadLock readLock = abstractOfflineDownload.lock.readLock();
        readLock.lock();
        try {
            if (abstractOfflineDownload.released || !abstractOfflineDownload.prepared) {
                return;
            }
            abstractOfflineDownload.handler.post(new DownloadTask(abstractOfflineDownload, 0));
        } finally {
            readLock.unlock();
        }
    }
}
