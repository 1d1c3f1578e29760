package com.bitmovin.player.core.download2;

import com.bitmovin.player.core.q1.c;
import com.bitmovin.player.core.q1.d_2;
import com.bitmovin.player.core.q1.f_2;

import java.io.File;
import java.io.IOException;

/**
 * Holds the persisted download id counter, total byte count and download state, each backed by its
 * own file.
 */
public final class DownloadCounters {
    public final d_2 stateStore;
    public c state;
    public final f_2 idStore;
    public final f_2 totalSizeStore;

    public int lastId;
    public int totalSize;

    public DownloadCounters(File idFile, File totalSizeFile, File stateFile) {
        this.stateStore = new d_2(stateFile);
        this.idStore = new f_2(idFile);
        this.totalSizeStore = new f_2(totalSizeFile);
        // Initial values come from the files, so counters continue across restarts.
        this.state = this.stateStore.b();
        this.lastId = this.idStore.b();
        this.totalSize = this.totalSizeStore.b();
    }

    public final void addBytes(int bytes) {
        // Each call locks this instance, so concurrent calls share one monitor.
        synchronized (this) {
            this.totalSize += bytes;
            try {
                // A failed write is only printed; the in-memory total stays ahead of the file.
                this.totalSizeStore.a(this.totalSize);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public final void nextId() {
        synchronized (this) {
            // The id is incremented before being persisted, so the first id after a fresh file is
            // one past the stored count.
            this.lastId++;
            try {
                this.idStore.a(this.lastId);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
