/*
 * Runs one of many unrelated background jobs, chosen by the integer kind given at construction:
 * hashing, writing, copying and media-scanning files; showing a dialog; preparing a media route
 * transfer; calling a measurement service; fetching Firebase Storage metadata; editing a stored
 * schedule; or building a bridge script. The four Object fields hold the inputs for that job, and
 * each case casts them back to the types it expects, so the constructor argument order must match
 * the case that reads them. Some jobs chain: kind 7 builds a kind-10 task and hands it to the
 * service client to run, and kind 12 writes its parsed result into target before completing its
 * task source. Results leave through promises, callbacks, completers, deferreds or atomic
 * references rather than a return value.
 */
package app.tasks2;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.fragment.app.FragmentManager;
import androidx.mediarouter.media.MediaRouter;

import appcheck.TokenProvider;

import appcore.CoreApp;

import availability.ServicesAvailability;

import builders.GenericBuilder;

import callbacks.ListenerAction;

import cast.CastCallback;

import castclient.MediaClient;

import cast.session.ItemPayload;
import castmedia.LoadRequestBuilder;
import castmedia.PlaybackStatus;
import castmedia.SessionSnapshot;

import checks.Checks;

import clocks.SystemTimeClock;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.modules.dialog.AlertFragment;
import com.facebook.react.modules.dialog.DialogModule;
import com.facebook.react.modules.dialog.a_2;
import com.facebook.react.modules.dialog.b_2;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.internal.zzao;
import com.google.android.gms.internal.cast.a5_2;
import com.google.android.gms.internal.cast.e2_2;
import com.google.android.gms.internal.cast.h1_2;
import com.google.android.gms.internal.cast.l1_2;
import com.google.android.gms.internal.cast.m1_2;
import com.google.android.gms.internal.cast.o1_2;
import com.google.android.gms.internal.cast.q_2;
import com.google.android.gms.internal.cast.s_2;
import com.google.android.gms.internal.cast.t_2;
import com.google.android.gms.internal.measurement.x0_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.firebase.storage.StorageException;
import com.google.firebase.storage.k_2;
import com.urbanairship.UALog;

import deferred.Deferred;

import failures.FailureListener;

import files.FileManager;
import files.PathHelper;
import files.ScanListener;
import files.ServiceTask;

import flow.FlowHelpers;

import futures.SettableResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

import jsbridge.ScriptEnvironment;

import measurement.AppInfo;
import measurement.EventData;
import measurement.EventFactory;
import measurement.MeasurementCore;
import measurement.MeasurementRunner;
import measurement.MeasurementServiceClient;
import measurement.RemoteMeasurementApi;

import metadata.MetadataBuilder;

import netretry.BackoffSender;

import org.json.JSONException;
import org.json.JSONObject;

import pending.CallbackExecutors;
import tasks.PendingTask;
import tasks.TaskSource;

import refs.ReferenceUri;

import requests.MetadataRequest;
import requests.StorageRequest;

import scheduledb.ScheduleData;
import scheduledb.ScheduleEntry;
import scheduledb.ScheduleStore;

import scheduling.ScheduleEditRequest;
import scheduling.ScheduleEngine;

import utils.MeasurementUtils;

/**
 * Every job body lives in one run() switch, so a single instance type can be posted to any
 * executor, handler or service queue that accepts a Runnable.
 */
public final class BackgroundTask implements Runnable
{
    /**
     * Meaning depends on kind, for example a TaskSource for kind 12, a Bundle for kind 5, or an
     * event name for kind 11.
     */
    public final Object argument;
    /**
     * The only field that is not final, because kind 12 replaces it with the built metadata before
     * passing it to completeTask; under the kind-12 constructor it starts as null.
     */
    public Object target;
    /**
     * Chooses the switch branch in run(); any value outside 0 to 13 falls through to the
     * script-building default branch.
     */
    public final int kind;
    /**
     * Usually the object the job acts for, such as a service client, schedule engine or completer;
     * for kind 12 it is the BackoffSender built in that constructor.
     */
    public final Object owner;
    /**
     * The primary input of most jobs: a path, a session, a callback or a lock object, depending on
     * kind.
     */
    public final Object dispo;

    /**
     * Used for the route-transfer job (kind 6), which reads dispo as the session, argument as the
     * old route, target as the new route and owner as the completer; unlike the last constructor,
     * the first parameter lands in dispo.
     */
    public BackgroundTask(
            q_2 castSession,
            final Object arg,
            Object target,
            Object owner,
            final int kind)
    {
        super();
        this.kind = kind;
        this.dispo = castSession;
        this.argument = arg;
        this.target = target;
        this.owner = owner;
    }


    /**
     * Always sets kind 12 and prepares everything the metadata fetch needs up front, so argument
     * errors surface on the creating thread instead of inside run().
     */
    public BackgroundTask(com.google.firebase.storage.l_2 storageTask, TaskSource completer)
    {
        super();
        this.kind = 12;
        Checks.checkNotNull(storageTask);
        dispo = storageTask;
        argument = completer;

        // Throws IllegalArgumentException before any sender is built when storageTask.b().a()
        // equals storageTask.a(), the case the message reports as the root of the bucket.
        if (storageTask.b().a().equals(storageTask.a())) {
            throw new IllegalArgumentException(
                    "getMetadata() is not supported at the root of the bucket.");
        }
        Object sharedState = BackoffSender.sharedState;
        com.google.firebase.storage.f_2 storage = storageTask.s;
        CoreApp app = storage.a_5;
        // Fails here if the app has been deleted, before its context is used to build the sender.
        app.checkNotDeleted();
        storage.b();
        TokenProvider appCheckProvider = storage.a();
        long maxRetry = storage.f;

        // owner receives the sender built from the app context, the token provider and storage.f;
        // case 12 casts owner back to BackoffSender to send the request.
        this.owner = new BackoffSender(app.context, appCheckProvider, maxRetry);
    }

    /**
     * General form with owner first. Case 7 uses it as new BackgroundTask(client, event,
     * packageName, callback, 10), so owner is the client, dispo the event, argument the package
     * name and target the callback, exactly the casts that case 10 applies.
     */
    public BackgroundTask(
            Object owner,
            final Object dispo,
            Object argument,
            Object target,
            final int kind)
    {
        super();
        this.kind = kind;
        this.owner = owner;
        this.dispo = dispo;
        this.argument = argument;
        this.target = target;
    }

    @Override
    public final void run()
    {
        // kind selects which of the task bodies below runs
        switch (this.kind) {
            // Runs a Job with the owner as its context and settles the SettableResult exactly
            // once: completed with null, cancelled, or failed with the thrown exception.
            case 0: {
                final SettableResult result = (SettableResult) argument;

                // FlowHelpers.failIfNotNull receives dispo before the job starts, so a non-null
                // dispo is handled before execute is reached.
                FlowHelpers.failIfNotNull(dispo);
                try {
                    ((Job) target).execute((JobContext) owner);
                    result.complete(null);
                } catch (CancellationException ignored) {
                    // This catch must precede the general Exception catch, since
                    // CancellationException is a subclass and Java rejects an unreachable later
                    // catch; it reports cancellation rather than failure.
                    result.markCancelled();
                } catch (Exception e) {
                    result.fail(e);
                }
                return;
            }
            // Hashes a file and resolves the promise with the lowercase hex digest; every failure
            // rejects with an error code instead of throwing.
            case 1: {
                final String path = (String) dispo;
                final String type = (String) argument;
                final Promise promise = (Promise) target;

                try {
                    HashMap<String, String> algorithms = new HashMap<String, String>();

                    // Keys are the accepted lowercase names and values are the JCA algorithm
                    // names, so lookup is case-sensitive and "SHA256" is rejected with EINVAL.
                    algorithms.put("md5", "MD5");
                    algorithms.put("sha1", "SHA-1");
                    algorithms.put("sha224", "SHA-224");
                    algorithms.put("sha256", "SHA-256");
                    algorithms.put("sha384", "SHA-384");
                    algorithms.put("sha512", "SHA-512");

                    if (!algorithms.containsKey(type)) {
                        promise.reject("EINVAL", "Invalid algorithm '" + type + "', must be one of md5, sha1, sha224, sha256, sha384, sha512");
                        return;
                    }

                    String filepath2 = PathHelper.normalize(path);
                    File file = new File(filepath2);

                    // The directory test comes before the existence test, so a directory path
                    // reports EISDIR rather than ENOENT.
                    if (file.isDirectory()) {
                        promise.reject("EISDIR",  "Expecting a file but '" + filepath2 + "' is a directory");
                        return;
                    } else if (!file.exists()) {
                        promise.reject("ENOENT", "No such file '" + filepath2 + "'");
                        return;
                    }

                    MessageDigest md = MessageDigest.getInstance(algorithms.get(type));

                    // Calculate sha for file
                    FileInputStream inputStream = new FileInputStream(filepath2);
                    // Reads in 1 MiB chunks, so large files never need to fit in memory.
                    byte[] buffer = new byte[1024 * 1024];

                    // For an empty file the read loop is skipped, yet md.digest() still yields the
                    // digest of empty input, so an empty file resolves normally.
                    if (file.length() != 0) {
                        int read = 0;
                        while ((read = inputStream.read(buffer)) != -1) {
                            md.update(buffer, 0, read);
                        }
                    }

                    // convert the byte to hex format
                    StringBuilder result = new StringBuilder();

                    for (byte b : md.digest()) {
                        // "%02x" pads each byte to two hex characters, so byte 0x0a becomes "0a"
                        // rather than "a"; sha256 therefore always yields 64 characters and md5
                        // yields 32.
                        result.append(String.format("%02x", b));
                    }

                    promise.resolve(result.toString());

                } catch(Exception ex) {
                    ex.printStackTrace();
                    promise.reject("EUNSPECIFIED", ex.getLocalizedMessage());
                }
                return;
            }
            // Writes a new file from an array of integers and resolves with the normalized path.
            case 2: {
                final String path = (String) dispo;
                final ReadableArray data = (ReadableArray) argument;
                final Promise promise = (Promise) target;

                try {
                    String filepath = PathHelper.normalize(path);
                    File file = new File(filepath);
                    // createNewFile returns false when the file already exists, so this job never
                    // overwrites an existing file and rejects with EEXIST instead.
                    boolean created = file.createNewFile();

                    if (!created) {
                        promise.reject("EEXIST", "File at path `" + filepath + "` already exists");
                    } else {
                        OutputStream outputStream = new FileOutputStream(file);
                        byte[] bytesArray = new byte[data.size()];

                        for (int i = 0; i < data.size(); i++) {
                            // The narrowing cast keeps only the low 8 bits, so 255 is stored as
                            // byte 0xFF (-1) and 256 as 0.
                            bytesArray[i] = (byte) data.getInt(i);
                        }

                        outputStream.write(bytesArray);

                        promise.resolve(filepath);
                    }
                } catch (Exception ex) {
                    promise.reject("EUNSPECIFIED", ex.getLocalizedMessage());
                }
                return;
            }
            // Copies one file to another and reports through the callback: one string argument on
            // any failure, no arguments on success.
            case 3: {
                final String path = (String) dispo;
                final String filePath = (String) argument;
                final Callback callback = (Callback) target;

                String filepath = PathHelper.normalize(path);
                String filepathDestPath = PathHelper.normalize(filePath);

                OutputStream out = null;
                InputStream inputStream = null;
                String error = "";

                try {
                    // A missing source ends the job with a single message before any destination
                    // file is created.
                    if (!FileManager.exists(filepath)) {
                        callback.invoke("Source file at path`" + filepath + "` does not exist");
                        return;
                    }

                    // Attempts creation only when the destination is absent; an existing
                    // destination is reused, and FileOutputStream truncates it before the copy.
                    if (!new File(filepathDestPath).exists() && !new File(filepathDestPath).createNewFile()) {
                        callback.invoke("Destination file at '" + filepathDestPath + "' already exists");
                        return;
                    }

                    inputStream = FileManager.getInputStream(filepath);
                    out = new FileOutputStream(filepathDestPath);

                    byte[] buffer = new byte[10240];

                    // Copies in 10 KB chunks until read returns a count of zero or less.
                    for (int len1 = 0; (len1 = inputStream.read(buffer)) > 0; ) {
                        out.write(buffer, 0, len1);
                    }
                } catch (Exception ex) {
                    error += ex.getLocalizedMessage();
                } finally {
                    try {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        if (out != null) {
                            out.close();
                        }
                    } catch (Exception ex2) {
                        error += ex2.getLocalizedMessage();
                    }
                }

                if (error != "") {
                    callback.invoke(error);
                } else {
                    callback.invoke();
                }
                return;
            }
            // Asks the media scanner to index the listed files, passing paths and MIME types as
            // parallel arrays with one slot per input entry.
            case 4: {
                final ReadableArray fileArray = (ReadableArray) dispo;
                int length = fileArray.size();

                String[] paths = new String[length];
                String[] types = new String[length];

                int i = 0;
                for (i = 0; i < length; i++) {
                    ReadableMap fileMap = fileArray.getMap(i);

                    // An entry without "path" leaves null in both arrays at that index; an entry
                    // without "mime" gets a null type, which MediaScannerConnection resolves from
                    // the file extension.
                    if (fileMap.hasKey("path")) {
                        paths[i] = fileMap.getString("path");

                        if (fileMap.hasKey("mime")) {
                            types[i] = fileMap.getString("mime");
                        } else {
                            types[i] = null;
                        }
                    }
                }

                new FileManager((ReactApplicationContext) argument);
                final Callback callback = (Callback) target;

                try {
                    // ScanListener carries the callback for scan results; only exceptions thrown
                    // synchronously by scanFile reach the catch, which invokes the callback with
                    // the message and null.
                    MediaScannerConnection.scanFile((ReactApplicationContext) argument, paths, types, new ScanListener(callback));
                } catch (Exception e) {
                    callback.invoke(e.getLocalizedMessage(), null);
                }
                return;
            }
            // Builds an alert fragment from the options Bundle and either shows it now or parks it
            // in dialogModule.b.
            case 5: {
                final b_2 dialogModule = (b_2) dispo;
                final Bundle options = (Bundle) argument;
                final Callback actionCallback = (Callback) target;

                // Fragment work must run on the UI thread, so this throws on any other thread
                // before anything changes.
                UiThreadUtil.assertOnUiThread();
                dialogModule.a();
                DialogModule module = dialogModule.c;
                a_2 listener = null;
                // A listener is made only when a callback was given, so a dialog without a
                // callback still shows but reports no action.
                if (actionCallback != null) {
                    listener = new a_2(module, actionCallback);
                }
                AlertFragment alertFragment = new AlertFragment(listener, options);
                // The fragment is shown immediately only when DialogModule.a(module) is true and
                // the fragment manager has not saved its state; committing a fragment after state
                // is saved throws IllegalStateException, so in every other case it is stored in
                // dialogModule.b instead.
                if (DialogModule.a(module)) {
                    FragmentManager fragmentManager = dialogModule.a;
                    if (!fragmentManager.isStateSaved()) {
                        // The "cancelable" option is applied only on the immediate-show path; the
                        // fragment stored in dialogModule.b leaves this branch without it.
                        if (options.containsKey("cancelable")) {
                            alertFragment.setCancelable(options.getBoolean("cancelable"));
                        }

                        alertFragment.show(fragmentManager, "com.facebook.catalyst.react.dialog.DialogModule");
                    } else {
                        dialogModule.b = alertFragment;
                    }
                } else {
                    dialogModule.b = alertFragment;
                }
                return;
            }
            // Prepares the current media session for a route change and completes the completer,
            // either at once when nothing needs transferring or later through the listeners and
            // timeout registered below.
            case 6: {
                final q_2 castSession = (q_2) dispo;
                final MediaRouter.RouteInfo oldRoute = (MediaRouter.RouteInfo) argument;
                final MediaRouter.RouteInfo newRoute = (MediaRouter.RouteInfo) target;
                final CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) this.owner;

                t_2 sessionState = castSession.a;

                // Works on a copy of the callback set, so changes to sessionState.b during this
                // job do not affect the checks or the notification loop.
                Set<l1_2> callbacks = new HashSet<>(sessionState.b);
                // Three early exits each complete with null: no callbacks, an old route that is
                // not remote, or no client with a media session. Only a remote-to-anything change
                // with an active session goes on.
                if (callbacks.isEmpty()) {
                    t_2.i.debug("No need to prepare transfer without any callback");
                    completer.set((Void) null);
                    return;
                } else if (oldRoute.getPlaybackType() != MediaRouter.RouteInfo.PLAYBACK_TYPE_REMOTE) {
                    t_2.i.debug("No need to prepare transfer when transferring from local");
                    completer.set((Void) null);
                    return;
                }
                MediaClient remoteMediaClient = sessionState.a();
                if (remoteMediaClient == null || !remoteMediaClient.hasMediaSession()) {
                    t_2.i.debug("No need to prepare transfer when there is no media session");
                    completer.set((Void) null);
                    return;
                }
                t_2.i.debug("Prepare route transfer for changing endpoint");
                int transferType;
                // The transfer type follows the new route: 1 for a local route, 2 for a remote
                // route whose extras carry a CastDevice, and 3 for a remote route without one.
                if (newRoute.getPlaybackType() == MediaRouter.RouteInfo.PLAYBACK_TYPE_LOCAL) {
                    transferType = 1;
                    a5_2.a(o1_2.CAST_TRANSFER_TO_LOCAL_USED);
                } else {
                    CastDevice castDevice = CastDevice.getFromBundle(newRoute.getExtras());
                    if (castDevice == null) {
                        transferType = 3;
                    } else {
                        transferType = 2;
                    }
                }
                // The type and completer are stored on sessionState so that the success or failure
                // listeners and the delayed runnable can complete the same completer later.
                sessionState.e = transferType;
                sessionState.g = completer;

                t_2.i.debug("notify transferring with type = %d", transferType);
                // Each callback in the snapshot is notified with the stored transfer type before
                // the session state is requested.
                for (l1_2 callback : new HashSet<>(callbacks)) {
                    int intrinsicTransferType = sessionState.e;
                    m1_2.k.debug("onTransferring with type = %d", intrinsicTransferType);
                    m1_2 transferListener = callback.a;
                    transferListener.j = true;
                    transferListener.d();
                    e2_2 transferEvent = transferListener.b.b(transferListener.g, intrinsicTransferType);
                    transferListener.a.a(transferEvent, 230);
                }

                sessionState.h = null;

                // Throws unless on the main thread, so all the session state set below is written
                // from one thread.
                Checks.checkMainThread("Must be called from the main thread.");
                final PendingTask loadRequest;
                // When the client cannot transfer, the load task is an already-failed task
                // carrying zzao, and its failure listener still runs.
                if (!remoteMediaClient.canTransfer()) {
                    loadRequest = h1_2.h(new zzao());
                } else {
                    // A fresh TaskSource replaces any earlier one on the client, so this job's
                    // task is the one that gets settled below.
                    remoteMediaClient.sessionStateSource = new TaskSource();
                    Object result = null;
                    MediaClient.LOG.debug("create SessionState with cached mediaInfo and mediaStatus");
                    MediaInfo mediaInfo = remoteMediaClient.getMediaInfo();
                    PlaybackStatus mediaStatus = remoteMediaClient.getMediaStatus();
                    // A snapshot is built only when both the cached media info and the status
                    // exist; otherwise the task fails with zzao.
                    if (mediaInfo != null && mediaStatus != null) {
                        LoadRequestBuilder requestBuilder = new LoadRequestBuilder();
                        requestBuilder.mediaInfo = mediaInfo;
                        requestBuilder.currentTime = remoteMediaClient.getApproximateStreamPosition();
                        requestBuilder.queueData = mediaStatus.queueData;

                        double d = mediaStatus.playbackRate;
                        // Accepts playback rates from 0.5 to 2.0 inclusive: 1.0 and 2.0 pass,
                        // while 0.4 or 2.5 throw IllegalArgumentException out of run() before the
                        // task source is settled.
                        if (Double.compare(d, 2.0) > 0 || Double.compare(d, 0.5) < 0) {
                            throw new IllegalArgumentException("playbackRate must be between PLAYBACK_RATE_MIN and PLAYBACK_RATE_MAX");
                        }
                        requestBuilder.playbackRate = d;
                        requestBuilder.activeTrackIds = mediaStatus.activeTrackIds;
                        requestBuilder.customData = mediaStatus.customData;
                        ItemPayload itemPayload2 = requestBuilder.build();
                        // The snapshot pairs the built payload with builder2.extra, the JSON
                        // object read back after the payload is set on the GenericBuilder.
                        GenericBuilder builder2 = new GenericBuilder(24, 0);
                        builder2.value = itemPayload2;
                        JSONObject result0 = (JSONObject) builder2.extra;
                        result = new SessionSnapshot(itemPayload2, result0);
                    }
                    if (result != null) {
                        remoteMediaClient.sessionStateSource.setResult(result);
                    } else {
                        remoteMediaClient.sessionStateSource.setException(new zzao());
                    }
                    loadRequest = remoteMediaClient.sessionStateSource.task;
                }

                // Success and failure both report back to sessionState, which holds the stored
                // completer.
                CastCallback updateCompleteCallback = new CastCallback(sessionState, 2);
                loadRequest.getClass();
                loadRequest.addSuccessListener(CallbackExecutors.DEFAULT, updateCompleteCallback);
                loadRequest.addFailureListener(new FailureListener(sessionState, 1));

                Handler handler = sessionState.c;
                Checks.checkNotNull(handler);
                final s_2 runnable = sessionState.d;
                Checks.checkNotNull(runnable);
                // Posts sessionState.d to run 10000 ms (10 seconds) later; both the handler and
                // the runnable must be non-null, or checkNotNull throws before posting.
                long duration = 10000L;
                handler.postDelayed(runnable, duration);
                return;
            }
            // Bundles an event through the remote service, checking service availability first so
            // the callback always gets a reply.
            case 7: {
                MeasurementServiceClient measurementDatabase = ((AppMeasurementDynamiteService) owner).f.getServiceClient();
                final x0_2 callback = (x0_2) dispo;
                EventData event = (EventData) argument;
                String packageName = (String) target;

                measurementDatabase.checkOnWorkerThread();
                measurementDatabase.checkInitialized();
                MeasurementUtils bundleService = measurementDatabase.utils();

                ServicesAvailability object = ServicesAvailability.INSTANCE;
                // Any non-zero availability result counts as unavailable.
                int gEnabled = object.checkAvailability(bundleService.getContext(), 12451000);
                if (gEnabled != 0) {
                    measurementDatabase.logger().warning.log("Not bundling data. Service unavailable or out of date");
                    // An unavailable service still answers the callback, with an empty byte array,
                    // so the caller is not left waiting.
                    measurementDatabase.utils().sendBytes(callback, new byte[0]);
                    return;
                } else {
                    // Queues a kind-10 task whose constructor order sets owner to the client,
                    // dispo to the event, argument to the package name and target to the callback.
                    measurementDatabase.runOnService(new BackgroundTask(measurementDatabase, event, packageName, callback, 10));
                    return;
                }
            }
            // Builds the app info on the worker thread, then runs a ServiceTask of kind 2 on the
            // service with the name, origin and callback.
            case 8: {
                MeasurementServiceClient measurementDatabase = ((AppMeasurementDynamiteService) this.owner).f.getServiceClient();
                x0_2 callback = (x0_2) this.dispo;
                String name = (String) this.argument;
                String origin = (String) this.target;

                measurementDatabase.checkOnWorkerThread();
                measurementDatabase.checkInitialized();
                AppInfo appInfo = measurementDatabase.getAppInfo(false);

                measurementDatabase.runOnService(new ServiceTask(measurementDatabase, name, origin, appInfo, callback, 2));
                return;
            }
            // Fills the AtomicReference in dispo with trigger URIs for a thread waiting on that
            // same reference.
            case 9: {
                // notify() needs the monitor of the object it is called on, so the whole body
                // holds the reference's lock; calling it without the lock throws
                // IllegalMonitorStateException.
                synchronized (((AtomicReference) this.dispo)) {
                    try {
                        MeasurementServiceClient measurementDatabase = (MeasurementServiceClient) this.owner;
                        RemoteMeasurementApi observeTriggerManager = measurementDatabase.service;
                        if (observeTriggerManager == null) {
                            measurementDatabase.logger().error.log("Failed to get trigger URIs; not connected to service");
                            // Returning here still runs the finally block, so the waiting thread
                            // is woken with the reference left unchanged.
                            return;
                        }
                        Checks.checkNotNull((AppInfo) this.argument);

                        AtomicReference result2 = (AtomicReference) this.dispo;
                        result2.set(observeTriggerManager.getTriggerUris((Bundle) this.target, (AppInfo) this.argument));

                        ((MeasurementServiceClient) this.owner).onServiceUsed();
                    } catch (RemoteException e) {
                        ((MeasurementServiceClient) this.owner).logger().error.logValue(e, "Failed to get trigger URIs; remote exception");
                    } finally {
                        AtomicReference object = (AtomicReference) this.dispo;
                        // Runs after success, remote failure or early return alike, so a waiter on
                        // the reference is always woken.
                        object.notify();
                    }
                }
                return;
            }
            // Sends an event to the remote service for bundling and always passes the outcome to
            // the callback in target.
            case 10: {
                // Stays null when the service is absent or the remote call fails, so those cases
                // reach the callback as null bytes.
                byte[] bundledBytes = null;
                try {
                    RemoteMeasurementApi observeTriggerManager = ((MeasurementServiceClient) this.owner).service;
                    if (observeTriggerManager == null) {
                        ((MeasurementServiceClient) this.owner).logger().error.log("Discarding data. Failed to send event to service to bundle");
                        return;
                    }
                    bundledBytes = observeTriggerManager.bundleEvent((EventData) this.dispo, (String) this.argument);

                    ((MeasurementServiceClient) this.owner).onServiceUsed();
                } catch (RemoteException e) {
                    ((MeasurementServiceClient) this.owner).logger().error.logValue(e, "Failed to send event to the service to bundle");
                } finally {
                    ((MeasurementServiceClient) this.owner).utils().sendBytes((x0_2) this.target, bundledBytes);
                }
                break;
            }
            // Builds an event from argument and the extras, using origin "auto" and the current
            // wall-clock time, then logs it under the identifier held in dispo.
            case 11: {
                MeasurementRunner measurementService = (MeasurementRunner) this.owner;
                EventFactory urisRequest = ((MeasurementCore) measurementService.core).eventFactory();
                String appIdTrigger = (String) this.dispo;
                String appIdEvent = (String) this.argument;
                Bundle extras = (Bundle) this.target;

                ((SystemTimeClock) ((MeasurementCore) measurementService.core).clock()).getClass();
                EventData event = urisRequest.createEvent(appIdEvent, extras, "auto", System.currentTimeMillis(), false);

                MeasurementCore service = (MeasurementCore) measurementService.core;
                Checks.checkNotNull(event);
                service.logEvent(event, appIdTrigger);
                break;
            }
            // Fetches object metadata over HTTP with the sender built in the kind-12 constructor
            // and settles the TaskSource in argument.
            case 12: {
                com.google.firebase.storage.l_2 storageRef = (com.google.firebase.storage.l_2) this.dispo;
                BackoffSender httpRequest = (BackoffSender) this.owner;
                TaskSource completer = (TaskSource) this.argument;

                ReferenceUri referenceUri = storageRef.c();
                CoreApp app_ = storageRef.s.a_5;
                StorageRequest request = new MetadataRequest(referenceUri, app_, 1);
                // The sender handles retries; success is read from the request afterwards.
                httpRequest.send(request, true);

                if (request.isSuccessful()) {
                    JSONObject object;
                    try {
                        object = request.getResultJson();
                        // Stores the parsed metadata in target so that completeTask below receives
                        // it.
                        this.target = new MetadataBuilder(object, (com.google.firebase.storage.l_2) dispo).build();
                    } catch (JSONException e) {
                        Log.e("GetMetadataTask", "Unable to parse resulting metadata. " + request.responseBody, e);
                        // A parse failure settles the task with a StorageException, and break
                        // skips completeTask so the task is not completed twice.
                        completer.setException(StorageException.b(0, e));
                        break;
                    }
                }
                if (completer != null) {
                    // On an unsuccessful request target is still the null left by the constructor,
                    // so completeTask receives null metadata.
                    request.completeTask(completer, (k_2) this.target);
                }
                break;
            }
            case 13: {
                this.editSchedule();
                return;
            }
            // Handles every kind not listed above, including negative values: builds the script
            // text and resolves the deferred.
            default: {
                Deferred deferred = (Deferred) this.dispo;
                ScriptEnvironment nativeBridge = (ScriptEnvironment) this.argument;
                Context _context = (Context) this.target;

                // The script begins by declaring the empty object, then appends each interface
                // script in list order and finally the native bridge source.
                StringBuilder b2 = new StringBuilder("var _UAirship = {};");
                for (String bridgeInterfaceJS : (ArrayList<String>) nativeBridge.interfaceScripts) {
                    b2.append(bridgeInterfaceJS);
                }
                String script = "";
                try {
                    // If the read fails, script keeps its initial value and the interface scripts
                    // are dropped too, but the deferred is still resolved so no caller waits
                    // forever.
                    script = b2.append(ScriptEnvironment.readNativeBridge(_context)).toString();
                } catch (IOException e) {
                    UALog.e("Failed to read native bridge.");
                }
                deferred.resolve(script);
                return;
            }
        }
    }

    /**
     * Applies a partial edit to a stored schedule, recomputes whether it is finished, saves it and
     * resolves the deferred with TRUE, or with FALSE when the schedule no longer exists.
     */
    private void editSchedule() {
        ScheduleEngine scheduler = (ScheduleEngine) this.owner;

        ScheduleStore scheduleStore = scheduler.store;
        String scheduleId = (String) this.dispo;
        ScheduleEntry scheduleEntry = scheduleStore.getSchedule(scheduleId);

        Deferred deferred = (Deferred) this.argument;

        // A schedule removed before this task ran resolves FALSE without touching the store.
        if (scheduleEntry == null) {
            UALog.e("AutomationEngine - Schedule no longer exists. Unable to edit: %s", scheduleId);
            deferred.resolve(Boolean.FALSE);
            return;
        }

        ScheduleEditRequest editGroupingRequest = (ScheduleEditRequest) this.target;
        // The repeated getClass() calls only throw NullPointerException if scheduler is null; they
        // have no other effect.
        scheduler.getClass();

        ScheduleData data = scheduleEntry.schedule;

        // A null field in the edit request keeps the stored value, so a request that sets only
        // limit changes only limit.
        data.scheduleStart = editGroupingRequest.start == null ? data.scheduleStart : editGroupingRequest.start;
        data.scheduleEnd = editGroupingRequest.end == null ? data.scheduleEnd : editGroupingRequest.end;
        data.limit = editGroupingRequest.limit == null ? data.limit : editGroupingRequest.limit;
        data.payload = editGroupingRequest.payload == null ? data.payload : editGroupingRequest.payload.toJsonValue();
        data.priority = editGroupingRequest.priority == null ? data.priority : editGroupingRequest.priority;
        data.interval = editGroupingRequest.interval == null ? data.interval : editGroupingRequest.interval;
        data.editGracePeriod = editGroupingRequest.editGracePeriod == null ? data.editGracePeriod : editGroupingRequest.editGracePeriod;
        data.metadata = editGroupingRequest.metadata == null ? data.metadata : editGroupingRequest.metadata;
        data.scheduleType = editGroupingRequest.type == null ? data.scheduleType : editGroupingRequest.type;
        data.audience = editGroupingRequest.audience == null ? data.audience : editGroupingRequest.audience;
        data.campaigns = editGroupingRequest.campaigns == null ? data.campaigns : editGroupingRequest.campaigns;
        data.reportingContext = editGroupingRequest.reportingContext == null ? data.reportingContext : editGroupingRequest.reportingContext;
        data.frequencyConstraintIds = editGroupingRequest.frequencyConstraintIds == null ? data.frequencyConstraintIds : editGroupingRequest.frequencyConstraintIds;
        data.messageType = editGroupingRequest.messageType == null ? data.messageType : editGroupingRequest.messageType;
        data.bypassHoldoutGroups = editGroupingRequest.bypassHoldoutGroups == null ? data.bypassHoldoutGroups : editGroupingRequest.bypassHoldoutGroups;
        // These two fields are copied unconditionally, so a null in the request clears the stored
        // value.
        data.newUserEvaluationDate = editGroupingRequest.newUserEvaluationDate;
        data.productId = editGroupingRequest.productId;

        scheduler.getClass();
        // A limit of 0 or less means no limit: limit 3 with count 3 is reached, while limit 0 with
        // count 10 is not.
        boolean limitReached = data.limit > 0 && data.count >= data.limit;

        scheduler.getClass();
        boolean isExpired = ScheduleEngine.isExpired(scheduleEntry);

        long delay = -1;
        boolean startTimer = false;
        // Execution state 4 is treated as finished. A finished schedule that is now within its
        // limit and not expired goes back to state 0 and restarts its interval timer, using
        // executionStateChangeDate as the delay.
        if (data.executionState == 4 && !limitReached && !isExpired) {
            startTimer = true;
            delay = data.executionStateChangeDate;

            scheduler.getClass();
            ScheduleEngine.updateExecutionState(scheduleEntry, 0);
        } else if (data.executionState != 4 && (limitReached || isExpired)) {
            scheduler.getClass();
            ScheduleEngine.updateExecutionState(scheduleEntry, 4);

            if (limitReached) {
                scheduler.getClass();
                scheduler.notifyListeners(scheduler.toSchedules(Collections.singleton(scheduleEntry)), new ListenerAction(2));
            } else {
                scheduler.notifyListeners(scheduler.toSchedules(Collections.singleton(scheduleEntry)), new ListenerAction(0));
            }
        }

        ScheduleStore scheduleStore2 = scheduler.store;
        scheduleStore2.getClass();
        // Persists the edited data and the state change before any timer starts, so the timer
        // works with the saved schedule.
        scheduleStore2.update(data, scheduleEntry.triggers);

        if (startTimer) {
            scheduler.startIntervalTimer(scheduleEntry, delay);
        }

        UALog.v("Updated schedule: %s", scheduleId);
        // TRUE is resolved only after the update has been made.
        deferred.resolve(Boolean.TRUE);
    }
}
