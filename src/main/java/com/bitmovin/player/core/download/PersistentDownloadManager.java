package com.bitmovin.player.core.download;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.bitmovin.media3.exoplayer.offline.Download;
import com.bitmovin.media3.exoplayer.offline.DownloadManager;
import com.bitmovin.media3.exoplayer.scheduler.Requirements;
import com.bitmovin.media3.exoplayer.scheduler.RequirementsWatcher;
import com.bitmovin.player.core.download3.DownloadCountFile;
import com.bitmovin.player.core.download3.DownloadState;
import com.bitmovin.player.core.download3.DownloadStateFile;
import com.bitmovin.player.core.download2.ConditionChecker;
import com.bitmovin.player.core.download2.DownloadCounters;
import com.bitmovin.player.core.download2.RequirementsController;
import com.bitmovin.player.core.offline2.DownloadMediaTypeKt;

import downloadtask.DownloadInternalHandler;
import downloadtask.TaskState;

import requirements.RequirementsListener;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

/**
 * Download manager that persists its paused or resumable state in files and reports each completed
 * pause or resume to registered callbacks.
 */
public class PersistentDownloadManager extends DownloadManager implements DownloadManager.Listener {
    /**
     * Both providers must be assigned before a manager is built or a requirements call is made, or
     * the access throws an uninitialized-property error.
     */
    public static ConditionChecker bitmovinLicenseProvider;
    public static RequirementsController bitmovinRequirementsProvider;
    public static final Companion Companion = new Companion(0);
    public TaskState taskState = TaskState.None;
    public final HashSet stateCallbacks = new HashSet<>();
    public final DownloadCounters downloadCounters;

    public PersistentDownloadManager(Context context, EscapingDownloadIndex escapingDownloadIndex, CachingDownloaderFactory cachingDownloaderFactory, File file, File file2, File file3) {
        super(context, escapingDownloadIndex, cachingDownloaderFactory);
        this.downloadCounters = new DownloadCounters(file, file2, file3);
        // The stored state from an earlier run decides whether the manager starts by pausing or
        // resuming.
        if (this.downloadCounters.state == DownloadState.Suspended) {
            n();
        } else {
            p();
        }
        t0.add(this);
    }

    @Override // com.bitmovin.media3.exoplayer.offline.DownloadManager.Listener
    public final void a(DownloadManager manager) {
    }

    @Override // com.bitmovin.media3.exoplayer.offline.DownloadManager.Listener
    public final void b(DownloadManager manager, boolean waitingForRequirements) {
    }

    @Override // com.bitmovin.media3.exoplayer.offline.DownloadManager.Listener
    public final void c() {
    }

    @Override // com.bitmovin.media3.exoplayer.offline.DownloadManager.Listener
    public final void e(DownloadManager downloadManager, Download download, Exception exception) {
        Intrinsics.checkNotNullParameter(download, "download");
        // Only a pending resume is finished here: the state goes back to None, Resumable is
        // written to disk, and callbacks are told.
        synchronized (this.taskState) {
            if (this.taskState == TaskState.Resumed) {
                this.taskState = TaskState.None;
                DownloadCounters downloadCounters = this.downloadCounters;
                DownloadState state = downloadCounters.state = DownloadState.Resumable;
                try {
                    // A failed write is only logged, so the in-memory state may differ from the
                    // file until the next write.
                    downloadCounters.stateFile.write(state);
                } catch (IOException e) {
                    Log.d("Bitmovin", "Could not store download manager state");
                    e.printStackTrace();
                }
                for (OfflineStateCallback offlineStateCallback : (HashSet<OfflineStateCallback>) this.stateCallbacks) {
                    offlineStateCallback.wasResumed();
                }
            }
        }
        // Status 3 marks a finished download; each one bumps the id counter and adds its priority
        // value.
        if (download.b == 3) {
            this.downloadCounters.incrementId();
            this.downloadCounters.addBytes(DownloadMediaTypeKt.getDownloadPriority(download));
        }
    }

    @Override // com.bitmovin.media3.exoplayer.offline.DownloadManager
    public final DownloadManager.InternalHandler f(HandlerThread handlerThread, EscapingDownloadIndex escapingDownloadIndex, CachingDownloaderFactory cachingDownloaderFactory, Handler handler) {
        int i = this.y0;
        int i2 = this.z0;
        boolean paused = this.x0;
        Companion.getClass();
        ConditionChecker conditionChecker = bitmovinLicenseProvider;
        if (conditionChecker != null) {
            return new DownloadInternalHandler(handlerThread, escapingDownloadIndex, cachingDownloaderFactory, handler, i, i2, paused, conditionChecker);
        }
        Intrinsics.throwUninitializedPropertyAccessException("bitmovinLicenseProvider");
        throw null;
    }

    @Override // com.bitmovin.media3.exoplayer.offline.DownloadManager.Listener
    public final void g(DownloadManager manager, Download download) {
    }

    @Override // com.bitmovin.media3.exoplayer.offline.DownloadManager.Listener
    public final void h() {
    }

    @Override // com.bitmovin.media3.exoplayer.offline.DownloadManager.Listener
    public final void i(DownloadManager manager) {
        // Completes a pending pause: Suspended is stored and every callback receives wasPaused.
        synchronized (this.taskState) {
            if (this.taskState == TaskState.Paused) {
                this.taskState = TaskState.None;
                DownloadCounters downloadCounters = this.downloadCounters;
                DownloadState state = downloadCounters.state = DownloadState.Suspended;
                try {
                    downloadCounters.stateFile.write(state);
                } catch (IOException e) {
                    Log.d("Bitmovin", "Could not store download manager state");
                    e.printStackTrace();
                }
                for (OfflineStateCallback offlineStateCallback : (HashSet<OfflineStateCallback>) this.stateCallbacks) {
                    offlineStateCallback.wasPaused();
                }
            }
        }
    }

    @Override // com.bitmovin.media3.exoplayer.offline.DownloadManager
    public final RequirementsWatcher j(Context context, RequirementsListener requirementsListener, Requirements requirements) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(requirementsListener, "requirementsListener");
        Intrinsics.checkNotNullParameter(requirements, "requirements");
        Companion.getClass();
        RequirementsController requirementsController = bitmovinRequirementsProvider;
        if (requirementsController != null) {
            return requirementsController.createWatcher(context, requirementsListener);
        }
        Intrinsics.throwUninitializedPropertyAccessException("bitmovinRequirementsProvider");
        throw null;
    }

    @Override // com.bitmovin.media3.exoplayer.offline.DownloadManager
    public final Requirements k() {
        Companion.getClass();
        RequirementsController requirementsController = bitmovinRequirementsProvider;
        if (requirementsController != null) {
            return requirementsController.getRequirements();
        }
        Intrinsics.throwUninitializedPropertyAccessException("bitmovinRequirementsProvider");
        throw null;
    }

    @Override // com.bitmovin.media3.exoplayer.offline.DownloadManager
    public final void n() {
        synchronized (this.taskState) {
            TaskState current = this.taskState;
            TaskState next;
            switch (current) {
                case None:
                    if (this.x0) {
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
            q(true);
        }
    }

    @Override // com.bitmovin.media3.exoplayer.offline.DownloadManager
    public final void p() {
        synchronized (this.taskState) {
            TaskState current = this.taskState;
            TaskState next;
            switch (current) {
                case None:
                    if (!this.x0) {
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
            q(false);
        }
    }

    @Override // com.bitmovin.media3.exoplayer.offline.DownloadManager
    public final void r(Requirements requirements) {
        Companion.getClass();
        RequirementsController requirementsController = bitmovinRequirementsProvider;
        if (requirementsController != null) {
            Context context = this.f;
            Intrinsics.checkNotNullExpressionValue(context, "context");
            requirementsController.applyRequirements(requirements, context);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("bitmovinRequirementsProvider");
        throw null;
    }

    /**
     * Deletes the three files and then reads them back, so the counters take whatever read()
     * returns for a missing file.
     */
    public final void saveState() {
        DownloadCounters downloadCounters = this.downloadCounters;
        DownloadStateFile stateFile = downloadCounters.stateFile;
        stateFile.storage.delete();
        DownloadCountFile firstCounterFile = downloadCounters.firstCounterFile;
        firstCounterFile.storage.delete();
        DownloadCountFile secondCounterFile = downloadCounters.secondCounterFile;
        secondCounterFile.storage.delete();
        downloadCounters.state = stateFile.read();
        downloadCounters.firstCounter = firstCounterFile.read();
        downloadCounters.secondCounter = secondCounterFile.read();
    }

    public static final class Companion {
        // the int argument only tells this constructor apart from the private one
        public Companion(int marker) {
            this();
        }

        private Companion() {
        }
    }
}
