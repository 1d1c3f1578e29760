/*
 * Media3 download manager that stores its paused or resumed state and its download counters across
 * runs, and builds its internal handler and requirements watcher from two static providers. Pause
 * and resume happen in two steps: pauseDownloads or resumeDownloads records a pending taskState
 * and flips the base paused flag. The manager listens to itself and finishes the step in onIdle
 * for a pause or in onDownloadChanged for a resume, storing the new state and notifying each state
 * callback. bitmovinLicenseProvider and bitmovinRequirementsProvider must be set before
 * construction, because the constructor reaches f, j and getRequirements, which throw when theirs
 * is unset.
 */
package com.bitmovin.player.core.download;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.bitmovin.media3.exoplayer.offline.Download;
import com.bitmovin.media3.exoplayer.offline.DownloadManager;
import com.bitmovin.media3.exoplayer.scheduler.Requirements;
import com.bitmovin.media3.exoplayer.scheduler.RequirementsWatcher;
import com.bitmovin.player.core.q1.c;
import com.bitmovin.player.core.q1.d_2;
import com.bitmovin.player.core.q1.f_2;
import com.bitmovin.player.core.download2.ConditionChecker;
import com.bitmovin.player.core.download2.DownloadCounters;
import com.bitmovin.player.core.download2.RequirementsController;
import com.bitmovin.player.core.offline2.DownloadMediaTypeKt;

import downloadtask.DownloadInternalHandler;
import downloadtask.TaskState;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public class PersistentDownloadManager extends DownloadManager implements DownloadManager.Listener {
    public static ConditionChecker bitmovinLicenseProvider;
    public static RequirementsController bitmovinRequirementsProvider;
    public static final Companion Companion = new Companion(0);
    /**
     * Pending transition: None when nothing is pending, Paused while a pause waits for onIdle, and
     * Resumed while a resume waits for onDownloadChanged. Reads and writes happen under this
     * object's monitor.
     */
    public TaskState taskState = TaskState.None;
    /**
     * Raw set of OfflineStateCallback objects told about finished pause and resume steps; as a
     * set, it notifies a callback added twice only once.
     */
    public final HashSet stateCallbacks = new HashSet<>();
    /**
     * Holds state, lastId and completedWeight with a store for each; the listener callbacks and
     * saveState read and write it.
     */
    public final DownloadCounters downloadCounters;

    public PersistentDownloadManager(Context context, EscapingDownloadIndex escapingDownloadIndex, CachingDownloaderFactory cachingDownloaderFactory, File file, File file2, File file3) {
        super(context, escapingDownloadIndex, cachingDownloaderFactory);
        this.downloadCounters = new DownloadCounters(file, file2, file3);
        // The stored state from an earlier run decides whether the manager starts by pausing or
        // resuming.
        // 1.8.0 makes its internal handler and requirements watcher in its constructor and has no
        // methods to override for them: the ones of f and j take their place here.
        replaceServedParts(escapingDownloadIndex, cachingDownloaderFactory);
        if (this.downloadCounters.state == c.Suspended) {
            pauseDownloads();
        } else {
            resumeDownloads();
        }
        // The manager registers itself as a listener only after the initial pause or resume, and
        // that listener is what later clears the pending taskState.
        listeners.add(this);
    }

    private void replaceServedParts(EscapingDownloadIndex escapingDownloadIndex, CachingDownloaderFactory cachingDownloaderFactory) {
        // Stops the watcher built by the base constructor, swaps in the one from j and starts it.
        // The start result is the set of unmet requirements sent with the initialize message.
        requirementsWatcher.stop();
        requirementsWatcher = j(context, requirementsListener, getRequirements());
        notMetRequirements = requirementsWatcher.start();
        // The replacement internal handler from f is given this newly started thread.
        HandlerThread handlerThread = new HandlerThread("ExoPlayer:DownloadManager");
        handlerThread.start();
        DownloadManager.InternalHandler served = internalHandler;
        internalHandler = f(handlerThread, escapingDownloadIndex, cachingDownloaderFactory, applicationHandler);
        // The base handler is told to release before the new one is initialized, and
        // pendingMessages is raised by one for the initialize message sent next.
        served.obtainMessage(13).sendToTarget(); // MSG_RELEASE
        pendingMessages++;
        internalHandler.obtainMessage(1, notMetRequirements, 0).sendToTarget(); // MSG_INITIALIZE
    }

    @Override // com.bitmovin.media3.exoplayer.offline.DownloadManager.Listener
    public final void onInitialized(DownloadManager manager) {
    }

    @Override // com.bitmovin.media3.exoplayer.offline.DownloadManager.Listener
    public final void onDownloadsPausedChanged(DownloadManager manager, boolean waitingForRequirements) {
    }

    public final void c() {
    }

    @Override // com.bitmovin.media3.exoplayer.offline.DownloadManager.Listener
    public final void onDownloadChanged(DownloadManager downloadManager, Download download, Exception exception) {
        Intrinsics.checkNotNullParameter(download, "download");
        // Finishes a pending resume: the first download change after resumeDownloads clears
        // taskState, stores Resumable and calls onResumed on each callback. A failed store is only
        // logged, so the in-memory state and the callbacks still change.
        synchronized (this) {
            if (this.taskState == TaskState.Resumed) {
                this.taskState = TaskState.None;
                DownloadCounters downloadCounters = this.downloadCounters;
                c state = downloadCounters.state = c.Resumable;
                try {
                    downloadCounters.stateStore.a(state);
                } catch (IOException e) {
                    Log.d("Bitmovin", "Could not store download manager state");
                    e.printStackTrace();
                }
                for (OfflineStateCallback offlineStateCallback : (HashSet<OfflineStateCallback>) this.stateCallbacks) {
                    offlineStateCallback.onResumed();
                }
            }
        }
        // Each finished download bumps the id counter and adds its progress weight.
        if (download.state == Download.STATE_COMPLETED) {
            this.downloadCounters.nextId();
            this.downloadCounters.addCompletedWeight(DownloadMediaTypeKt.getDownloadWeight(download));
        }
    }

    public final DownloadManager.InternalHandler f(HandlerThread handlerThread, EscapingDownloadIndex escapingDownloadIndex, CachingDownloaderFactory cachingDownloaderFactory, Handler handler) {
        // Passes the base manager's current parallel-download limit, retry count and paused flag
        // to the replacement handler, with the license provider as its condition checker.
        int i = this.maxParallelDownloads;
        int i2 = this.minRetryCount;
        boolean paused = this.downloadsPaused;
        Companion.getClass();
        ConditionChecker conditionChecker = bitmovinLicenseProvider;
        if (conditionChecker != null) {
            return new DownloadInternalHandler(handlerThread, escapingDownloadIndex, cachingDownloaderFactory, handler, i, i2, paused, conditionChecker);
        }
        // Throws when bitmovinLicenseProvider has not been assigned; the throw null after it is
        // never reached.
        Intrinsics.throwUninitializedPropertyAccessException("bitmovinLicenseProvider");
        throw null;
    }

    @Override // com.bitmovin.media3.exoplayer.offline.DownloadManager.Listener
    public final void onDownloadRemoved(DownloadManager manager, Download download) {
    }

    public final void h() {
    }

    @Override // com.bitmovin.media3.exoplayer.offline.DownloadManager.Listener
    public final void onIdle(DownloadManager manager) {
        // Finishes a pending pause: when the manager goes idle with taskState Paused, it clears
        // taskState, stores Suspended (which the next constructor reads to start paused) and calls
        // onPaused on each callback.
        synchronized (this) {
            if (this.taskState == TaskState.Paused) {
                this.taskState = TaskState.None;
                DownloadCounters downloadCounters = this.downloadCounters;
                c state = downloadCounters.state = c.Suspended;
                try {
                    downloadCounters.stateStore.a(state);
                } catch (IOException e) {
                    Log.d("Bitmovin", "Could not store download manager state");
                    e.printStackTrace();
                }
                for (OfflineStateCallback offlineStateCallback : (HashSet<OfflineStateCallback>) this.stateCallbacks) {
                    offlineStateCallback.onPaused();
                }
            }
        }
    }

    public final RequirementsWatcher j(Context context, RequirementsWatcher.Listener requirementsListener, Requirements requirements) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(requirementsListener, "requirementsListener");
        Intrinsics.checkNotNullParameter(requirements, "requirements");
        Companion.getClass();
        // The requirements controller supplies the watcher; the requirements argument is checked
        // for null but not passed on.
        RequirementsController requirementsController = bitmovinRequirementsProvider;
        if (requirementsController != null) {
            return requirementsController.createWatcher(context, requirementsListener);
        }
        Intrinsics.throwUninitializedPropertyAccessException("bitmovinRequirementsProvider");
        throw null;
    }

    @Override // com.bitmovin.media3.exoplayer.offline.DownloadManager
    public final Requirements getRequirements() {
        Companion.getClass();
        RequirementsController requirementsController = bitmovinRequirementsProvider;
        if (requirementsController != null) {
            return requirementsController.getRequirements();
        }
        Intrinsics.throwUninitializedPropertyAccessException("bitmovinRequirementsProvider");
        throw null;
    }

    @Override // com.bitmovin.media3.exoplayer.offline.DownloadManager
    public final void pauseDownloads() {
        synchronized (this) {
            TaskState current = this.taskState;
            TaskState next;
            // From None and not yet paused, the state goes to Paused; from None and already
            // paused, or from Paused, nothing changes. From Resumed it goes back to None,
            // cancelling a resume that onDownloadChanged has not finished. For example, resume and
            // then pause before any download change goes None to Resumed to None: downloads end up
            // paused, and no callback fires and nothing is stored.
            switch (current) {
                case None:
                    if (this.downloadsPaused) {
                        return;
                    }
                    next = TaskState.Paused;
                    break;
                case Resumed:
                    // a pending resume is cancelled
                    next = TaskState.None;
                    break;
                case Paused:
                    return;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            this.taskState = next;
            setDownloadsPaused(true);
        }
    }

    @Override // com.bitmovin.media3.exoplayer.offline.DownloadManager
    public final void resumeDownloads() {
        synchronized (this) {
            TaskState current = this.taskState;
            TaskState next;
            // Mirrors pauseDownloads: None while paused goes to Resumed, and None while not
            // paused, or Resumed, changes nothing. Paused goes to None, cancelling a pause that
            // onIdle has not finished, and each change un-pauses the base manager.
            switch (current) {
                case None:
                    if (!this.downloadsPaused) {
                        return;
                    }
                    next = TaskState.Resumed;
                    break;
                case Resumed:
                    return;
                case Paused:
                    // a pending pause is cancelled
                    next = TaskState.None;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            this.taskState = next;
            setDownloadsPaused(false);
        }
    }

    @Override // com.bitmovin.media3.exoplayer.offline.DownloadManager
    public final void setRequirements(Requirements requirements) {
        // Does not call the base implementation: the requirements controller applies the new
        // requirements with the manager's context, and getRequirements reads them back from the
        // same controller.
        Companion.getClass();
        RequirementsController requirementsController = bitmovinRequirementsProvider;
        if (requirementsController != null) {
            Context context = this.context;
            Intrinsics.checkNotNullExpressionValue(context, "context");
            requirementsController.applyRequirements(requirements, context);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("bitmovinRequirementsProvider");
        throw null;
    }

    /**
     * Calls delete on the a of each of the three stores, then reloads state, lastId and
     * completedWeight from each store's b(); this method writes nothing itself.
     */
    public final void saveState() {
        DownloadCounters downloadCounters = this.downloadCounters;
        d_2 stateFile = downloadCounters.stateStore;
        stateFile.a.delete();
        f_2 idFile = downloadCounters.idStore;
        idFile.a.delete();
        f_2 completedWeightFile = downloadCounters.completedWeightStore;
        completedWeightFile.a.delete();
        downloadCounters.state = stateFile.b();
        downloadCounters.lastId = idFile.b();
        downloadCounters.completedWeight = completedWeightFile.b();
    }

    /**
     * Member-less holder; the static providers live on the outer class and are read after a
     * getClass call on this instance.
     */
    public static final class Companion {
        // the int argument only tells this constructor apart from the private one
        public Companion(int marker) {
            this();
        }

        private Companion() {
        }
    }
}
