/*
 * Packs many small, unrelated jobs into one Runnable: run() switches on kind and casts the three
 * Object slots (context, target, argument) to whatever types the chosen job needs. Constructors
 * fill the slots, and some also fix the kind. The Firebase Storage constructor also checks its
 * reference and builds the request sender right away. Longer jobs live in private helpers that
 * run() calls for kinds 8, 9, 19, 25, 26 and 28, and the other kinds run inline. Any kind without
 * its own case falls to event dispatch, so kind and slots must be set as a matching pair before
 * the runnable is posted.
 */
package android.support.v4.media;

import adsettings.AdLog;
import adsettings.AdPreferences;
import adsettings.SecurityPolicyHelper;
import airship.AirshipComponent;
import airship.AirshipReadyCallback;
import app.analytics.AppController;
import app.analytics.AppRuntime;
import analytics.ConditionalProperty;
import analytics.EventConverter;
import analytics.EventParams;
import analytics.EventParcel;
import analytics.EventRecord;
import app.analytics.EventSession;
import analytics.InstallReferrerReader;
import app.analytics.JobServiceCallback;
import analytics.LogChannel;
import app.analytics.Logger2;
import app.analytics.MeasurementDatabase;
import analytics.MeasurementManager;
import analytics.MeasurementService;
import analytics.MeasurementStore;
import analytics.ReferrerConnection;
import analytics.SourceProvider;
import analytics.UserProperty;
import analytics.WorkerScheduler;
import appcore.AppInstance;
import async.CallResult;
import behavior.HeaderScrollBehavior;
import cast.CastClientListener;
import cast.MessageCallback;
import castapi.CastApiClient;
import concurrent.WrappedSource;
import coroutines.AppContextHolder;
import crashreport.Report;
import ees.EventState;
import events.Event;
import events.EventDispatcher;
import events.EventPayload;
import logging.Logger;
import mounting.ViewEntry;
import mounting.ViewRegistry;
import overlay.OverlayAttacher;
import reporting.ReportQueue;
import sampling.Randomness;
import storageauth.AuthTokenProvider;
import storagenet.RequestSender;
import storagerequest.MetadataRequest;
import storagerequest.NetworkRequest;
import tasks.TaskCompletionSource;
import app.text.TextHelpers;
import util.ListUtils;

import android.app.Activity;
import android.app.Application;
import android.app.job.JobParameters;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.security.NetworkSecurityPolicy;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowInsetsController;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.bitmovin.player.ui.CustomMessageHandler;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.zzb;
import com.google.android.gms.common.api.internal.zzd;
import com.google.android.gms.internal.ads.ec_2;
import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.su;
import com.google.android.gms.internal.measurement.j0_2;
import com.google.android.gms.internal.measurement.k0_2;
import com.google.android.gms.internal.measurement.w2_2;
import com.google.android.gms.internal.measurement.x0_2;
import com.google.android.gms.internal.measurement.zzc;
import com.google.android.gms.internal.pal.ge_2;
import com.google.android.gms.internal.pal.xb_2;
import com.google.android.gms.internal.pal.y6_2;
import com.google.android.material.appbar.AppBarLayout;
import com.urbanairship.AirshipConfigOptions;
import com.urbanairship.UALog;
import com.urbanairship.UAirship;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs one of several small tasks; {@code kind} selects which one.
 */
public final class h_2 implements Runnable
{
    /**
     * Selects the case in run(). It is the only mutable field, and it is set in every constructor,
     * so a job's behaviour is fixed once the runnable is built.
     */
    public int kind;
    /**
     * The three slots below are untyped. Each case casts them to its own types, so a slot holds a
     * different kind of object depending on kind.
     */
    public final Object context;
    public final Object target;
    public final Object argument;

    /**
     * Stores the slots in the order given. Callers pass context first, and the ReportQueue
     * constructor below delegates here with kind 25.
     */
    public h_2(Object context, Object target, Object argument, int kind)
    {
        this.kind = kind;
        this.context = context;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Fills the same slots as the first constructor but takes target first and context third.
     * Callers must match this order to what their kind's case expects.
     */
    public h_2(Object target, Object argument, Object context, int kind, int marker)
    {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.context = context;
    }

    /**
     * Sets up kind 8. dispatchMessage() reads the client from target, the namespace from argument
     * and the message body from context.
     */
    public h_2(CastApiClient client, String namespace, String message)
    {
        this.kind = 8;
        this.target = client;
        this.argument = namespace;
        this.context = message;
    }

    /**
     * Sets up kind 7. The case reopens the preferences file under its own literal name, so it does
     * not read the string stored in context.
     */
    public h_2(AdPreferences adPreferences, Context appContext)
    {
        this.kind = 7;
        this.target = adPreferences;
        this.argument = appContext;
        this.context = "admob";
    }

    /**
     * Sets up kind 2, where run() only uses the WebView and the script. The handler kept in
     * context is not read by that case.
     */
    public h_2(CustomMessageHandler handler, WebView webView, String script)
    {
        this.kind = 2;
        this.context = handler;
        this.target = webView;
        this.argument = script;
    }

    /**
     * Sets up kind 26. The root check runs first, so a reference at the bucket root fails here
     * when the runnable is built, not later on a worker thread.
     */
    public h_2(com.google.firebase.storage.l_2 reference, TaskCompletionSource pendingResult)
    {
        this.kind = 26;
        this.target = reference;
        this.argument = pendingResult;
        // Compares the reference with the result of b().a(). When they are equal, the reference
        // points at the bucket root, which has no download URL.
        if (reference.b().a().equals(reference.a()))
        {
            throw new IllegalArgumentException("getDownloadUrl() is not supported at the root of the bucket.");
        }
        Object sharedSender = RequestSender.shared;
        com.google.firebase.storage.f_2 storage = reference.s;
        AppInstance app = storage.a_5;
        app.checkNotDeleted();
        storage.b();
        AuthTokenProvider authProvider = storage.a();
        long maxRetryTimeMs = storage.g;
        Context applicationContext = app.applicationContext;
        // The sender is built once here from the app's context, its auth provider and its retry
        // limit, and fetchDownloadUrl() later reuses it from context.
        this.context = new RequestSender(applicationContext, authProvider, maxRetryTimeMs);
    }

    /**
     * Shortcut for kind 25: the queue goes to context, the report to target and the pending result
     * to argument, which is the layout waitBeforeRetry() reads.
     */
    public h_2(ReportQueue queue, Report report, TaskCompletionSource pendingResult)
    {
        this(queue, report, pendingResult, 25);
    }

    /**
     * Delivers a cast message to the callback registered for its namespace. The map lock is held
     * only for the lookup, so the callback runs after the lock is released.
     */
    private void dispatchMessage()
    {
        MessageCallback callback;
        synchronized (((CastApiClient)this.target).messageCallbacks)
        {
            callback = ((CastApiClient)this.target).messageCallbacks.get((String)this.argument);
        }
        // A namespace with no registered callback is not an error. The message is dropped and only
        // a debug line is logged.
        if (callback != null)
        {
            callback.onMessageReceived(((CastApiClient)this.target).castDevice, (String)this.argument, (String)this.context);
        }
        else
        {
            CastApiClient.LOGGER.debug("Discarded message for unknown namespace '%s'", ((String)this.argument));
        }
    }

    /**
     * Does the same lookup and delivery as dispatchMessage(), but reaches the callback map and
     * device through the listener's client, and logs with the cast client's logger.
     */
    private void dispatchContextMessage()
    {
        CastClientListener listener = (CastClientListener)this.target;
        String name = (String)this.argument;
        String msg = (String)this.context;
        MessageCallback callback;
        synchronized (listener.client.messageCallbacks)
        {
            callback = listener.client.messageCallbacks.get(name);
        }
        if (callback != null)
        {
            callback.onMessageReceived(listener.client.castDevice, name, msg);
        }
        else
        {
            cast.CastClient.LOGGER.debug("Discarded message for unknown namespace '%s'", name);
        }
    }

    /**
     * Asks the measurement service for the app instance id and publishes it into the shared
     * AtomicReference. A thread waiting on that reference is woken when the method ends.
     */
    private void fetchAppInstanceId()
    {
        // notify() in the finally block needs this monitor. Holding it for the whole body also
        // means the reference is always set or left unchanged before the waiter wakes.
        synchronized ((AtomicReference)this.target)
        {
            try
            {

                // When analytics storage consent is denied, the id is cleared in three places:
                // identity, preferences and the shared reference. The waiter then reads null
                // instead of a stale id.
                if (!((MeasurementDatabase)this.context).getPreferences().getConsent().isAnalyticsStorageGranted())
                {
                    ((MeasurementDatabase)this.context).getLogger().info.log(
                            "Analytics storage consent denied; will not get app instance id");
                    ((MeasurementDatabase)this.context).getIdentity().setAppInstanceId(null);
                    ((MeasurementDatabase)this.context).getPreferences().appInstanceId.set(null);
                    ((AtomicReference)this.target).set(null);
                    return;
                }

                SourceProvider sourceProvider = ((MeasurementDatabase)this.context).service;
                // With no service bound, the method logs and returns. The reference keeps whatever
                // it held before, and the finally block still wakes the waiter.
                if (sourceProvider == null)
                {
                    ((MeasurementDatabase)this.context).getLogger().error
                            .log("Failed to get app instance id");
                    return;
                }
                else
                {
                    // The session is checked before the remote call. The reference is filled with
                    // the service's answer, even null, before the value is copied anywhere else.
                    ListUtils.checkNotNull((EventSession)this.argument);
                    ((AtomicReference)this.target).set(sourceProvider.getAppInstanceId((EventSession)this.argument));
                    String appInstanceId = (String)((AtomicReference)this.target).get();
                    // A null answer leaves the identity and the stored preference untouched. Only
                    // a non-null id overwrites them.
                    if (appInstanceId != null)
                    {
                        ((MeasurementDatabase)this.context).getIdentity().setAppInstanceId(appInstanceId);
                        ((MeasurementDatabase)this.context).getPreferences().appInstanceId.set(appInstanceId);
                    }

                    ((MeasurementDatabase)this.context).onServiceCallCompleted();
                }

            }
            catch (RemoteException e)
            {
                ((MeasurementDatabase)this.context).getLogger().error.log(e,
                        "Failed to get app instance id");
                // A RemoteException is logged and the reference stays as it was. The finally block
                // below still runs notify(), so a waiting caller never blocks forever on a failed
                // call.
                return;
            }
            finally
            {
                ((AtomicReference)this.target).notify();
            }
        }
    }

    /**
     * Sends the report and then sleeps this thread. The sleep spaces out the next send from the
     * queue based on its rate and its current backoff step.
     */
    private void waitBeforeRetry()
    {
        ReportQueue queue = (ReportQueue) context;
        Report report = (Report) target;
        // The report is sent first, and the dropped counter is reset to zero right after. The
        // delay is only computed once the send call has returned.
        queue.sendReport(report, (TaskCompletionSource) argument);
        ((AtomicInteger) queue.onDemandCounter.droppedCount).set(0);
        // The base gap comes from the rate. For example, a rate of 10 per minute gives 60000 / 10
        // = 6000 ms between reports.
        final double delay = 60000.0 / queue.ratePerMinute;
        final double delayPow = queue.calcStep();
        // The base gap is scaled by base raised to the step and capped at one hour. With a 6000 ms
        // gap, base 2 and step 3, the result is 6000 × 8 = 48000 ms, which is logged as 48.00 s.
        final double delayMs = Math.min(3600000, delay * Math.pow(queue.base, delayPow));
        double delaySeconds = delayMs / 1000;
        Logger.DEFAULT
                .debug("Delay for: " + String.format(Locale.US, "%.2f", delaySeconds) + " s for report: " + report.identifier, null);
        try
        {
            // The cast to long drops any fractional milliseconds. An interrupt only cuts the wait
            // short, and the report has already been sent by then.
            Thread.sleep((long) delayMs);
        }
        catch (InterruptedException e)
        {
            // Discarding.
        }
    }

    /**
     * Resolves a download URL for the stored reference by fetching its metadata with the sender
     * built in the constructor, then completes the pending task with the URI or null.
     */
    private void fetchDownloadUrl()
    {
        Object sender = this.context;
        // The metadata request is built for the reference and its app instance, then sent through
        // the sender before any result is read.
        NetworkRequest request = new MetadataRequest(((com.google.firebase.storage.l_2) target).c(),
                ((com.google.firebase.storage.l_2) target).s.a_5,
                1);
        ((RequestSender) sender).send(request, true);
        Uri downloadUri = null;
        // A failed request, or a response without downloadTokens, leaves downloadUri null. The
        // task is then completed with null and no exception is thrown here.
        if (request.isSuccessful()) {
            String downloadTokens = request.getResultBody().optString("downloadTokens");
            if (!TextUtils.isEmpty(downloadTokens)) {
                // The limit of -1 keeps empty pieces, and only the first token is used. "abc,def"
                // yields token "abc", while ",x" yields an empty first token that is still
                // appended.
                String[] tokens = downloadTokens.split(",", -1);
                String token = tokens[0];
                // The URI starts from the reference's location and gets alt=media plus the token.
                // For token "abc", the query ends in ?alt=media&token=abc.
                Uri.Builder builder = ((Uri) ((com.google.firebase.storage.l_2) target).c().s).buildUpon();
                builder.appendQueryParameter("alt", "media");
                builder.appendQueryParameter("token", token);
                downloadUri = builder.build();
            }
        }
        // A null task skips completion, though the network request has already been sent.
        if ((TaskCompletionSource) argument != null) {
            request.completeTask((TaskCompletionSource) argument, downloadUri);
        }
    }

    /**
     * Starts Airship: it resolves config options, sets up logging, creates the singleton, then
     * announces readiness inside a synchronized block so that waiting threads are released only at
     * the end.
     */
    private void takeOff()
    {
        Application application = (Application) target;
        AirshipConfigOptions airshipConfigOptions = (AirshipConfigOptions) argument;
        AirshipReadyCallback onAirshipReadyCallback = (AirshipReadyCallback) context;
        Object airshipLock = UAirship.v;

        // When no options are passed, they are loaded from the application context. A loading
        // error is logged and the builder is still built with whatever it holds.
        if (airshipConfigOptions == null) {
            com.urbanairship.a_2 optionsBuilder = new com.urbanairship.a_2();
            Context applicationContext = application.getApplicationContext();
            try {
                optionsBuilder.c(applicationContext);
            } catch (Exception e) {
                UALog.e(e);
            }
            airshipConfigOptions = optionsBuilder.b();
        }

        airshipConfigOptions.b();

        UALog.setLogLevel(airshipConfigOptions.p);
        // The log tag is the application's label followed by " - UALib". If there is no
        // ApplicationInfo, the tag is just " - UALib".
        UALog.setTag((UAirship.b().getApplicationInfo() != null
                ? UAirship.b().getPackageManager().getApplicationLabel(UAirship.b().getApplicationInfo()).toString()
                : "") + " - UALib");

        UALog.i("Airship taking off!");
        UALog.i("Airship log level: %s", airshipConfigOptions.p);
        UALog.i(
                "UA Version: %s / App key = %s Production = %s",
                "17.7.3",
                airshipConfigOptions.a_5,
                airshipConfigOptions.z);

        UALog.v("!SDK-VERSION-STRING!:com.urbanairship.android:urbanairship-core:17.7.3");

        // The new instance is assigned before the synchronized block. Code inside the block and
        // the callbacks it runs read it through the same static field.
        UAirship.z = new UAirship(airshipConfigOptions);

        // All ready work below happens while this monitor is held, and the notifyAll at the end
        // needs that monitor.
        synchronized (UAirship.v) {
            UAirship.w = true;
            UAirship.x = false;
            UAirship.z.g();

            UALog.i("Airship ready!");

            // Callbacks run in a fixed order: the caller's ready callback first, then every
            // component of the new instance, then any queued actions.
            if (onAirshipReadyCallback != null) {
                onAirshipReadyCallback.onAirshipReady(UAirship.z);
            }

            for (AirshipComponent component : UAirship.z.c) {
                component.onAirshipReady(UAirship.z);
            }

            // Queued actions run while both monitors are held, and the list is cleared afterwards
            // so each action runs once.
            synchronized (UAirship.A) {
                UAirship.B = false;
                for (Runnable action : UAirship.A) {
                    action.run();
                }

                UAirship.A.clear();
            }

            // The ready broadcast is limited to the app's own package and category, so other apps
            // do not receive it.
            Intent readyIntent = new Intent("com.urbanairship.AIRSHIP_READY")
                    .setPackage(UAirship.e())
                    .addCategory(UAirship.e());

            // Channel id, app key and payload version are added only when the checked config flag
            // is true. Otherwise the broadcast has no extras.
            if (UAirship.z.p.a().u) {
                readyIntent.putExtra("channel_id", UAirship.z.j.j());
                readyIntent.putExtra("app_key", UAirship.z.p.a().a_5);
                readyIntent.putExtra("payload_version", 1);
            }

            application.sendBroadcast(readyIntent);
            // Wakes every thread waiting on the monitor. This runs last, after the broadcast is
            // sent and all callbacks have finished.
            UAirship.v.notifyAll();
        }
    }

    @Override
    public void run()
    {
        // Each case reads only the slots its job needs. Kinds with no case of their own, such as
        // 29 or a negative value, reach the default event dispatch.
        switch (this.kind) {
            case 0:
                j_2 connection = (j_2) this.context;
                ComponentName componentName = (ComponentName) this.target;
                IBinder binder = (IBinder) this.argument;
                if (!m_2.b) {
                    connection.a("onServiceConnected");
                    throw null;
                }
                // Logs which component connected and which binder came with it, under the
                // MediaBrowserCompat tag.
                Log.d(
                        "MediaBrowserCompat",
                        "MediaServiceConnection.onServiceConnected name=" + componentName
                                + " binder=" + binder);
                TextHelpers.failIfNotNull(connection.s);
                throw null;
            case 1:
                // Runs the Callable and moves its outcome into the WrappedSource: a value on
                // success, cancel() on CancellationException, or the exception itself otherwise.
                WrappedSource source = (WrappedSource) this.argument;
                TextHelpers.failIfNotNull(this.target);
                try {
                    source.set(((Callable) this.context).call());
                    return;
                } catch (CancellationException cancelled) {
                    source.cancel();
                    return;
                } catch (Exception e) {
                    source.setException(e);
                    return;
                }
            // Passing null as the callback means the script's result is not returned to the
            // caller.
            case 2:
                ((WebView)this.target).evaluateJavascript((String)this.argument, null);
                return;
            case 3:
                // Registers the view entry, and the tag returned by the registry is added to a
                // collection on the object in context.
                int viewTag = ((ViewRegistry) this.target).register((ViewEntry) this.argument);
                ((com.facebook.react.e_2) this.context).f.add(viewTag);
                return;
            case 4:
                // On API 31 and higher, the window's insets controller sets the status bar
                // appearance. The two branches below choose between the "dark-content" style and
                // the others.
                if (Build.VERSION.SDK_INT > 30)
                {
                    final WindowInsetsController insetsController = ((Activity) this.target).getWindow()
                            .getInsetsController();
                    if ("dark-content".equals((String) this.argument))
                    {
                        androidx.core.view.j_2.j(insetsController);
                    } else
                    {
                        androidx.core.view.j_2.u(insetsController);
                    }
                } else if (Build.VERSION.SDK_INT >= 23)
                {
                    final View decorView = ((Activity) this.target).getWindow().getDecorView();
                    // On API 23 to 30, the status bar is styled through system UI flags instead.
                    // Below API 23, this case does nothing.
                    final int visibility = decorView.getSystemUiVisibility();
                    if ("dark-content".equals((String) this.argument))
                    {
                        // "dark-content" ORs in SYSTEM_UI_FLAG_LIGHT_STATUS_BAR (0x2000) and keeps
                        // the other flags, so visibility 0x400 becomes 0x2400. Any other value,
                        // null included, clears only that bit.
                        decorView.setSystemUiVisibility(visibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    } else
                    {
                        decorView.setSystemUiVisibility(visibility & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    }
                }
                return;
            case 5:
                // Works like case 1, but the Callable's outcome is stored in a CallResult. The
                // catch order matters here for the same reason.
                CallResult result = (CallResult) this.argument;
                TextHelpers.failIfNotNull(this.target);
                try {
                    result.set(((Callable) this.context).call());
                } catch (CancellationException cancelled2) {
                    result.cancel();
                } catch (Exception e2) {
                    result.setException(e2);
                }

                return;
            case 6:
                Random random = Randomness.random;
                y6_2 builder = ge_2.s();
                builder.f();
                ge_2.C((ge_2) builder.s);
                builder.f();
                ge_2.w((ge_2) builder.s);
                builder.f();
                ge_2.x((ge_2) builder.s);
                builder.f();
                ge_2.v((ge_2) builder.s);
                ge_2 config = (ge_2) builder.c();
                // The target context, the executor from argument and the configuration built above
                // are combined into one object, which then completes the task held in context.
                xb_2 signalSource = new xb_2((Context) this.target, (ExecutorService) this.argument, config);
                ((TaskCompletionSource) this.context).b(signalSource);
                return;
            case 7:
                AdPreferences adPreferences = (AdPreferences) this.target;
                Context appContext = (Context) this.argument;
                // Opens the private preferences file (mode 0) and keeps both it and an editor on
                // the AdPreferences instance while its lock is held.
                SharedPreferences sharedPreferences = appContext.getSharedPreferences("admob", 0);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // Every read below happens under the same lock, so other users of this lock never
                // see a half-loaded state.
                synchronized (adPreferences.lock) {
                    adPreferences.preferences = sharedPreferences;
                    adPreferences.editor = editor;
                    boolean isAtLeastM = true;
                    // NetworkSecurityPolicy exists only from API 23, so the helper is applied only
                    // on those versions.
                    if (Build.VERSION.SDK_INT < 23) {
                        isAtLeastM = false;
                    }
                    if (isAtLeastM) {
                        SecurityPolicyHelper.apply(NetworkSecurityPolicy.getInstance());
                    }
                    // Each read passes the current field value as the default. A key missing from
                    // the file leaves the in-memory value unchanged instead of resetting it.
                    adPreferences.useHttps = adPreferences.preferences.getBoolean("use_https", adPreferences.useHttps);
                    adPreferences.contentUrlOptedOut = adPreferences.preferences.getBoolean("content_url_opted_out", adPreferences.contentUrlOptedOut);
                    adPreferences.contentUrlHashes = adPreferences.preferences.getString("content_url_hashes", adPreferences.contentUrlHashes);
                    adPreferences.gadIdless = adPreferences.preferences.getBoolean("gad_idless", adPreferences.gadIdless);
                    adPreferences.contentVerticalOptedOut = adPreferences.preferences.getBoolean("content_vertical_opted_out", adPreferences.contentVerticalOptedOut);
                    adPreferences.contentVerticalHashes = adPreferences.preferences.getString("content_vertical_hashes", adPreferences.contentVerticalHashes);
                    adPreferences.versionCode = adPreferences.preferences.getInt("version_code", adPreferences.versionCode);
                    // The app settings are rebuilt from two stored keys, the JSON string and the
                    // last-update time, and each falls back to the current settings value.
                    adPreferences.appSettings = new su(adPreferences.preferences.getString("app_settings_json", adPreferences.appSettings.e), adPreferences.preferences.getLong("app_settings_last_update_ms", adPreferences.appSettings.f));
                    adPreferences.appLastBackgroundTimeMs = adPreferences.preferences.getLong("app_last_background_time_ms", adPreferences.appLastBackgroundTimeMs);
                    adPreferences.requestInSessionCount = adPreferences.preferences.getInt("request_in_session_count", adPreferences.requestInSessionCount);
                    adPreferences.firstAdRequestTimeMs = adPreferences.preferences.getLong("first_ad_req_time_ms", adPreferences.firstAdRequestTimeMs);
                    adPreferences.neverPoolSlots = adPreferences.preferences.getStringSet("never_pool_slots", adPreferences.neverPoolSlots);
                    adPreferences.displayCutout = adPreferences.preferences.getString("display_cutout", adPreferences.displayCutout);
                    adPreferences.appMeasurementNpa = adPreferences.preferences.getInt("app_measurement_npa", adPreferences.appMeasurementNpa);
                    adPreferences.sdAppMeasureNpa = adPreferences.preferences.getInt("sd_app_measure_npa", adPreferences.sdAppMeasureNpa);
                    adPreferences.sdAppMeasureNpaTimestamp = adPreferences.preferences.getLong("sd_app_measure_npa_ts", adPreferences.sdAppMeasureNpaTimestamp);
                    adPreferences.inspectorInfo = adPreferences.preferences.getString("inspector_info", adPreferences.inspectorInfo);
                    adPreferences.linkedDevice = adPreferences.preferences.getBoolean("linked_device", adPreferences.linkedDevice);
                    adPreferences.linkedAdUnit = adPreferences.preferences.getString("linked_ad_unit", adPreferences.linkedAdUnit);
                    // A missing key parses as "{}", which gives an empty JSONObject. Malformed
                    // JSON is logged, and the previous settings object is kept.
                    try {
                        adPreferences.nativeAdvancedSettings = new JSONObject(adPreferences.preferences.getString("native_advanced_settings", "{}"));
                    } catch (JSONException e3) {
                        AdLog.error("Could not convert native advanced settings to json object", e3);
                    }
                    // Listeners are notified while the lock is still held, after every field has
                    // been loaded.
                    adPreferences.notifyPreferencesLoaded();
                }

                return;
            case 8:
                this.dispatchMessage();
                return;
            case 9:
                this.dispatchContextMessage();
                return;
            case 10:
                // Replays lifecycle callbacks on the target, up to the count read from the
                // fragment. For example, a count of 3 runs onCreate, onStart and onResume in that
                // order.
                zzb fragment = (zzb) this.context;
                String key = (String) this.argument;
                // onCreate receives the nested bundle stored under the key, or null when the
                // fragment has no saved bundle or no entry under that key.
                if (fragment.s > 0) {
                    LifecycleCallback lifecycleCallback = (LifecycleCallback) this.target;
                    Bundle bundle = fragment.A;
                    lifecycleCallback.onCreate(bundle != null ? bundle.getBundle(key) : null);
                }
                if (fragment.s >= 2) {
                    ((LifecycleCallback) this.target).onStart();
                }
                if (fragment.s >= 3) {
                    ((LifecycleCallback) this.target).onResume();
                }
                if (fragment.s >= 4) {
                    ((LifecycleCallback) this.target).onStop();
                }
                if (fragment.s >= 5) {
                    ((LifecycleCallback) this.target).onDestroy();
                }
                return;
            case 11:
                zzd supportFragment = (zzd) this.context;
                String key2 = (String) this.argument;
                // This is the same replay as case 10, reading the count and saved bundle from a
                // different fragment type. The thresholds are the same: above 0, then 2, 3, 4 and
                // 5.
                if (supportFragment.A > 0) {
                    LifecycleCallback lifecycleCallback2 = (LifecycleCallback) this.target;
                    Bundle bundle2 = supportFragment.f0;
                    lifecycleCallback2.onCreate(bundle2 != null ? bundle2.getBundle(key2) : null);
                }
                if (supportFragment.A >= 2) {
                    ((LifecycleCallback) this.target).onStart();
                }
                if (supportFragment.A >= 3) {
                    ((LifecycleCallback) this.target).onResume();
                }
                if (supportFragment.A >= 4) {
                    ((LifecycleCallback) this.target).onStop();
                }
                if (supportFragment.A >= 5) {
                    ((LifecycleCallback) this.target).onDestroy();
                }
                return;
            case 12:
                ReferrerConnection referrerConnection = (ReferrerConnection)this.context;
                InstallReferrerReader referrerReader = referrerConnection.reader;
                String packageName = referrerConnection.packageName;
                j0_2 referrerServiceAdapter = (j0_2) this.target;
                AppController appController = referrerReader.controller;
                WorkerScheduler scheduler = appController.scheduler;
                AppController.checkInitialized(scheduler);
                scheduler.checkOnWorkerThread();
                Logger2 referrerLogger = appController.logger;
                if (referrerServiceAdapter != null) {
                    // The request bundle carries only the package name of the referrer connection.
                    Bundle request = new Bundle();
                    request.putString("package_name", packageName);
                    try {
                        Parcel data = ((k0_2) referrerServiceAdapter).f();
                        com.google.android.gms.internal.measurement.h0_2.c(data, request);
                        // The request parcel is sent with transaction code 1, and the reply is
                        // read back as a Bundle before it is recycled.
                        Parcel reply = ((k0_2) referrerServiceAdapter).g2(1, data);
                        Bundle response = (Bundle) com.google.android.gms.internal.measurement.h0_2.a(reply, Bundle.CREATOR);
                        reply.recycle();
                        // A null response is only logged. No referrer data is passed on from this
                        // case.
                        if (response == null) {
                            AppController.checkInitialized(referrerLogger);
                            referrerLogger.error.log("Install Referrer Service returned a null response");
                        }
                    } catch (Exception e4) {
                        // Any exception from the remote call or from reading the reply is logged
                        // with its message, and the case carries on to the checks below.
                        AppController.checkInitialized(referrerLogger);
                        String message = e4.getMessage();
                        referrerLogger.error.log(message, "Exception occurred while retrieving the Install Referrer");
                    }
                } else {
                    AppController.checkInitialized(referrerLogger);
                    referrerLogger.warn.log("Attempting to use Install Referrer Service while it is not initialized");
                }
                WorkerScheduler scheduler2 = appController.scheduler;
                AppController.checkInitialized(scheduler2);
                scheduler2.checkOnWorkerThread();
                appController.verifyReady();
                throw null;
            case 13:
                // Saves an app's default event parameters to the local database, serialized as an
                // event record named "dep".
                MeasurementService measurementService = (MeasurementService) this.target;
                String appId = (String) this.argument;
                Bundle parameters = (Bundle) this.context;
                MeasurementStore store = measurementService.manager.store;
                MeasurementManager.checkInitialized(store);
                store.checkOnWorkerThread();
                store.verifyInitialized();
                // The byte length is computed before the insert so the log line shows how much
                // data is stored for the app.
                byte[] serialized = store.getConverter().serialize(new EventRecord((AppController) store.controller, "", appId, "dep", 0L, parameters)).toByteArray();
                store.getLogger().verbose.log(store.getFormatter().formatAppId(appId), Integer.valueOf(serialized.length), "Saving default event parameters, appId, data size");
                ContentValues contentValues = new ContentValues();
                contentValues.put("app_id", appId);
                contentValues.put("parameters", serialized);
                try {
                    // Conflict mode 5 is SQLiteDatabase.CONFLICT_REPLACE, so a conflicting row is
                    // replaced instead of the insert failing. A result of -1 still means the
                    // insert did not happen, and it is logged.
                    if (store.getDatabase().insertWithOnConflict("default_event_params", null, contentValues, 5) == -1) {
                        store.getLogger().error.log(Logger2.safeAppId(appId), "Failed to insert default event parameters (got -1). appId");
                        return;
                    }
                    return;
                } catch (SQLiteException e6) {
                    store.getLogger().error.log(Logger2.safeAppId(appId), e6, "Error storing default event parameters. appId");
                    return;
                }
            case 14:
                // Applies a conditional user property on the worker thread, after checkOnWorker()
                // has run.
                MeasurementService propertyService = (MeasurementService) this.context;
                propertyService.manager.checkOnWorker();
                ConditionalProperty conditionalProperty = (ConditionalProperty) this.target;
                EventSession eventSession = (EventSession) this.argument;
                // A property whose value is null is removed. Any other value is set.
                if (conditionalProperty.userProperty.getValue() == null) {
                    propertyService.manager.removeConditionalProperty(conditionalProperty, eventSession);
                    return;
                } else {
                    propertyService.manager.setConditionalProperty(conditionalProperty, eventSession);
                    return;
                }
            case 15:
                MeasurementService logService = (MeasurementService) this.context;
                logService.manager.checkOnWorker();
                // Logs the event on the worker thread. The string from argument is passed along
                // with the event.
                logService.manager.logEvent((EventParcel) this.target, (String) this.argument);
                return;
            case 16:
                MeasurementService eventService = (MeasurementService) this.context;
                EventParcel eventCopy = (EventParcel) this.target;
                boolean isReferrerCampaign;
                // A "_cmp" event is treated as a referrer campaign only if its params are
                // non-empty and "_cis" is "referrer broadcast" or "referrer API". Null or empty
                // params never match.
                if ("_cmp".equals(eventCopy.name)) {
                    EventParams params = eventCopy.params;
                    if (params != null && params.bundle.size() != 0) {
                        String campaignSource = params.getString("_cis");
                        isReferrerCampaign = "referrer broadcast".equals(campaignSource) || "referrer API".equals(campaignSource);
                    } else {
                        isReferrerCampaign = false;
                    }
                } else {
                    isReferrerCampaign = false;
                }
                if (isReferrerCampaign) {
                    eventService.manager.getLogger().debug.log(eventCopy.toString(), "Event has been filtered ");
                    // A matching event is renamed to "_cmpx", keeping its params, origin and
                    // timestamp, so it is sent under the new name.
                    eventCopy = new EventParcel("_cmpx", eventCopy.params, eventCopy.origin, eventCopy.timestampMs);
                }
                // The name is read after any rename, so later log lines and the name mapping see
                // "_cmpx" for a filtered campaign event.
                String eventName = eventCopy.name;
                EventSession eventSession2 = (EventSession) this.argument;
                MeasurementManager manager = eventService.manager;
                AppRuntime runtime = manager.runtime;
                EventConverter converter = manager.converter;
                MeasurementManager.checkInitialized(runtime);
                String configPackageName = eventSession2.packageName;
                w2_2 eesConfig;
                // Without a package name, without a stored config, or with a config whose r()
                // returns 0, the event skips the engine and is sent as is.
                boolean hasEesConfig = !TextUtils.isEmpty(configPackageName)
                        && (eesConfig = (w2_2) runtime.configs.get(configPackageName)) != null
                        && eesConfig.r() != 0;
                if (!hasEesConfig) {
                    eventService.sendEvent(eventCopy, eventSession2);
                } else {
                    LogChannel verboseChannel = manager.getLogger().verbose;
                    String eesPackageName = eventSession2.packageName;
                    verboseChannel.log(eesPackageName, "EES config found for");
                    AppRuntime eesRuntime = manager.runtime;
                    MeasurementManager.checkInitialized(eesRuntime);
                    com.google.android.gms.internal.measurement.w_2 eesEngine = null;
                    // The engine is looked up by the same package name. An empty name leaves it
                    // null, and the event is sent unchanged.
                    if (!TextUtils.isEmpty(eesPackageName)) {
                        eesEngine = (com.google.android.gms.internal.measurement.w_2) eesRuntime.eesEngines.get(eesPackageName);
                    }
                    if (eesEngine == null) {
                        manager.getLogger().verbose.log(eesPackageName, "EES not loaded for");
                        eventService.sendEvent(eventCopy, eventSession2);
                    } else {
                        boolean eesApplied = false;
                        try {
                            MeasurementManager.checkInitialized(converter);
                            // Params become a map, and the event name is mapped through the lookup
                            // tables. If no mapping exists, the original name is kept.
                            HashMap eventParams = EventConverter.toMap(eventCopy.params.toBundle(), true);
                            String mappedName = AppContextHolder.lookupName(eventName, com.bumptech.glide.c.i, com.bumptech.glide.c.g);
                            String eesEventName = mappedName == null ? eventName : mappedName;
                            // An engine error is logged and leaves eesApplied false, so the event
                            // still goes out unchanged below.
                            eesApplied = eesEngine.b(new com.google.android.gms.internal.measurement.c(eesEventName, eventCopy.timestampMs, eventParams));
                        } catch (zzc eesError) {
                            manager.getLogger().error.log(eventSession2.appId, eventName, "EES error. appId, eventName");
                        }
                        // When the engine was not applied, the possibly renamed copy is sent just
                        // as if no engine existed.
                        if (!eesApplied) {
                            manager.getLogger().verbose.log(eventName, "EES was not applied to event");
                            eventService.sendEvent(eventCopy, eventSession2);
                        } else {
                            EventState state = eesEngine.c;
                            // The event counts as edited when the engine's current state differs
                            // from its original. Only then is the converted current state sent
                            // instead of the copy.
                            boolean edited = !((com.google.android.gms.internal.measurement.c) state.current)
                                    .equals((com.google.android.gms.internal.measurement.c) state.original);
                            EventState currentState = eesEngine.c;
                            if (edited) {
                                manager.getLogger().verbose.log(eventName, "EES edited event");
                                MeasurementManager.checkInitialized(converter);
                                eventService.sendEvent(EventConverter.toEventParcel((com.google.android.gms.internal.measurement.c) currentState.current), eventSession2);
                            } else {
                                eventService.sendEvent(eventCopy, eventSession2);
                            }
                            // Events created by the engine are sent after the main event, one at a
                            // time, with the same session.
                            if (!((List) eesEngine.c.createdEvents).isEmpty()) {
                                for (com.google.android.gms.internal.measurement.c createdEvent : (List<com.google.android.gms.internal.measurement.c>) currentState.createdEvents) {
                                    manager.getLogger().verbose.log(createdEvent.a_5, "EES logging created event");
                                    MeasurementManager.checkInitialized(converter);
                                    eventService.sendEvent(EventConverter.toEventParcel(createdEvent), eventSession2);
                                }
                            }
                        }
                    }
                }
                return;
            case 17:
                MeasurementService userPropertyService = (MeasurementService) this.context;
                userPropertyService.manager.checkOnWorker();
                // Works like case 14, but for plain user properties. A null value removes the
                // property by name and any other value sets it.
                UserProperty userProperty = (UserProperty) this.target;
                EventSession eventSession3 = (EventSession) this.argument;
                if (userProperty.getValue() == null) {
                    userPropertyService.manager.removeUserProperty(userProperty.name, eventSession3);
                    return;
                } else {
                    userPropertyService.manager.setUserProperty(userProperty, eventSession3);
                    return;
                }
            case 18:
                // Reads the app instance id like fetchAppInstanceId(), but returns it to the
                // receiver instead of publishing it through a shared reference.
                EventSession appSession = (EventSession) this.target;
                x0_2 receiver = (x0_2) this.argument;
                MeasurementDatabase measurementDatabase = (MeasurementDatabase) this.context;
                // The id starts as null, so every early exit hands null to the receiver: denied
                // consent, no service, or a RemoteException.
                String appInstanceId = null;

                try {
                    // With consent denied, the stored id is cleared in identity and preferences
                    // before returning, and the finally block still replies with null.
                    if (!measurementDatabase.getPreferences().getConsent().isAnalyticsStorageGranted()) {
                        measurementDatabase.getLogger().info.log(
                                "Analytics storage consent denied; will not get app instance id");
                        measurementDatabase.getIdentity().setAppInstanceId(null);
                        measurementDatabase.getPreferences().appInstanceId.set(null);
                        return;
                    }

                    SourceProvider sourceProvider = measurementDatabase.service;
                    if (sourceProvider == null) {
                        measurementDatabase.getLogger().error
                                .log("Failed to get app instance id");
                        return;
                    }
                    else
                    {
                        ListUtils.checkNotNull(appSession);
                        appInstanceId = sourceProvider.getAppInstanceId(appSession);

                        if (appInstanceId != null)
                        {
                            measurementDatabase.getIdentity().setAppInstanceId(appInstanceId);
                            measurementDatabase.getPreferences().appInstanceId.set(appInstanceId);
                        }

                        measurementDatabase.onServiceCallCompleted();
                    }
                }
                catch (RemoteException e7)
                {
                    measurementDatabase.getLogger().error.log(e7, "Failed to get app instance id");
                }
                finally {
                    // The finally block runs on every path, so the receiver always gets exactly
                    // one reply: the id, or null.
                    measurementDatabase
                            .getUtils()
                            .returnString(appInstanceId, receiver);
                }
                return;
            case 19:
                this.fetchAppInstanceId();
                return;
            case 20:
                // Sends default event parameters from argument to the bound service for the
                // session in target.
                MeasurementDatabase database = (MeasurementDatabase)this.context;
                SourceProvider defaultsService = database.service;
                // With no service bound, the parameters are not sent anywhere. The failure is only
                // logged.
                if (defaultsService == null)
                {
                    database.getLogger().error
                            .log("Failed to send default event parameters to service");
                    return;
                }
                try {
                    ListUtils.checkNotNull((EventSession)this.target);
                    defaultsService.setDefaultEventParameters((Bundle)this.argument, (EventSession)this.target);
                }
                catch (RemoteException e8)
                {
                    database.getLogger().error
                            .log(e8, "Failed to send default event parameters to service");
                }
                return;
            case 21:
                // Logs that the last upload request was processed, then passes the job parameters
                // on to the service's callback.
                oi_2 jobService = (oi_2)this.target;
                Logger2 jobLogger = (Logger2) this.argument;
                JobParameters jobParameters = (JobParameters) this.context;
                jobLogger.verbose.log("AppMeasurementJobService processed last upload request.");
                ((JobServiceCallback)jobService.f).handleJobParameters(jobParameters);
                return;
            case 22:
                // Advances a fling on a header view by one animation frame. The work stops when
                // the view or the scroller is null.
                View view = (View)this.argument;
                if (view != null)
                {
                    HeaderScrollBehavior flingRunnable = (HeaderScrollBehavior)this.context;
                    OverScroller overScroller = flingRunnable.scroller;
                    if (overScroller != null)
                    {
                        // While the scroller is still moving, the header offset follows its
                        // current Y position.
                        if (overScroller.computeScrollOffset())
                        {
                            flingRunnable.setHeaderOffset((CoordinatorLayout)this.target, view, flingRunnable.scroller.getCurrY());
                            // This runnable is posted again for the next animation frame, so the
                            // fling keeps running until computeScrollOffset() returns false.
                            ViewCompat.postOnAnimation(view, this);
                        } else
                        {
                            ((AppBarLayout.BaseBehavior)flingRunnable).k((CoordinatorLayout)this.target, (AppBarLayout)view);
                            // After the fling ends, one more step on the app bar layout runs, and
                            // only when its flag is set.
                            AppBarLayout appBarLayout = (AppBarLayout)view;
                            if (appBarLayout.A0)
                            {
                                appBarLayout.d(appBarLayout.e(AppBarLayout.BaseBehavior.h((CoordinatorLayout)this.target)));
                            }
                        }
                    }
                }
                return;
            case 23:
                ((OverlayAttacher) this.context).attach((View) this.target, (FrameLayout) this.argument);
                return;
            case 24:
                // The task completes with the value computed from the context. An
                // IllegalStateException fails the task, while other exceptions propagate out of
                // run().
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.argument;
                try {
                    taskCompletionSource.b(ec_2.l((Context) this.context));
                } catch (IllegalStateException e) {
                    taskCompletionSource.a(e);
                }
                return;
            case 25:
                this.waitBeforeRetry();
                return;
            case 26:
                this.fetchDownloadUrl();
                return;
            case 27:
                ((WebView)this.target).loadUrl((String)this.argument);
                return;
            case 28:
                this.takeOff();
                return;
            // Any kind without its own case ends up here and hands the event and payload to the
            // dispatcher's handler.
            default:
                ((EventDispatcher) this.context).handler.handle((Event) this.target, (EventPayload) this.argument);
                return;
        }
    }

}
