/*
 * Computes a weighted download percentage for the downloads whose ids are in trackedIds and hands
 * it to progressCallback on the main thread. start sets running and calls updateProgress. When
 * called off the private HandlerThread, updateProgress posts the tracker itself, a Runnable, onto
 * that thread. There it computes progress, posts the callback to the main handler and reschedules
 * itself every intervalMs while running stays true. stop clears the flag and drops queued runs,
 * and reset also empties the tracked ids; all of these synchronize on the tracker.
 */
package com.bitmovin.player.core.offline2;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.bitmovin.media3.exoplayer.offline.Download;
import com.bitmovin.media3.exoplayer.offline.DownloadRequest;
import com.bitmovin.player.core.download.PersistentDownloadManager;
import com.bitmovin.player.core.internal.ThreadingUtil;

import ln.EventAction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public class DownloadProgressTracker implements Runnable {

    /**
     * Delay in milliseconds between progress updates while running.
     */
    public final long intervalMs = 1000L;

    public final PersistentDownloadManager manager;
    public final HandlerThread progressThread;
    public final Handler mainHandler;
    public final Handler workerHandler;
    public EventAction progressCallback;
    /**
     * Ids of the downloads counted by getProgress and hasActiveDownloads; copy-on-write, so reads
     * during iteration see a stable snapshot while other threads change it.
     */
    public final CopyOnWriteArrayList<String> trackedIds;
    public boolean running;

    // Method to retrieve the current progress
    public synchronized double getProgress() {
        double result = 0.0;

        // completedWeight seeds both the denominator and the numerator at 100 percent, so
        // completed weight counts as fully done. Example: completedWeight 5 plus one tracked
        // default-weight download at 40% gives (500 + 40*5) / 10 = 70.
        int totalWeight = this.manager.downloadCounters.completedWeight;
        if (totalWeight != 0) {
            result = (double) totalWeight * 100.0;
        }

        Iterable currentDownloads = this.manager.downloads;
        ArrayList trackedDownloads = new ArrayList();
        Iterator downloadIterator = currentDownloads.iterator();

        while (downloadIterator.hasNext()) {
            Object element = downloadIterator.next();
            DownloadRequest request = ((Download) element).request;
            if (trackedIds.contains(request.id)) {
                trackedDownloads.add(element);
            }
        }

        Iterator trackedIterator = trackedDownloads.iterator();

        while (trackedIterator.hasNext()) {
            Download download = (Download) trackedIterator.next();
            totalWeight += DownloadMediaTypeKt.getDownloadWeight(download);
            float percentDownloaded = download.progress.percentDownloaded;
            // Negative percentages are counted as 0 so they cannot pull the weighted sum below
            // zero.
            if (percentDownloaded < 0.0F) {
                percentDownloaded = 0.0F;
            }
            result += (double) (percentDownloaded * DownloadMediaTypeKt.getDownloadWeight(download));
        }

        // With no completed weight and no tracked downloads, 0 is returned instead of dividing by
        // zero.
        if (totalWeight != 0) {
            result /= (double) totalWeight;
        } else {
            result = 0.0;
        }

        return result;
    }

    public synchronized void reset() {
        // Stops rescheduling before the ids are cleared, so no queued run reports on the emptied
        // set.
        stop();
        trackedIds.clear();
    }

    public synchronized boolean hasActiveDownloads() {
        Iterable currentDownloads = manager.downloads;
        ArrayList trackedDownloads = new ArrayList();
        Iterator downloadIterator = currentDownloads.iterator();

        // The nested loops first collect the tracked downloads, then return true at the first one
        // in state 2 or 5, Media3's STATE_DOWNLOADING and STATE_REMOVING; with no such download
        // the result is false.
        while (true) {
            DownloadRequest request;
            Object element;
            do {
                if (!downloadIterator.hasNext()) {
                    Iterator trackedIterator = ((Iterable) trackedDownloads).iterator();

                    while (true) {
                        boolean active;
                        do {
                            if (!trackedIterator.hasNext()) {
                                return false;
                            }

                            Download download = (Download) trackedIterator.next();
                            int state = download.state;
                            boolean downloading;
                            if (state != 2 && state != 5) {
                                downloading = false;
                            } else {
                                downloading = true;
                            }

                            active = downloading;
                        } while (!active);

                        return true;
                    }
                }

                element = downloadIterator.next();
                request = ((Download) element).request;
            } while (!trackedIds.contains(request.id));

            trackedDownloads.add(element);
        }
    }

    public synchronized void start() {
        // running is set first so the first updateProgress run reschedules itself.
        running = true;
        updateProgress();
    }

    public synchronized void stop() {
        running = false;
        // Removes queued runs; since both methods are synchronized, a run that starts afterwards
        // sees running false and does not reschedule.
        workerHandler.removeCallbacks(this);
    }

    // Function that handles updating and dispatching the progress
    public synchronized void updateProgress() {
        Looper currentLooper = Looper.myLooper();
        // The computation only happens on the progress thread; calls from any other thread just
        // post this runnable there.
        if (!Objects.equals(currentLooper, progressThread.getLooper())) {
            workerHandler.post(this);
        } else {
            double progress = getProgress();
            // Captured as a float so the main-thread callback gets the value from this
            // computation, not a later one.
            float progressFloat = (float) progress;
            ThreadingUtil.runOnHandler(mainHandler, () -> {
                EventAction callback = progressCallback;
                if (callback != null) {
                    callback.invoke(progressFloat);
                }
            });
            if (running) {
                // Removing first keeps a single queued run even when updateProgress was also
                // posted from another thread.
                workerHandler.removeCallbacks(this);
                workerHandler.postDelayed(this, intervalMs);
            }
        }
    }

    @Override
    public void run() {
        updateProgress();
    }


    public DownloadProgressTracker(PersistentDownloadManager manager) {
        this.manager = manager;
        // The thread is started here so that getLooper can return the looper that backs
        // workerHandler.
        HandlerThread thread = new HandlerThread("ProgressHandlerThread");
        thread.start();
        progressThread = thread;
        Looper mainLooper = Looper.getMainLooper();
        mainHandler = new Handler(mainLooper);
        Looper threadLooper = progressThread.getLooper();
        workerHandler = new Handler(threadLooper);
        trackedIds = new CopyOnWriteArrayList<>();
    }


}
