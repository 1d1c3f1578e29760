/*
 * Packs many small deferred jobs into one Runnable so they can be posted to executors, handlers or
 * worker queues. A constructor stores an integer kind with two untyped objects, target and
 * payload, and run() switches on kind and casts both to the types that branch expects. Some
 * branches finish task continuations and listener callbacks. Others recover from a failed service
 * connection, load or regenerate a stored app-set id, or bootstrap the measurement controller and
 * upload engine. The rest apply consent, trigger, session and screen updates, or load and destroy
 * a WebView. Because the casts are unchecked, a kind paired with the wrong object types fails only
 * when run() reaches that branch.
 */
package app.task;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.mediarouter.media.MediaRouteSelector;

import com.google.android.gms.common.api.GoogleApiActivity;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.internal.ads.m5_2;
import com.google.android.gms.internal.measurement.e1_2;
import com.google.android.gms.internal.measurement.i8_2;
import com.google.android.gms.internal.measurement.ib_2;
import com.google.android.gms.internal.measurement.k5_2;
import com.google.android.gms.internal.measurement.ka_2;
import com.google.android.gms.internal.measurement.va_2;
import com.google.android.gms.internal.measurement.x0_2;
import com.google.android.gms.internal.measurement.z8_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.tasks.RuntimeExecutionException;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import app.analytics.ActivityTracker;
import analytics.AppComponent;
import app.analytics.AppController;
import analytics.AppIdentity;
import analytics.AppMetadata;
import analytics.ConditionalProperty;
import analytics.ConfigFlag;
import app.analytics.ConfigKeys;
import analytics.ConfigSource;
import analytics.ConsentChecker;
import analytics.ConsentSettings;
import analytics.ConsentType;
import analytics.ConsentValue;
import analytics.DmaConsent;
import analytics.EngineBridge;
import analytics.EnvironmentInfo;
import analytics.LocalStore;
import analytics.LogChannel;
import analytics.MeasurementConfig;
import app.analytics.MeasurementDatabase;
import analytics.MeasurementLogger;
import analytics.MeasurementService;
import analytics.MeasurementStore;
import analytics.MeasurementUtils;
import analytics.NetworkMonitor;
import analytics.PersistedConfig;
import analytics.PreferenceTask;
import analytics.Sanitizer;
import app.analytics.Scheduler2;
import analytics.ScreenInfo;
import analytics.ServiceConnectionHandler;
import app.analytics.SessionManager;
import analytics.SessionStore;
import analytics.SessionTask;
import analytics.StartupParams;
import analytics.TriggerUri;
import analytics.UploadAlarm;
import analytics.UploadEngine;
import analytics.UploadPrefs;
import analytics.Uploader;
import analytics.WorkerComponent;
import analytics.WorkerScheduler;
import apps.AppHandle;
import appset.AppSetException;
import appset.AppSetIdStore;
import availability.ConnectionOutcome;
import availability.ServicesAvailability;
import availability.ServicesUtil;
import browser.BrowserWindow;
import checks.ListUtils;
import core.ComponentAccess;
import executors.DirectExecutor;
import format.LinkedValue;
import futures.Failure;
import futures.ResultFuture;
import futures.TrustedFuture;
import identifiers.AppSetInfo;
import jobs.WorkProcessor;
import listenable.InternalFuture;
import messages.MessageTexts;
import platform.SdkLevels;
import receivers.ErrorCodes;
import strings.DescriptionBuilder;
import tasks.CompleteListener;
import tasks.ContinuationFn;
import tasks.ContinuationListener;
import tasks.FailureListener;
import tasks.PendingTask;
import tasks.SuccessContinuationFn;
import tasks.SuccessListener;
import tasks.TaskExecutors;
import tasks.TaskImpl;
import tasks.TaskListener;
import tasks.TaskSource;
import threading.ThreadChecks;
import transfers.TransferMonitor;
import app.platform.PlatformTask;
import util.Checks;
import web.WebViewHolder;
import work.WorkItem;
import wrappers.PackageWrapper;

/**
 * Runnable that performs one of several tasks, selected by {@link #kind}, on a target and a payload.
 */
public final class DispatchRunnable implements Runnable {

    /**
     * Selects the branch in run() and toString(); the switch handles 0 through 28, and every other
     * value, including 29, falls to the default branch that destroys a WebView.
     */
    public final int kind;
    /**
     * Object the job acts on or reports to; its real type depends on kind, for example a
     * ContinuationListener for kind 18 or a SessionManager for kinds 9 to 11.
     */
    public final Object target;
    /**
     * Data handed to the job, whose type also depends on kind, for example the finished
     * PendingTask for the task-callback kinds or a WebView for kinds 27 to 29.
     */
    public final Object payload;

    /**
     * General constructor taking kind first; the caller must pair kind with target and payload of
     * the types that branch of run() casts to.
     */
    public DispatchRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Preset for kind 27: run() destroys the holder's WebView, taken when this object is built, so
     * a later change to holder.webView is not seen.
     */
    public DispatchRunnable(WebViewHolder holder) {
        kind = 27;
        target = holder;
        payload = holder.webView;
    }

    /**
     * Preset for kind 29, which has no case of its own, so run() reaches the default branch and
     * destroys the window's WebView captured here.
     */
    public DispatchRunnable(BrowserWindow window) {
        kind = 29;
        target = window;
        payload = window.webView;
    }

    /**
     * Kind 18: runs a ContinuationFn on the finished task and chains the listener onto the task it
     * returns, so the listener's result settles when that second task does.
     */
    private final void runContinuation() {
        Object listener = target;
        PendingTask continuationTask;
        try {
            // The continuation gets the whole PendingTask, not just its result, so it runs whether
            // the source task succeeded, failed or was canceled.
            continuationTask = (PendingTask) ((ContinuationFn) ((ContinuationListener) listener).continuation)
                    .apply((PendingTask) payload);
        } catch (RuntimeExecutionException e) {
            // A RuntimeExecutionException wrapping an Exception is unwrapped, so the caller sees
            // the original failure rather than the wrapper; a wrapped Error is reported through
            // the wrapper itself.
            if (e.getCause() instanceof Exception) {
                ((ContinuationListener) listener).result.setException((Exception) e.getCause());
                return;
            }
            ((ContinuationListener) listener).result.setException(e);
            return;
        } catch (Exception e) {
            ((ContinuationListener) listener).result.setException(e);
            return;
        }
        // A continuation may not return null; it is turned into a NullPointerException failure
        // instead of an NPE being thrown on the executor thread.
        if (continuationTask == null) {
            ((ContinuationListener) listener).onFailure(new NullPointerException("Continuation returned null"));
            return;
        }
        ContinuationListener continuationListener = (ContinuationListener) listener;
        // The immediate executor makes the listener react on whichever thread completes the
        // returned task, with no extra hop.
        DirectExecutor executor = TaskExecutors.immediate;
        continuationTask.addOnSuccessListener(executor, continuationListener);
        continuationTask.addOnFailureListener(executor, continuationListener);
        continuationTask.addOnCanceledListener(executor, continuationListener);
    }

    /**
     * Kind 20: hands a failed task's exception to a FailureListener held by the TaskListener in
     * target.
     */
    private final void notifyFailure() {
        // Holding the listener's lock while reading callback means a callback cleared under the
        // same lock is either seen as null here or called in full, never half-detached.
        synchronized (((TaskListener) target).handle) {
            Object callback = ((TaskListener) target).callback;
            if (callback != null) {
                FailureListener failureListener = (FailureListener) callback;
                Exception e = ((PendingTask) payload).getException();
                // A task posted here must have failed; a null exception would mean the wrong kind
                // was used, and checkNotNull stops that before the listener is called.
                ListUtils.checkNotNull(e);
                failureListener.onFailure(e);
            }
            return;
        }
    }

    /**
     * Kind 21: passes a successful task's result to a SuccessListener, under the same lock and
     * with the same null-callback skip as notifyFailure.
     */
    private final void notifySuccess() {
        synchronized (((TaskListener) target).handle) {
            Object callback = ((TaskListener) target).callback;
            if (callback != null) {
                ((SuccessListener) callback).onSuccess(((PendingTask) payload).getResult());
            }
        }
    }

    /**
     * Kind 22: like runContinuation but for a SuccessContinuationFn, which gets only the task's
     * result; here failures go through the listener's onFailure, and a CancellationException
     * thrown by the continuation cancels the listener.
     */
    private final void runSuccessContinuation() {
        Object listener = target;
        PendingTask continuationTask;
        try {
            continuationTask = ((SuccessContinuationFn) ((ContinuationListener) listener).continuation)
                    .then(((PendingTask) payload).getResult());
        } catch (RuntimeExecutionException e) {
            if (e.getCause() instanceof Exception) {
                ((ContinuationListener) listener).onFailure((Exception) e.getCause());
                return;
            }
            ((ContinuationListener) listener).onFailure(e);
            return;
        } catch (CancellationException e) {
            ((ContinuationListener) listener).onCanceled();
            return;
        } catch (Exception e) {
            ((ContinuationListener) listener).onFailure(e);
            return;
        }
        // A null task from then() becomes a NullPointerException failure, matching
        // runContinuation.
        if (continuationTask == null) {
            ((ContinuationListener) listener).onFailure(new NullPointerException("Continuation returned null"));
            return;
        }
        ContinuationListener continuationListener = (ContinuationListener) listener;
        DirectExecutor executor = TaskExecutors.immediate;
        continuationTask.addOnSuccessListener(executor, continuationListener);
        continuationTask.addOnFailureListener(executor, continuationListener);
        continuationTask.addOnCanceledListener(executor, continuationListener);
    }

    /**
     * Kind 23: calls the Callable in target and completes the TaskImpl in payload with its value
     * or its failure.
     */
    private final void runCallable() {
        Object task = this.payload;
        try {
            ((TaskImpl) task).setResult(((Callable) target).call());
            return;
        } catch (Exception e) {
            ((TaskImpl) task).setException(e);
            return;
        } catch (Throwable e) {
            ((TaskImpl) task).setException(new RuntimeException(e));
            return;
        }
    }

    /**
     * Kind 24: reacts when the future in payload, started for a trigger registration, finishes; on
     * failure it calls onRegisterFailed, on success it tells the SessionManager in task.secondary
     * to move on.
     */
    private void completeTriggerRegistration() {
        Future future = (Future) payload;
        // For an InternalFuture that is a TrustedFuture already holding a Failure, the cause is
        // reported directly, without making the call below.
        boolean internal = future instanceof InternalFuture;
        Object task = target;
        if (internal) {
            ResultFuture resultFuture = (ResultFuture) future;
            Object value;
            Throwable failure;
            // Example: a TrustedFuture whose value is a Failure with cause X makes failure = X, so
            // onRegisterFailed(X) runs and the method returns.
            if (resultFuture instanceof TrustedFuture && (value = resultFuture.value) instanceof Failure) {
                failure = ((Failure) value).cause;
            } else {
                failure = null;
            }
            if (failure != null) {
                ((PlatformTask) task).onRegisterFailed(failure);
                return;
            }
        }
        try {
            // An ExecutionException from this call is reported by its cause; a RuntimeException or
            // Error is reported as it is; any of them ends the method before the success steps.
            com.bumptech.glide.d_2.f((Future) payload);
        } catch (ExecutionException e) {
            ((PlatformTask) task).onRegisterFailed(e.getCause());
            return;
        } catch (RuntimeException | Error e) {
            ((PlatformTask) task).onRegisterFailed(e);
            return;
        }
        // Success path, which must run on the session manager's worker thread, as
        // checkOnWorkerThread enforces.
        PlatformTask platformTask = (PlatformTask) task;
        ((SessionManager) platformTask.secondary).checkOnWorkerThread();
        SessionManager sessionManager = (SessionManager) platformTask.secondary;
        // The active flag is cleared before processTriggers so that call can start the next queued
        // registration instead of finding one still marked as running.
        sessionManager.triggerRegistrationActive = false;
        sessionManager.processTriggers();
        MeasurementLogger logger = ((SessionManager) platformTask.secondary).logger();
        String uri = ((TriggerUri) platformTask.primary).uri;
        logger.debug.withValue(uri, "registerTriggerAsync ran. uri");
    }

    /**
     * Kind 25: hands the WorkItem in payload to WorkProcessor.process for the processor in target.
     */
    private void processWork() {
        WorkProcessor.process((WorkProcessor) target, (WorkItem) payload);
    }

    /**
     * Kind 26: tells the TransferMonitor in payload that the transfer in target has started,
     * passing the owning app's context and a token string built from the transfer.
     */
    private void notifyTransferStart() {
        TransferMonitor monitor = (TransferMonitor) this.payload;
        com.google.firebase.storage.y_2 upload = (com.google.firebase.storage.y_2) target;
        Random random = com.google.firebase.storage.y_2.C;
        com.bumptech.glide.c.j();
        String token = com.bumptech.glide.c.i(upload.q);
        AppHandle app = upload.l.s.a_5;
        // checkNotDeleted runs before the app's context is read, so a transfer belonging to a
        // deleted app handle fails here instead of reporting a start.
        app.checkNotDeleted();
        monitor.notifyStarted(app.applicationContext, token);
    }

    /**
     * Kind 28: target holds the URL string and payload the WebView that loads it.
     */
    private void loadUrl() {
        ((WebView) payload).loadUrl((String) target);
    }

    /**
     * Reached by kind 29 and any unknown kind; it releases the WebView in payload.
     */
    private void destroyWebView() {
        ((WebView) payload).destroy();
    }

    /**
     * Dispatches on kind; each branch casts target and payload itself, so run() has no shared
     * state apart from the three fields.
     */
    @Override
    public final void run() {
        // The value 2 is Context.RECEIVER_EXPORTED, used when the receiver for package installs is
        // registered on newer Android versions.
        int exportedFlag = 2;
        // Constant false, used where a branch needs a false fallback.
        boolean fallback = false;
        // Starts as accepted; only kind 10 sets it to 0 when a consent update is rejected.
        int accepted = 1;
        switch (kind) {
            // Kind 0: target is an ErrorResolutionCallback and payload a FailedConnection; this
            // tries to resolve a failed service connection through the hosting activity.
            case 0:
                // Nothing happens once the callback has stopped, so no activity or dialog is
                // started for a fragment that is no longer running.
                if (((ErrorResolutionCallback) target).started) {
                    ConnectionOutcome result = ((FailedConnection) payload).result;
                    // With a resolution PendingIntent, the helper GoogleApiActivity is launched to
                    // run it; the other paths apply only when no PendingIntent is attached.
                    if (result.hasResolution()) {
                        LifecycleCallback callback = (ErrorResolutionCallback) target;
                        FragmentHost fragment = callback.mLifecycleFragment;
                        Activity activity = callback.getActivity();
                        PendingIntent resolution = result.resolution;
                        ListUtils.checkNotNull(resolution);
                        int clientId = ((FailedConnection) payload).clientId;
                        int activityMarker = GoogleApiActivity.s;
                        // The extras carry the resolution, the id of the failing client, and
                        // notify_manager=false for that activity.
                        Intent intent = new Intent(activity, GoogleApiActivity.class);
                        intent.putExtra("pending_intent", resolution);
                        intent.putExtra("failing_client_id", clientId);
                        intent.putExtra("notify_manager", false);
                        // Started through the lifecycle fragment with request code 1, so the
                        // fragment gets the activity's result.
                        fragment.startActivityForResult(intent, 1);
                    } else {
                        ErrorResolutionCallback resolutionCallback = (ErrorResolutionCallback) target;
                        // Without a PendingIntent, the availability helper is asked for a
                        // resolution intent; when one exists, the standard error dialog owned by
                        // this callback is shown.
                        if (resolutionCallback.availability.getErrorResolutionIntent(resolutionCallback.getActivity(),
                                result.errorCode, null) != null) {
                            ErrorResolutionCallback dialogCallback = (ErrorResolutionCallback) target;
                            ServicesAvailability availability = dialogCallback.availability;
                            Activity activity = dialogCallback.getActivity();
                            ErrorResolutionCallback owner = (ErrorResolutionCallback) target;
                            availability.showErrorDialog(activity, owner.mLifecycleFragment, result.errorCode, owner);
                        } else if (result.errorCode == 18) {
                            ErrorResolutionCallback dialogCallback = (ErrorResolutionCallback) target;
                            Activity activity = dialogCallback.getActivity();
                            ErrorResolutionCallback owner = (ErrorResolutionCallback) target;
                            // The large progress-bar style gives a spinner; setIndeterminate(true)
                            // keeps it spinning with no progress value.
                            ProgressBar bar = new ProgressBar(activity, null, android.R.attr.progressBarStyleLarge);
                            bar.setIndeterminate(true);
                            bar.setVisibility(0);
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            builder.setView(bar);
                            builder.setMessage(MessageTexts.getMessage(activity, 18));
                            // The positive button has an empty label and a null listener.
                            builder.setPositiveButton("", null);
                            AlertDialog dialog = builder.create();
                            // The dialog is shown under the tag GooglePlayServicesUpdatingDialog,
                            // with this callback as its owner.
                            ServicesAvailability.showDialog(activity, dialog, "GooglePlayServicesUpdatingDialog", owner);
                            ErrorResolutionCallback updateCallback = (ErrorResolutionCallback) target;
                            Context applicationContext = updateCallback.getActivity().getApplicationContext();
                            // The adapter wraps this runnable and the dialog; complete() is what
                            // the receiver triggers once the package is added.
                            CallbackAdapter completion = new CallbackAdapter(this, dialog);
                            // PACKAGE_ADDED broadcasts carry a package: data URI, so without the
                            // package scheme the filter would match none of them.
                            IntentFilter filter = new IntentFilter("android.intent.action.PACKAGE_ADDED");
                            filter.addDataScheme("package");
                            PackageAddedReceiver receiver = new PackageAddedReceiver(completion);
                            int sdkMarker = SdkLevels.current;
                            int sdk = Build.VERSION.SDK_INT;
                            // Android 13 and later take an explicit export flag for the receiver
                            if ((sdk < 33 && Build.VERSION.CODENAME.charAt(0) != 'T' ? 0 : 1) != 0) {
                                // Inside this branch the condition above is 1, so the flag passed
                                // is always exportedFlag (2); older releases take the two-argument
                                // overload.
                                applicationContext.registerReceiver(receiver, filter,
                                        1 != (sdk < 33 && Build.VERSION.CODENAME.charAt(0) != 'T' ? 0 : 1) ? 0
                                        : exportedFlag);
                            } else {
                                applicationContext.registerReceiver(receiver, filter);
                            }
                            // The receiver keeps the application context so it can unregister
                            // itself later from that same context.
                            receiver.context = applicationContext;
                            // If the update already finished before registration, no broadcast
                            // will come, so completion runs at once and the receiver is removed.
                            if (!ServicesUtil.isUpdating(applicationContext)) {
                                completion.complete();
                                receiver.unregister();
                            }
                        } else {
                            // Every other error is handed to handleUnresolvedError after the
                            // pending failure is cleared, so it is not handled a second time.
                            ErrorResolutionCallback failedCallback = (ErrorResolutionCallback) target;
                            int clientId = ((FailedConnection) payload).clientId;
                            failedCallback.pendingFailure.set(null);
                            failedCallback.handleUnresolvedError(result, clientId);
                        }
                    }
                }
                return;
            // Kind 1: returns a stored app-set id through the TaskSource in target, or makes a new
            // one when none exists or it has expired.
            case 1:
                {
                    AppSetIdStore store = (AppSetIdStore) payload;
                    TaskSource source = (TaskSource) target;
                    Context context = store.context;
                    // Both values come from the app_set_id_storage preferences; a missing id reads
                    // as null and a missing last-used time as -1.
                    String string = context.getSharedPreferences("app_set_id_storage", 0).getString("app_set_id", null);
                    long lastUsed = store.context.getSharedPreferences("app_set_id_storage", 0)
                            .getLong("app_set_id_last_used_time", -1L);
                    // Example: lastUsed = 1000 gives expiry = 33696001000; with no last-used time,
                    // expiry stays -1, so any current time is later and a new id is made.
                    long expiry = lastUsed != -1L ? 33696000000L + lastUsed : -1L;
                    // A valid id only gets its last-used time refreshed; a failure to save that
                    // time fails the task instead of returning the id.
                    if (string != null && System.currentTimeMillis() <= expiry) {
                        try {
                            AppSetIdStore.touchLastUsed(context);
                        } catch (AppSetException e) {
                            source.setException(e);
                            return;
                        }
                    } else {
                        // A random UUID string becomes the new id; the old one, if any, is
                        // overwritten.
                        string = UUID.randomUUID().toString();
                        try {
                            // commit() is used instead of apply() so a failed write is known now
                            // and reported rather than lost.
                            if (!AppSetIdStore.getPreferences(context).edit().putString("app_set_id", string).commit()) {
                                String packageName = String.valueOf(context.getPackageName());
                                Log.e("AppSet",
                                        packageName.length() != 0
                                        ? "Failed to store app set ID generated for App ".concat(packageName)
                                        : new String("Failed to store app set ID generated for App "));
                                // A failed id write stops the task before the last-used and
                                // creation times are written.
                                throw new AppSetException("Failed to store the app set ID.");
                            }
                            // The new id's last-used time is set first, so the next call finds it
                            // unexpired.
                            AppSetIdStore.touchLastUsed(context);
                            SharedPreferences preferences = AppSetIdStore.getPreferences(context);
                            long currentTimeMillis = System.currentTimeMillis();
                            // The creation time is written last; if that commit fails, the task
                            // fails even though the id was already saved.
                            if (!preferences.edit().putLong("app_set_id_creation_time", currentTimeMillis).commit()) {
                                String packageName = String.valueOf(context.getPackageName());
                                Log.e("AppSet",
                                        packageName.length() != 0
                                        ? "Failed to store app set ID creation time for App ".concat(packageName)
                                        : new String("Failed to store app set ID creation time for App "));
                                throw new AppSetException("Failed to store the app set ID creation time.");
                            }
                        } catch (AppSetException e) {
                            source.setException(e);
                            return;
                        }
                    }
                    // Both the reused and the new id end here, wrapped with the fixed value 1.
                    source.setResult(new AppSetInfo(string, 1));
                    return;
                }
            // Kind 2: passes the MediaRouteSelector in target to the object in payload.
            case 2:
                ((com.google.android.gms.internal.cast.r_2) payload).d3((MediaRouteSelector) target);
                return;
            case 3:
                {
                    com.google.android.gms.internal.cast.k0_2 castState =
                            (com.google.android.gms.internal.cast.k0_2) payload;
                    Checks.verify(target);
                    List routes = castState.t0;
                    if (routes != null) {
                        routes.isEmpty();
                    }
                    throw null;
                }
            // Kind 4: runs the Scheduler2 in target, but only away from the main thread.
            case 4:
                {
                    ((WorkerComponent) payload).prepare();
                    // On the main thread the runnable posts itself to the component's scheduler
                    // and returns, so the work runs again on that scheduler's thread.
                    if (ThreadChecks.isMainThread()) {
                        ((WorkerComponent) payload).scheduler().post(this);
                    } else {
                        // A nonzero scheduledTime marks a pending run; it is read and reset to 0
                        // before execute(), so a repeat of this runnable does nothing until
                        // another run is scheduled.
                        int pending = ((Scheduler2) target).scheduledTime != 0L ? 1 : 0;
                        ((Scheduler2) target).scheduledTime = 0L;
                        if (pending != 0) {
                            ((Scheduler2) target).execute();
                        }
                    }
                    return;
                }
            // Kind 5: starts the measurement AppController in target with the StartupParams in
            // payload, on its worker thread; the steps below depend on each other's order.
            case 5:
                {
                    AppController appController = (AppController) target;
                    StartupParams params = (StartupParams) payload;
                    // ensureCreated runs before checkOnWorkerThread, so the scheduler exists
                    // before it checks which thread this is.
                    WorkerScheduler scheduler = appController.scheduler;
                    AppController.ensureCreated(scheduler);
                    scheduler.checkOnWorkerThread();
                    // Environment, identity, local store and database are built and attached
                    // first, so later steps can read appController.identity and its database.
                    EnvironmentInfo environment = new EnvironmentInfo(appController);
                    environment.attach();
                    appController.environment = environment;
                    long startTimestamp = params.startTimestamp;
                    AppIdentity identity = new AppIdentity(appController, startTimestamp);
                    identity.attach();
                    appController.identity = identity;
                    LocalStore localStore = new LocalStore(appController);
                    localStore.attach();
                    appController.localStore = localStore;
                    MeasurementDatabase database = new MeasurementDatabase(appController);
                    database.attach();
                    appController.database = database;
                    MeasurementUtils utils = appController.utils;
                    // Each component must be initialized exactly once; a second start throws
                    // IllegalStateException instead of initializing twice.
                    if (utils.initialized) {
                        throw new IllegalStateException("Can't initialize twice");
                    }
                    utils.onInitialize();
                    ((AppController) utils.owner).initializedComponents.incrementAndGet();
                    // The component is flagged only after onInitialize and the counter increment
                    // succeed, so a component that throws stays uninitialized.
                    utils.initialized = true;
                    PersistedConfig configStore = appController.persistedConfig;
                    if (configStore.initialized) {
                        throw new IllegalStateException("Can't initialize twice");
                    }
                    configStore.onInitialize();
                    ((AppController) configStore.owner).initializedComponents.incrementAndGet();
                    configStore.initialized = true;
                    AppIdentity createdIdentity = appController.identity;
                    if (createdIdentity.initialized) {
                        throw new IllegalStateException("Can't initialize twice");
                    }
                    createdIdentity.onInitialize();
                    ((AppController) createdIdentity.owner).initializedComponents.incrementAndGet();
                    createdIdentity.initialized = true;
                    // ensureCreated is repeated before each use of the logger, keeping every log
                    // call behind that check.
                    MeasurementLogger logger = appController.logger;
                    AppController.ensureCreated(logger);
                    Long version = 87000L;
                    LogChannel info = logger.info;
                    info.withValue(version, "App measurement initialized, version");
                    AppController.ensureCreated(logger);
                    info.message("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
                    String packageName = identity.packageName();
                    // Debug-mode hints are logged only when no app id override is set; the message
                    // depends on whether the package is the configured debug app.
                    if (TextUtils.isEmpty(appController.appIdOverride)) {
                        if (utils.isDebugApp(packageName, appController.config.debugPackage)) {
                            AppController.ensureCreated(logger);
                            info.message("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
                        } else {
                            AppController.ensureCreated(logger);
                            info.message("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app "
                                    + packageName);
                        }
                    }
                    AppController.ensureCreated(logger);
                    logger.debug.message("Debug-level message logging enabled");
                    // Example: if componentCount is 7 but only 6 components raised
                    // initializedComponents, an error logs 7 and 6; startup still goes on.
                    int componentCount = appController.componentCount;
                    AtomicInteger initializedComponents = appController.initializedComponents;
                    if (componentCount != initializedComponents.get()) {
                        AppController.ensureCreated(logger);
                        Integer expected = appController.componentCount;
                        Integer actual = initializedComponents.get();
                        logger.error.withValues(expected, actual, "Not all components initialized");
                    }
                    // The controller is marked initialized before consent and uploads are set up,
                    // so those steps run on a controller already flagged as started.
                    appController.initialized = true;
                    e1_2 initParams = params.initParams;
                    WorkerScheduler workerScheduler = appController.scheduler;
                    AppController.ensureCreated(workerScheduler);
                    workerScheduler.checkOnWorkerThread();
                    ka_2.a();
                    ConfigFlag triggerFlag = ConfigKeys.TRIGGER_RECEIVER;
                    MeasurementConfig config = appController.config;
                    // The trigger receiver is registered only when the TRIGGER_RECEIVER flag is on
                    // and the utils report trigger support.
                    boolean triggersEnabled = config.isEnabled(null, triggerFlag);
                    MeasurementUtils measurementUtils = appController.utils;
                    if (triggersEnabled) {
                        AppController.ensureInitialized(measurementUtils);
                        if (measurementUtils.supportsTriggers()) {
                            measurementUtils.checkOnWorkerThread();
                            IntentFilter filter = new IntentFilter();
                            filter.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
                            AppController owner = (AppController) measurementUtils.owner;
                            ErrorCodes receiver = new ErrorCodes(owner, 13, 0);
                            // Flag 2 is ContextCompat.RECEIVER_EXPORTED, so the receiver is
                            // registered as exported.
                            ContextCompat.registerReceiver(measurementUtils.context(), receiver, filter, 2);
                            measurementUtils.logger().debug.message("Registered app receiver");
                        }
                    }
                    PersistedConfig persistedConfig = appController.persistedConfig;
                    AppController.ensureInitialized(persistedConfig);
                    // The consent saved from earlier runs; it is the fallback when no default
                    // below applies.
                    ConsentSettings storedConsent = persistedConfig.getConsentSettings();
                    i8_2.a();
                    ConfigFlag consentValuesFlag = ConfigKeys.CONSENT_VALUES;
                    boolean useConsentValues = config.isEnabled(null, consentValuesFlag);
                    ConsentType analyticsStorage = ConsentType.ANALYTICS_STORAGE;
                    ConsentValue uninitialized = ConsentValue.UNINITIALIZED;
                    long startTime = appController.startTime;
                    SessionManager sessionManager = appController.sessionManager;
                    int storedSource = storedConsent.source;
                    ConsentSettings defaultConsent;
                    // Two parallel paths read the manifest consent defaults, as consent values or
                    // as Booleans, depending on the CONSENT_VALUES flag; both pick defaultConsent
                    // by the same three rules.
                    if (useConsentValues) {
                        ConsentValue adStorage = config.getConsentValue("google_analytics_default_allow_ad_storage");
                        ConsentValue analyticsStorageValue =
                                config.getConsentValue("google_analytics_default_allow_analytics_storage");
                        // Rule one: a manifest default, where one is set and source -10 may
                        // override what is stored, becomes the default with source -10.
                        if ((adStorage != uninitialized || analyticsStorageValue != uninitialized)
                                && persistedConfig.canOverride(-10)) {
                            EnumMap map = new EnumMap<>(ConsentType.class);
                            map.put(ConsentType.AD_STORAGE, adStorage);
                            map.put(analyticsStorage, analyticsStorageValue);
                            defaultConsent = new ConsentSettings(map, -10);
                        } else if (!TextUtils.isEmpty(appController.identity().gmpAppId())
                                && (storedSource == 0 || storedSource == 30 || storedSource == 10 || storedSource == 30
                                        || storedSource == 30 || storedSource == 40)) {
                            // Rule two: with a GMP app id and a stored source of 0, 10, 30 or 40,
                            // an empty consent with source -10 is applied at once, and nothing is
                            // applied afterwards.
                            AppController.ensureActive(sessionManager);
                            sessionManager.applyConsent(new ConsentSettings(null, null, -10), startTime, false);
                            defaultConsent = null;
                        } else {
                            Bundle bundle;
                            // Rule three: with no GMP app id, the init bundle's consent is used at
                            // source 30 if that source may override and the bundle holds values;
                            // otherwise there is no default.
                            if (!TextUtils.isEmpty(appController.identity().gmpAppId()) || initParams == null
                                    || (bundle = initParams.v0) == null || !persistedConfig.canOverride(30)
                                    || !(defaultConsent = ConsentSettings.fromBundle(30, bundle)).hasValues()) {
                                defaultConsent = null;
                            }
                        }
                    } else {
                        // Boolean variant of the same rules; a null Boolean means the manifest key
                        // is absent.
                        Boolean adStorage = config.getBoolean("google_analytics_default_allow_ad_storage");
                        Boolean analyticsStorageValue = config.getBoolean("google_analytics_default_allow_analytics_storage");
                        if ((adStorage != null || analyticsStorageValue != null) && persistedConfig.canOverride(-10)) {
                            defaultConsent = new ConsentSettings(adStorage, analyticsStorageValue, -10);
                        } else if (!TextUtils.isEmpty(appController.identity().gmpAppId())
                                && (storedSource == 0 || storedSource == 30 || storedSource == 10 || storedSource == 30
                                        || storedSource == 30 || storedSource == 40)) {
                            AppController.ensureActive(sessionManager);
                            sessionManager.applyConsent(new ConsentSettings(null, null, -10), startTime, false);
                            defaultConsent = null;
                        } else {
                            Bundle bundle;
                            if (!TextUtils.isEmpty(appController.identity().gmpAppId()) || initParams == null
                                    || (bundle = initParams.v0) == null || !persistedConfig.canOverride(30)
                                    || !(defaultConsent = ConsentSettings.fromBundle(30, bundle)).hasValues()) {
                                defaultConsent = null;
                            }
                        }
                    }
                    // A chosen default is applied at the start time, with source tracking set by
                    // the CONSENT_SOURCE_TRACKING flag.
                    if (defaultConsent != null) {
                        AppController.ensureActive(sessionManager);
                        sessionManager.applyConsent(defaultConsent, startTime,
                                config.isEnabled(null, ConfigKeys.CONSENT_SOURCE_TRACKING));
                    } else {
                        // Without a default, the stored consent becomes the initial one, so
                        // setInitialConsent is never passed null.
                        defaultConsent = storedConsent;
                    }
                    AppController.ensureActive(sessionManager);
                    // The initial consent is recorded after any default has been applied.
                    sessionManager.setInitialConsent(defaultConsent);
                    z8_2.a();
                    // DMA consent defaults follow the same shape; break dmaDefaults stops at the
                    // first default applied.
                    dmaDefaults: {
                        if (config.isEnabled(null, ConfigKeys.DMA_CONSENT)) {
                            int dmaSource = persistedConfig.getDmaConsent().source;
                            i8_2.a();
                            if (config.isEnabled(null, consentValuesFlag)) {
                                ConsentValue adUserData = config.getConsentValue("google_analytics_default_allow_ad_user_data");
                                // A manifest ad_user_data default, at source -10, is used only
                                // when that source may override the stored DMA source.
                                if (adUserData != uninitialized && ConsentSettings.isSourceAllowed(-10, dmaSource)) {
                                    AppController.ensureActive(sessionManager);
                                    EnumMap map = new EnumMap<>(ConsentType.class);
                                    map.put(ConsentType.AD_USER_DATA, adUserData);
                                    sessionManager.applyDmaConsent(new DmaConsent(map, -10, null, null),
                                            config.isEnabled(null, ConfigKeys.CONSENT_SOURCE_TRACKING));
                                    // With a manifest default applied, the GMP-id and bundle
                                    // checks below are skipped.
                                    break dmaDefaults;
                                }
                            } else {
                                Boolean adUserData = config.getBoolean("google_analytics_default_allow_ad_user_data");
                                if (adUserData != null && ConsentSettings.isSourceAllowed(-10, dmaSource)) {
                                    AppController.ensureActive(sessionManager);
                                    sessionManager.applyDmaConsent(new DmaConsent(adUserData, -10, null, null),
                                            config.isEnabled(null, ConfigKeys.CONSENT_SOURCE_TRACKING));
                                    break dmaDefaults;
                                }
                            }
                            // With a GMP app id and a stored DMA source of 0 or 30, an empty DMA
                            // consent at source -10 is applied.
                            if (!TextUtils.isEmpty(appController.identity().gmpAppId()) && (dmaSource == 0 || dmaSource == 30)) {
                                AppController.ensureActive(sessionManager);
                                sessionManager.applyDmaConsent(
                                        new DmaConsent((Boolean) null, -10, (Boolean) null, (String) null),
                                        config.isEnabled(null, ConfigKeys.CONSENT_SOURCE_TRACKING));
                            } else {
                                // With no GMP app id, bundle consent at source 30 is applied only
                                // if allowed and non-empty.
                                if (TextUtils.isEmpty(appController.identity().gmpAppId()) && initParams != null) {
                                    Bundle bundle = initParams.v0;
                                    if (bundle != null && ConsentSettings.isSourceAllowed(30, dmaSource)) {
                                        DmaConsent bundleConsent = DmaConsent.fromBundle(30, bundle);
                                        if (bundleConsent.hasValues()) {
                                            AppController.ensureActive(sessionManager);
                                            sessionManager.applyDmaConsent(bundleConsent,
                                                    config.isEnabled(null, ConfigKeys.CONSENT_SOURCE_TRACKING));
                                        }
                                    }
                                }
                                // Separately, personalized-ads from the bundle is saved as the
                                // allow_personalized_ads user property, but only while the stored
                                // setting reads null.
                                if (TextUtils.isEmpty(appController.identity().gmpAppId()) && initParams != null) {
                                    Bundle bundle = initParams.v0;
                                    if (bundle != null && persistedConfig.personalizedAds.g() == null) {
                                        Boolean personalizedAds = DmaConsent.personalizedAdsFrom(bundle);
                                        if (personalizedAds != null) {
                                            AppController.ensureActive(sessionManager);
                                            String value = personalizedAds.toString();
                                            sessionManager.setUserProperty(initParams.t0, "allow_personalized_ads", value,
                                                    false);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    ib_2.s.get();
                    // The TCF client runs only when the TCF_DATA flag is on and the manifest does
                    // not turn it off.
                    boolean tcfEnabled = config.isEnabled(null, ConfigKeys.TCF_DATA);
                    MeasurementLogger appLogger = appController.logger;
                    if (tcfEnabled) {
                        Boolean tcfSetting = config.getBoolean("google_analytics_tcf_data_enabled");
                        // A missing google_analytics_tcf_data_enabled value counts as enabled;
                        // only an explicit false disables it.
                        if (tcfSetting == null ? true : tcfSetting.booleanValue()) {
                            AppController.ensureCreated(appLogger);
                            appLogger.debug.message("TCF client enabled.");
                            AppController.ensureActive(sessionManager);
                            sessionManager.checkOnWorkerThread();
                            sessionManager.logger().debug.message("Register tcfPrefChangeListener.");
                            // The task and listener are created once and kept on the session
                            // manager, so running again registers the same listener object.
                            if (sessionManager.prefListener == null) {
                                AppController owner = (AppController) sessionManager.owner;
                                sessionManager.tcfTask = new PreferenceTask(sessionManager, owner, 0);
                                sessionManager.prefListener = new k5_2(sessionManager, 1);
                            }
                            sessionManager.preferences().defaultPreferences()
                                    .registerOnSharedPreferenceChangeListener(sessionManager.prefListener);
                            AppController.ensureActive(sessionManager);
                            sessionManager.refreshTcfData();
                        }
                    }
                    m5_2 firstOpenTime = persistedConfig.firstOpenTime;
                    // When firstOpenTime reads 0, the start time is logged as Persisting first
                    // open and passed to it; a nonzero value is left alone.
                    if (firstOpenTime.a() == 0L) {
                        AppController.ensureCreated(appLogger);
                        Long firstOpen = startTime;
                        appLogger.verbose.withValue(firstOpen, "Persisting first open");
                        firstOpenTime.b(startTime);
                    }
                    AppController.ensureActive(sessionManager);
                    ConsentChecker consentChecker = sessionManager.consentChecker;
                    // A stored pending consent in the owner's config is given null only when the
                    // checker reports both deferred and ready.
                    if (consentChecker.isDeferred() && consentChecker.isReady()) {
                        PersistedConfig ownerConfig = ((AppController) consentChecker.owner).persistedConfig;
                        AppController.ensureInitialized(ownerConfig);
                        ownerConfig.pendingConsent.h(null);
                    }
                    // uploadSetup covers upload preparation; break uploadSetup leaves it early
                    // when the app has neither a GMP nor an AdMob id.
                    uploadSetup: {
                        // If uploads are impossible, the only action is logging why, and only
                        // while measurement is enabled.
                        if (!appController.isUploadPossible()) {
                            if (appController.isMeasurementEnabled()) {
                                AppController.ensureInitialized(measurementUtils);
                                if (!measurementUtils.hasPermission("android.permission.INTERNET")) {
                                    AppController.ensureCreated(appLogger);
                                    appLogger.error.message("App is missing INTERNET permission");
                                }
                                if (!measurementUtils.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                                    AppController.ensureCreated(appLogger);
                                    appLogger.error.message("App is missing ACCESS_NETWORK_STATE permission");
                                }
                                Context context = appController.context;
                                // Manifest component checks are skipped for instant apps and when
                                // the config says so.
                                if (!PackageWrapper.of(context).isInstantApp() && !config.skipsComponentCheck()) {
                                    if (!MeasurementUtils.isReceiverEnabled(context)) {
                                        AppController.ensureCreated(appLogger);
                                        appLogger.error.message("AppMeasurementReceiver not registered/enabled");
                                    }
                                    if (!MeasurementUtils.isServiceEnabled(context)) {
                                        AppController.ensureCreated(appLogger);
                                        appLogger.error.message("AppMeasurementService not registered/enabled");
                                    }
                                }
                                AppController.ensureCreated(appLogger);
                                appLogger.error.message("Uploading is not possible. App measurement disabled");
                            }
                        } else {
                            // Upload-capable path: reconciles the stored app ids,
                            // consent-dependent state, and the first database work.
                            boolean noGmpAppId = TextUtils.isEmpty(appController.identity().gmpAppId());
                            com.facebook.soloader.q_2 appInstanceId = persistedConfig.appInstanceId;
                            appIdUpdate: {
                                // With no GMP id and no AdMob id there is nothing to compare, so
                                // the app-id update is skipped.
                                if (noGmpAppId) {
                                    AppIdentity currentIdentity = appController.identity();
                                    currentIdentity.checkInitialized();
                                    if (TextUtils.isEmpty(currentIdentity.admobAppId)) {
                                        break appIdUpdate;
                                    }
                                }
                                // The identity must be ready before its GMP id is read and
                                // compared with the stored one.
                                appController.ensureIdentityReady();
                                String gmpAppId = appController.identity().gmpAppId();
                                persistedConfig.checkOnWorkerThread();
                                String storedGmpAppId = persistedConfig.getPreferences().getString("gmp_app_id", null);
                                AppIdentity currentIdentity = appController.identity();
                                currentIdentity.checkInitialized();
                                String admobAppId = currentIdentity.admobAppId;
                                persistedConfig.checkOnWorkerThread();
                                // A changed GMP or AdMob id resets stored measurement state so
                                // data tied to the old id is not reused.
                                if (MeasurementUtils.appIdsChanged(gmpAppId, storedGmpAppId, admobAppId,
                                        persistedConfig.getPreferences().getString("admob_app_id", null))) {
                                    AppController.ensureCreated(appLogger);
                                    appLogger.info.message("Rechecking which service to use due to a GMP App Id change");
                                    persistedConfig.checkOnWorkerThread();
                                    // The measurement-enabled setting is read before the
                                    // preferences are cleared and written back after, so only that
                                    // setting survives the reset.
                                    Boolean measurementEnabled = persistedConfig.getMeasurementEnabled();
                                    SharedPreferences.Editor editor = persistedConfig.getPreferences().edit();
                                    editor.clear();
                                    editor.apply();
                                    if (measurementEnabled != null) {
                                        persistedConfig.setMeasurementEnabled(measurementEnabled);
                                    }
                                    // The local store is cleared and the database reconnected, so
                                    // the old app's cached rows and connection are dropped.
                                    AppController.ensureActive(appController.localStore);
                                    appController.localStore.clear();
                                    appController.database.disconnect();
                                    appController.database.reconnect();
                                    // After a reset, firstOpenTime is given the start time and
                                    // appInstanceId is given null.
                                    firstOpenTime.b(startTime);
                                    appInstanceId.h(null);
                                }
                                String newGmpAppId = appController.identity().gmpAppId();
                                persistedConfig.checkOnWorkerThread();
                                // The current ids are saved every time, so the next start compares
                                // against them.
                                SharedPreferences.Editor editor = persistedConfig.getPreferences().edit();
                                editor.putString("gmp_app_id", newGmpAppId);
                                editor.apply();
                                AppIdentity latestIdentity = appController.identity();
                                latestIdentity.checkInitialized();
                                String newAdmobAppId = latestIdentity.admobAppId;
                                persistedConfig.checkOnWorkerThread();
                                SharedPreferences.Editor admobEditor = persistedConfig.getPreferences().edit();
                                admobEditor.putString("admob_app_id", newAdmobAppId);
                                admobEditor.apply();
                            }
                            // Without analytics-storage consent, appInstanceId is given null
                            // before its value is cached on the session manager.
                            if (!persistedConfig.getConsentSettings().isGranted(analyticsStorage)) {
                                appInstanceId.h(null);
                            }
                            AppController.ensureActive(sessionManager);
                            // The cached id is whatever appInstanceId holds after the consent step
                            // above.
                            sessionManager.setCachedAppInstanceId(appInstanceId.g());
                            AppController.ensureInitialized(measurementUtils);
                            int remoteConfigPresent = 0;
                            // Remote config is detected by loading its class through the app's
                            // class loader; ClassNotFoundException leaves remoteConfigPresent at
                            // 0.
                            try {
                                measurementUtils.context().getClassLoader()
                                        .loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                                remoteConfigPresent = 1;
                            } catch (ClassNotFoundException e) {}
                            // When remote config is absent but rollout state is not empty, a
                            // warning is logged and null is passed to the rollout state.
                            if (remoteConfigPresent == 0) {
                                com.facebook.soloader.q_2 rolloutState = persistedConfig.rolloutState;
                                if (!TextUtils.isEmpty(rolloutState.g())) {
                                    AppController.ensureCreated(appLogger);
                                    appLogger.warning.message("Remote config removed with active feature rollouts");
                                    rolloutState.h(null);
                                }
                            }
                            // With neither app id set, the rest of upload setup is skipped.
                            if (TextUtils.isEmpty(appController.identity().gmpAppId())) {
                                AppIdentity currentIdentity = appController.identity();
                                currentIdentity.checkInitialized();
                                if (TextUtils.isEmpty(currentIdentity.admobAppId)) {
                                    break uploadSetup;
                                }
                            }
                            boolean measurementEnabled = appController.isMeasurementEnabled();
                            SharedPreferences sharedPreferences = persistedConfig.sharedPreferences;
                            // Deferred collection is written only when no earlier value is stored
                            // and the config has no explicit collection flag; it is the opposite
                            // of measurementEnabled.
                            if ((sharedPreferences == null ? true
                                    : !sharedPreferences.contains("deferred_analytics_collection"))
                                    && !config.hasExplicitCollectionFlag()) {
                                persistedConfig.setDeferredCollection(!measurementEnabled);
                            }
                            // Session work starts here only when measurement is enabled.
                            if (measurementEnabled) {
                                AppController.ensureActive(sessionManager);
                                sessionManager.onMeasurementEnabled();
                            }
                            // The session tracker starts before the database is asked for the app
                            // instance id.
                            ActivityTracker activityTracker = appController.activityTracker;
                            AppController.ensureActive(activityTracker);
                            activityTracker.sessionTracker.begin();
                            appController.database().requestAppInstanceId(new AtomicReference<>());
                            MeasurementDatabase databaseClient = appController.database();
                            Bundle defaultParams = persistedConfig.defaultEventParams.toBundle();
                            databaseClient.checkOnWorkerThread();
                            databaseClient.checkInitialized();
                            // Metadata is built with false and sent together with the default
                            // event params as one enqueued database task.
                            AppMetadata metadata = databaseClient.buildAppMetadata(false);
                            databaseClient.enqueue(new android.support.v4.media.h_2(databaseClient, metadata, defaultParams, 20));
                        }
                    }
                    ka_2.a();
                    // With triggers on and supported, trigger work runs on a new thread instead of
                    // blocking startup.
                    if (config.isEnabled(null, ConfigKeys.TRIGGER_RECEIVER)) {
                        AppController.ensureInitialized(measurementUtils);
                        if (measurementUtils.supportsTriggers()) {
                            AppController.ensureActive(sessionManager);
                            SessionTask sessionTask = new SessionTask(sessionManager, 0);
                            new Thread(sessionTask).start();
                        }
                    }
                    // Set last, so collectionStarted becomes true only after startup has gone
                    // through every step above.
                    persistedConfig.collectionStarted.set(true);
                    return;
                }
            // Kind 6: adds or removes a conditional user property through the upload engine of the
            // EngineBridge in target.
            case 6:
                {
                    EngineBridge bridge = (EngineBridge) target;
                    bridge.engine.ensureStarted();
                    ConditionalProperty property = (ConditionalProperty) payload;
                    // A null value means removal; any other value is added.
                    if (property.userProperty.getValue() == null) {
                        UploadEngine engine = bridge.engine;
                        String appId = property.appId;
                        // A null app id fails here; an app without metadata is skipped.
                        ListUtils.checkNotNull(appId);
                        AppMetadata metadata = engine.getAppMetadata(appId);
                        if (metadata != null) {
                            engine.removeConditionalProperty(property, metadata);
                        }
                    } else {
                        UploadEngine engine = bridge.engine;
                        String appId = property.appId;
                        ListUtils.checkNotNull(appId);
                        AppMetadata metadata = engine.getAppMetadata(appId);
                        if (metadata != null) {
                            engine.addConditionalProperty(property, metadata);
                        }
                    }
                    return;
                }
            // Kind 7: queues the trigger URIs in target on the session manager, dropping those
            // already seen for their source.
            case 7:
                {
                    SessionManager sessionManager = (SessionManager) payload;
                    List list = (List) target;
                    sessionManager.checkOnWorkerThread();
                    // Trigger handling needs API level 30 or higher; older devices skip the whole
                    // step.
                    if (Build.VERSION.SDK_INT >= 30) {
                        SparseArray timestamps = sessionManager.preferences().getTriggerTimestamps();
                        for (TriggerUri trigger : (List<TriggerUri>) list) {
                            // Example: with a stored timestamp of 100 for source 1, a trigger with
                            // timestamp 100 is skipped and one with 101 is queued.
                            if (timestamps.contains(trigger.source)
                                    && (Long) timestamps.get(trigger.source) >= trigger.timestamp) {
                                continue;
                            }
                            sessionManager.triggerQueue().add(trigger);
                        }
                        // processTriggers runs once after all triggers are queued, not once per
                        // trigger.
                        sessionManager.processTriggers();
                    }
                    return;
                }
            // Kind 8: sets the user id in target on the identity of the component in payload.
            case 8:
                {
                    AppComponent component = (SessionManager) payload;
                    String userId = (String) target;
                    AppIdentity identity = component.identity();
                    String currentUserId = identity.userId;
                    // Example: null to "a" does not count as a change, but "a" to "b" does, so the
                    // identity is reset only when a non-null id is replaced by a different one.
                    boolean changed = currentUserId != null && !currentUserId.equals(userId) ? true : fallback;
                    identity.userId = userId;
                    if (changed) {
                        component.identity().reset();
                    }
                    return;
                }
            // Kind 9: answers a session-id request, returning the id through the receiver in
            // payload or sending null.
            case 9:
                {
                    SessionManager sessionManager = (SessionManager) target;
                    ComponentAccess components = sessionManager.components();
                    va_2.s.get();
                    Long sessionId;
                    if (components.config().isEnabled(null, ConfigKeys.SESSION_ID)) {
                        // Without analytics-storage consent, no session id is returned.
                        if (!components.preferences().getConsentSettings().isAnalyticsStorageGranted()) {
                            components.logger().trace.message("Analytics storage consent denied; will not get session id");
                            sessionId = null;
                        } else {
                            PersistedConfig persistedConfig = components.preferences();
                            components.clock();
                            // A stored id is returned only if the session has not expired at the
                            // current time and the id is nonzero.
                            if (!persistedConfig.isSessionExpired(System.currentTimeMillis())
                                    && components.preferences().sessionId.a() != 0L) {
                                sessionId = components.preferences().sessionId.a();
                            } else {
                                sessionId = null;
                            }
                        }
                    } else {
                        components.logger().trace.message("getSessionId has been disabled.");
                        sessionId = null;
                    }
                    Object receiver = this.payload;
                    // A found id goes back through the utils' returnLong; otherwise the receiver
                    // is called with null, and a RemoteException from that is logged.
                    if (sessionId != null) {
                        MeasurementUtils utils = ((AppController) sessionManager.owner).utils;
                        AppController.ensureInitialized(utils);
                        utils.returnLong((x0_2) receiver, sessionId);
                    } else {
                        try {
                            ((x0_2) receiver).f0(null);
                        } catch (RemoteException e) {
                            MeasurementLogger logger = ((AppController) sessionManager.owner).logger;
                            AppController.ensureCreated(logger);
                            logger.error.withValue(e, "getSessionId failed with exception");
                        }
                    }
                    return;
                }
            // Kind 10: saves a DMA consent update if its source may replace the stored one.
            case 10:
                {
                    SessionManager sessionManager = (SessionManager) target;
                    PersistedConfig persistedConfig = sessionManager.preferences();
                    DmaConsent consent = (DmaConsent) payload;
                    persistedConfig.checkOnWorkerThread();
                    DmaConsent current = persistedConfig.getDmaConsent();
                    // isSourceAllowed compares the proposed source with the stored one; a rejected
                    // update leaves the stored value unchanged.
                    if (ConsentSettings.isSourceAllowed(consent.source, current.source)) {
                        SharedPreferences.Editor editor = persistedConfig.getPreferences().edit();
                        editor.putString("dma_consent_settings", consent.value);
                        editor.apply();
                    } else {
                        accepted = 0;
                    }
                    // Only a stored update tells the service client that consent changed; a
                    // rejected one is logged with its source.
                    if (accepted != 0) {
                        sessionManager.serviceClient().onConsentChanged(false);
                    } else {
                        MeasurementLogger logger = sessionManager.logger();
                        Integer source = consent.source;
                        logger.info.withValue(source, "Lower precedence consent source ignored, proposed source");
                    }
                    return;
                }
            // Kind 11: sets measurement enabled from the Boolean in payload, with true as the
            // second argument.
            case 11:
                ((SessionManager) target).setMeasurementEnabled((Boolean) payload, true);
                return;
            // Kind 12: installs, replaces or clears the session manager's event interceptor.
            case 12:
                {
                    SessionManager sessionManager = ((AppMeasurementDynamiteService) target).f.sessionManager;
                    AppController.ensureActive(sessionManager);
                    CallbackAdapter interceptor = (CallbackAdapter) payload;
                    sessionManager.checkOnWorkerThread();
                    sessionManager.checkInitialized();
                    if (interceptor != null) {
                        CallbackAdapter current = sessionManager.eventInterceptor;
                        if (interceptor != current) {
                            // A different non-null interceptor is accepted only if none is set;
                            // setting the same one again is allowed.
                            ListUtils.checkState("EventInterceptor already set.", current == null ? true : fallback);
                        }
                    }
                    // A null payload removes the interceptor with no check.
                    sessionManager.eventInterceptor = interceptor;
                    return;
                }
            // Kind 13: sends the current screen to the connected measurement service.
            case 13:
                {
                    MeasurementDatabase client = (MeasurementDatabase) target;
                    MeasurementService service = client.service;
                    if (service == null) {
                        client.logger().error.message("Failed to send current screen to service");
                    } else {
                        try {
                            ScreenInfo screen = (ScreenInfo) payload;
                            // A null screen is sent as id 0 with null name and class.
                            if (screen == null) {
                                service.setCurrentScreen(0L, null, null, client.context().getPackageName());
                            } else {
                                service.setCurrentScreen(screen.screenId, screen.screenName, screen.screenClass,
                                        client.context().getPackageName());
                            }
                            // Activity is recorded only after a successful send.
                            client.recordActivity();
                        } catch (RemoteException e) {
                            client.logger().error.withValue(e, "Failed to send current screen to the service");
                        }
                    }
                    return;
                }
            // Kind 14: handles a disconnect from the measurement service.
            case 14:
                {
                    MeasurementDatabase client = ((ServiceConnectionHandler) target).client;
                    ComponentName componentName = (ComponentName) payload;
                    client.checkOnWorkerThread();
                    // Only a connected client is reset and reconnected, so a repeat disconnect
                    // does nothing.
                    if (client.service != null) {
                        client.service = null;
                        client.logger().verbose.withValue(componentName, "Disconnected from device MeasurementService");
                        client.checkOnWorkerThread();
                        client.reconnect();
                    }
                    return;
                }
            // Kind 15: adds the Runnable in target to the upload engine's pending tasks and runs
            // them.
            case 15:
                {
                    UploadEngine engine = (UploadEngine) payload;
                    engine.ensureStarted();
                    Runnable runnable = (Runnable) target;
                    engine.scheduler().checkOnWorkerThread();
                    // The list is created on first use.
                    if (engine.pendingTasks == null) {
                        engine.pendingTasks = new ArrayList<>();
                    }
                    engine.pendingTasks.add(runnable);
                    // runPendingTasks is called after each addition.
                    engine.runPendingTasks();
                    return;
                }
            // Kind 16: builds and starts the upload engine's components on its worker thread.
            case 16:
                {
                    UploadEngine engine = (UploadEngine) target;
                    engine.scheduler().checkOnWorkerThread();
                    // The components are created and attached in order: network monitor, store,
                    // prefs, sanitizer, session store, uploader, alarm.
                    engine.networkMonitor = new NetworkMonitor(engine);
                    MeasurementStore store = new MeasurementStore(engine);
                    store.attach();
                    engine.store = store;
                    MeasurementConfig config = engine.config();
                    ConfigSource configSource = engine.configSource;
                    // The config source must exist before it is given to the config.
                    ListUtils.checkNotNull(configSource);
                    config.configSource = configSource;
                    UploadPrefs uploadPrefs = new UploadPrefs(engine);
                    uploadPrefs.attach();
                    engine.uploadPrefs = uploadPrefs;
                    Sanitizer sanitizer = new Sanitizer(engine);
                    sanitizer.attach();
                    engine.sanitizer = sanitizer;
                    SessionStore sessionStore = new SessionStore(engine);
                    sessionStore.attach();
                    engine.sessionStore = sessionStore;
                    Uploader uploader = new Uploader(engine);
                    uploader.attach();
                    engine.uploader = uploader;
                    engine.alarm = new UploadAlarm(engine);
                    // A count mismatch is logged, but the engine is still marked initialized.
                    if (engine.componentCount != engine.initializedCount) {
                        MeasurementLogger logger = engine.logger();
                        Integer expected = engine.componentCount;
                        Integer actual = engine.initializedCount;
                        logger.error.withValues(expected, actual, "Not all upload components initialized");
                    }
                    engine.initialized = true;
                    engine.scheduler().checkOnWorkerThread();
                    MeasurementStore currentStore = engine.store;
                    UploadEngine.ensureActive(currentStore);
                    // Expired rows are purged before the first-open check and start().
                    currentStore.purgeExpired();
                    // The first-open time gets the current clock time only while it reads 0.
                    if (engine.uploadPrefs.firstOpenTime.a() == 0L) {
                        m5_2 firstOpenTime = engine.uploadPrefs.firstOpenTime;
                        engine.clock();
                        firstOpenTime.b(System.currentTimeMillis());
                    }
                    // The engine starts only after every component is in place.
                    engine.start();
                    return;
                }
            // Kind 17: runs a ContinuationFn on the finished task and completes a TaskImpl with
            // its return value; here the listener's handle holds the function and its callback
            // holds the result task.
            case 17:
                {
                    Object task = this.payload;
                    // A canceled source task cancels the result without calling the function.
                    boolean canceled = ((PendingTask) task).isCanceled();
                    Object listener = target;
                    if (canceled) {
                        ((TaskImpl) ((TaskListener) listener).callback).trySetCanceled();
                    } else {
                        Object result;
                        try {
                            result = ((ContinuationFn) ((TaskListener) listener).handle).apply((PendingTask) task);
                        } catch (RuntimeExecutionException e) {
                            // Same unwrapping as runContinuation: a wrapped Exception is reported
                            // itself, anything else through the wrapper.
                            if (e.getCause() instanceof Exception) {
                                ((TaskImpl) ((TaskListener) listener).callback).setException((Exception) e.getCause());
                                return;
                            }
                            ((TaskImpl) ((TaskListener) listener).callback).setException(e);
                            return;
                        } catch (Exception e) {
                            ((TaskImpl) ((TaskListener) listener).callback).setException(e);
                            return;
                        }
                        ((TaskImpl) ((TaskListener) listener).callback).setResult(result);
                    }
                    return;
                }
            case 18:
                // Kind 18: chains a continuation task.
                runContinuation();
                return;
            case 19:
                // Kind 19: calls the CompleteListener for any outcome, under the listener's lock
                // and only while its callback is set.
                synchronized (((TaskListener) target).handle) {
                    Object callback = ((TaskListener) target).callback;
                    if (callback != null) {
                        ((CompleteListener) callback).onComplete((PendingTask) this.payload);
                    }
                    return;
                }
            case 20:
                // Kind 20: failure listener.
                notifyFailure();
                return;
            case 21:
                // Kind 21: success listener.
                notifySuccess();
                return;
            case 22:
                // Kind 22: success continuation.
                runSuccessContinuation();
                return;
            case 23:
                // Kind 23: runs a Callable into a task.
                runCallable();
                return;
            case 24:
                // Kind 24: trigger registration result.
                completeTriggerRegistration();
                return;
            case 25:
                // Kind 25: work item.
                processWork();
                return;
            case 26:
                // Kind 26: transfer start.
                notifyTransferStart();
                return;
            // Kind 27, set by the WebViewHolder constructor, destroys the WebView directly.
            case 27:
                ((WebView) this.payload).destroy();
                return;
            case 28:
                // Kind 28: loads a URL.
                loadUrl();
                return;
            // Kind 29 and every unknown kind end here.
            default:
                destroyWebView();
                return;
        }
    }

    /**
     * Only kind 24 gets a custom description, naming this class and the PlatformTask; all other
     * kinds use Object.toString.
     */
    @Override
    public final String toString() {
        switch (kind) {
            case 24:
                {
                    DescriptionBuilder builder = new DescriptionBuilder(DispatchRunnable.class.getSimpleName(), 0);
                    PlatformTask task = (PlatformTask) target;
                    // A new entry is linked after the builder's current tail and becomes the tail,
                    // holding the task as its value.
                    LinkedValue entry = new LinkedValue((Object) null);
                    ((LinkedValue) builder.tail).next = entry;
                    builder.tail = entry;
                    entry.value = task;
                    return builder.toString();
                }
            default:
                return super.toString();
        }
    }

    /**
     * Same fields as the first constructor, with arguments ordered payload, target, kind.
     */
    public DispatchRunnable(Object payload, Object target, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Stores the same three fields as the overload above; the extra int argument is not stored.
     */
    public DispatchRunnable(Object payload, Object target, int kind, int unused) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }
}
