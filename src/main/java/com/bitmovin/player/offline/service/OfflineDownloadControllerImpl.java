/*
 * Implements the download controller contract by forwarding each call to the wrapped download and
 * its download controller. The only addition is a connectivity check before starting. Size and the
 * offline source config are derived from the content's files. cancel and deleteAll both remove
 * every download, and resume and the end of start both resume the manager.
 */
package com.bitmovin.player.offline.service;

import com.bitmovin.media3.exoplayer.offline.DownloadRequest;
import com.bitmovin.player.api.deficiency.exception.NoConnectionException;
import com.bitmovin.player.api.offline.OfflineSourceConfig;
import com.bitmovin.player.api.offline.options.OfflineContentOptions;
import com.bitmovin.player.core.offline.OfflineFilesKt;
import com.bitmovin.player.core.offline2.AbstractOfflineDownload;
import com.bitmovin.player.core.offline3.FileSizeKt;
import com.bitmovin.player.core.offline3.NetworkConnectivityChecker;
import com.bitmovin.player.core.offline3.OfflineDownloadController;
import com.bitmovin.player.offline.OfflineContent;

import java.io.File;

/**
 * The download operations of one content, handed on to its download handler's download manager.
 */
public final class OfflineDownloadControllerImpl implements OfflineDownloadController {
    /**
     * The wrapped download supplies the content, the stream selection and the controller that
     * every operation goes through.
     */
    public final AbstractOfflineDownload download;
    /**
     * Consulted only by start.
     */
    public final NetworkConnectivityChecker connectivityChecker;

    public OfflineDownloadControllerImpl(AbstractOfflineDownload download, NetworkConnectivityChecker connectivityChecker) {
        this.download = download;
        this.connectivityChecker = connectivityChecker;
    }

    @Override
    public void cancel() {
        download.downloadController.removeAllDownloads();
    }

    /** The bytes that the content keeps on disk under its folder, downloaded media included. */
    @Override
    public long getSize() {
        // Computed anew on every call from the folder that contentPath gives for this content, so
        // nothing is cached between calls.
        return FileSizeKt.calculateSize(new File(OfflineFilesKt.contentPath(download.offlineContent)));
    }

    /** The downloaded content, restricted to play from disk. */
    @Override
    public OfflineSourceConfig getSourceConfig() {
        OfflineContent content = download.offlineContent;
        // Reuses the source's url and type so that the offline config describes the same stream.
        // The data file paths come from the content, and the callback is handed on unchanged.
        return new OfflineSourceConfig(content.sourceConfig.url, content.sourceConfig.type, null,
                OfflineFilesKt.dataFile(content), OfflineFilesKt.namedDataFile(content), true,
                content.resourceIdentifierCallback);
    }

    /** Hands the chosen entries' download requests to the manager and lets it run; none without a network. */
    @Override
    public void start(OfflineContentOptions options) throws NoConnectionException {
        // The check runs before anything is queued. With no connection nothing is added and
        // NoConnectionException reaches the caller.
        if (!connectivityChecker.isConnected()) {
            throw new NoConnectionException();
        }
        // Each selected entry is cast to DownloadRequest. An entry of another type throws
        // ClassCastException after the earlier entries have already been added.
        for (Object request : download.getSelectedStreamKeys(options)) {
            download.downloadController.addDownload((DownloadRequest) request);
        }
        // Resumes only after every request is added, so the manager starts with the full
        // selection. An empty selection still resumes whatever was queued before.
        download.downloadController.resumeDownloads();
    }

    @Override
    public void deleteAll() {
        // Makes the same call as cancel, removing every download of this manager.
        download.downloadController.removeAllDownloads();
    }

    @Override
    public void pause() {
        download.downloadController.pauseDownloads();
    }

    @Override
    public void release() {
        // Releases the whole wrapped download, not only its controller.
        download.release();
    }

    @Override
    public void resume() {
        download.downloadController.resumeDownloads();
    }
}
