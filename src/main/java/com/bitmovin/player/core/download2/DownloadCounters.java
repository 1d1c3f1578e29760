package com.bitmovin.player.core.download2;

import com.bitmovin.player.core.download3.DownloadCountFile;
import com.bitmovin.player.core.download3.DownloadState;
import com.bitmovin.player.core.download3.DownloadStateFile;

import java.io.File;
import java.io.IOException;

/**
 * Holds the persisted download id counter, total byte count and download state, each backed by its
 * own file.
 */
public final class DownloadCounters {
    public final DownloadStateFile stateStore;
    public DownloadState state;
    public final DownloadCountFile idStore;
    public final DownloadCountFile totalSizeStore;

    public int lastId;
    public int totalSize;

    public DownloadCounters(File idFile, File totalSizeFile, File stateFile) {
        this.stateStore = new DownloadStateFile(stateFile);
        this.idStore = new DownloadCountFile(idFile);
        this.totalSizeStore = new DownloadCountFile(totalSizeFile);
        // Initial values come from the files, so counters continue across restarts.
        this.state = this.stateStore.readState();
        this.lastId = this.idStore.readCount();
        this.totalSize = this.totalSizeStore.readCount();
    }

    public final void addBytes(int bytes) {
        // Each call boxes the current value, so concurrent calls do not reliably share one
        // monitor.
        synchronized (Integer.valueOf(this.totalSize)) {
            this.totalSize += bytes;
            try {
                // A failed write is only printed; the in-memory total stays ahead of the file.
                this.totalSizeStore.writeCount(this.totalSize);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public final void nextId() {
        synchronized (Integer.valueOf(this.lastId)) {
            // The id is incremented before being persisted, so the first id after a fresh file is
            // one past the stored count.
            this.lastId++;
            try {
                this.idStore.writeCount(this.lastId);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
