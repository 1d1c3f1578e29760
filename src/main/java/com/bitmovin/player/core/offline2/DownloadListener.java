/*
 * Relays download manager events to its AbstractOfflineDownload under the owner's read lock and
 * ignores them once the owner is released. A change to a failed download becomes an error for the
 * owner's listener: InsufficientStorage for failure reason 1001, otherwise DownloadFailed with the
 * exception's message. Other changes and all removals go to the owner's methods. When the manager
 * finishes initializing and the owner is already prepared, a task is posted to the owner's IO
 * handler.
 */
package com.bitmovin.player.core.offline2;

import com.bitmovin.media3.exoplayer.offline.Download;
import com.bitmovin.media3.exoplayer.offline.DownloadManager;
import com.bitmovin.player.api.deficiency.OfflineErrorCode;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import tasks.DownloadTask;

public final class DownloadListener implements DownloadManager.Listener {
    public final AbstractOfflineDownload owner;

    public DownloadListener(AbstractOfflineDownload abstractOfflineDownload) {
        this.owner = abstractOfflineDownload;
    }

    @Override
    public final void onDownloadChanged(DownloadManager downloadManager, Download download, Exception exc) {
        ci.c.r(downloadManager, "downloadManager");
        ci.c.r(download, "download");
        AbstractOfflineDownload abstractOfflineDownload = this.owner;
        // State 4 is media3's failed state; such a change only reports an error and returns, so
        // owner.onDownloadChanged, its IO task and its progress update are skipped.
        if (download.state == 4) {
            ReentrantReadWriteLock.ReadLock readLock = abstractOfflineDownload.lock.readLock();
            readLock.lock();
            try {
                if (abstractOfflineDownload.released) {
                    return;
                }
                String str = null;
                // 1001 marks a download that failed for lack of storage
                if (download.failureReason == 1001) {
                    OfflineErrorCode offlineErrorCode = OfflineErrorCode.InsufficientStorage;
                    OfflineEventListener offlineEventListener = abstractOfflineDownload.listener;
                    if (offlineEventListener != null) {
                        offlineEventListener.onError(offlineErrorCode, null, null);
                    }
                } else {
                    OfflineErrorCode offlineErrorCode = OfflineErrorCode.DownloadFailed;
                    // exc is null for downloads replayed by restoreDownloads, and the error then
                    // has neither a message nor a cause.
                    if (exc != null) {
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
    public final void onDownloadRemoved(DownloadManager downloadManager, Download download) {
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
    public final void onIdle(DownloadManager downloadManager) {
    }

    public final void c() {
    }

    public final void h() {
    }

    @Override
    public final void onDownloadsPausedChanged(DownloadManager downloadManager, boolean z) {
    }

    @Override
    public final void onInitialized(DownloadManager downloadManager) {
        AbstractOfflineDownload abstractOfflineDownload = this.owner;
        ReentrantReadWriteLock.ReadLock readLock = abstractOfflineDownload.lock.readLock();
        readLock.lock();
        try {
            // PrepareCallback.onPrepared posts the same task when the manager is already
            // initialized, so the task is posted after both preparation and manager
            // initialization, whichever finishes second.
            if (abstractOfflineDownload.released || !abstractOfflineDownload.prepared) {
                return;
            }
            abstractOfflineDownload.handler.post(new DownloadTask(abstractOfflineDownload, 0));
        } finally {
            readLock.unlock();
        }
    }
}
