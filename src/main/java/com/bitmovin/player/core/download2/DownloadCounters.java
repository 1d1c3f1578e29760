package com.bitmovin.player.core.download2;

import com.bitmovin.player.core.q1.c;
import com.bitmovin.player.core.q1.d_2;
import com.bitmovin.player.core.q1.f_2;

import java.io.File;
import java.io.IOException;

/**
 * Holds the persisted download id counter, the summed progress weight of the completed downloads
 * (DownloadProgressTracker counts each as 100 %) and the download state, each backed by its own file.
 */
public final class DownloadCounters {
    public final d_2 stateStore;
    public c state;
    public final f_2 idStore;
    public final f_2 completedWeightStore;

    public int lastId;
    public int completedWeight;

    public DownloadCounters(File idFile, File completedWeightFile, File stateFile) {
        this.stateStore = new d_2(stateFile);
        this.idStore = new f_2(idFile);
        this.completedWeightStore = new f_2(completedWeightFile);
        // Initial values come from the files, so counters continue across restarts.
        this.state = this.stateStore.b();
        this.lastId = this.idStore.b();
        this.completedWeight = this.completedWeightStore.b();
    }

    public final void addCompletedWeight(int weight) {
        // Each call locks this instance, so concurrent calls share one monitor.
        synchronized (this) {
            this.completedWeight += weight;
            try {
                // A failed write is only printed; the in-memory total stays ahead of the file.
                this.completedWeightStore.a(this.completedWeight);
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
