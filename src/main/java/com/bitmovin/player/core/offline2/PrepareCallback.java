/*
 * Handles the DownloadHelper's preparation result for its owner, under the owner's read lock and
 * only while the owner is not released. An error marks the owner as not prepared and failed, then
 * reports a General error with the exception's localized message. Success loads stored track
 * states, replays stored downloads and marks the owner prepared. When the download controller is
 * already initialized, it also posts a task to the owner's IO handler.
 */
package com.bitmovin.player.core.offline2;

import com.bitmovin.media3.exoplayer.offline.DownloadHelper;
import com.bitmovin.player.api.deficiency.OfflineErrorCode;

import java.io.IOException;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import tasks.DownloadTask;

public final class PrepareCallback implements DownloadHelper.Callback {
    public final AbstractOfflineDownload owner;

    public PrepareCallback(AbstractOfflineDownload abstractOfflineDownload) {
        this.owner = abstractOfflineDownload;
    }

    @Override
    public final void onPrepareError(DownloadHelper downloadHelper, IOException iOException) {
        ci.c.r(iOException, "e");
        AbstractOfflineDownload abstractOfflineDownload = this.owner;
        ReentrantReadWriteLock.ReadLock readLock = abstractOfflineDownload.lock.readLock();
        readLock.lock();
        try {
            if (abstractOfflineDownload.released) {
                return;
            }
            abstractOfflineDownload.prepared = false;
            abstractOfflineDownload.prepareFailed = true;
            OfflineErrorCode offlineErrorCode = OfflineErrorCode.General;
            String localizedMessage = iOException.getLocalizedMessage();
            OfflineEventListener offlineEventListener = abstractOfflineDownload.listener;
            if (offlineEventListener != null) {
                offlineEventListener.onError(offlineErrorCode, localizedMessage, iOException);
            }
        } finally {
            readLock.unlock();
        }
    }

    @Override
    public final void onPrepared(DownloadHelper downloadHelper, boolean tracksInfoAvailable) {
        AbstractOfflineDownload abstractOfflineDownload = this.owner;
        ReentrantReadWriteLock.ReadLock readLock = abstractOfflineDownload.lock.readLock();
        readLock.lock();
        try {
            if (abstractOfflineDownload.released) {
                return;
            }
            // Track states are loaded and downloads replayed before prepared is set, so an
            // onInitialized arriving meanwhile posts nothing and the check below posts instead. A
            // read error in loadTrackStates is reported, but preparation still completes.
            abstractOfflineDownload.loadTrackStates();
            abstractOfflineDownload.restoreDownloads();
            abstractOfflineDownload.prepared = true;
            abstractOfflineDownload.prepareFailed = false;
            if (abstractOfflineDownload.downloadController.isInitialized()) {
                abstractOfflineDownload.handler.post(new DownloadTask(abstractOfflineDownload, 0));
            }
        } finally {
            readLock.unlock();
        }
    }
}
