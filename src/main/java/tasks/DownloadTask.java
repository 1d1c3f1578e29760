/*
 * A Runnable that performs one of two steps of an offline download, chosen by kind.
 */
package tasks;

import com.bitmovin.player.core.offline2.AbstractOfflineDownload;

/**
 * Work of an offline download on its IO thread: kind 1 prepares the download helper (its callback
 * comes back on this thread), kind 0 feeds the stored downloads to the download's listener once
 * the helper is prepared and the manager is initialized.
 */
public final class DownloadTask implements Runnable {
    private final AbstractOfflineDownload download;
    private final int kind;

    public DownloadTask(AbstractOfflineDownload download, int kind) {
        this.download = download;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Only kind 1 prepares the helper; every other kind, not just 0, restores the stored
        // downloads.
        if (kind == 1) {
            download.downloadHelper.prepare(download.prepareCallback);
        } else {
            download.restoreDownloads();
        }
    }
}
