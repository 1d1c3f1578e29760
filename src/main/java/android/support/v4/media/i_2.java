/*
 * Runs one of many small background or UI-thread jobs, picked by taskId inside run(), so that a
 * single Runnable type can be posted to executors and handlers for unrelated work. The target and
 * payload fields carry the two objects a job needs, and each branch casts them to its own types,
 * so a taskId has to be paired with the argument types its branch expects or the cast throws
 * ClassCastException. The class keeps no state beyond these three final fields. Every job reads
 * and writes the objects handed to it. Where jobs touch shared objects, they lock them: the
 * user-agent holder's lock, the messenger connection, the page cache lock and the ClientHolder
 * class monitor.
 */
package android.support.v4.media;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.os.StatFs;
import android.os.StrictMode;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.webkit.WebView;

import com.facebook.react.animated.w_2;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.devloading.DevLoadingModule;
import com.facebook.react.uimanager.ViewManager;
import com.facebook.react.uimanager.e0_2;
import com.facebook.react.uimanager.f0_2;
import com.facebook.react.uimanager.t0_2;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.exception.PageRenderingException;
import com.google.ads.interactivemedia.v3.api.AdError;
import com.google.ads.interactivemedia.v3.impl.a0_2;
import com.google.ads.interactivemedia.v3.impl.d0_2;
import com.google.ads.interactivemedia.v3.impl.data.TestingConfiguration;
import com.google.ads.interactivemedia.v3.impl.data.zzbi;
import com.google.ads.interactivemedia.v3.impl.data.zzbj;
import com.google.ads.interactivemedia.v3.impl.data.zzbn;
import com.google.ads.interactivemedia.v3.impl.x_2;
import com.google.ads.interactivemedia.v3.internal.zzdx;
import com.google.ads.interactivemedia.v3.internal.zzea;
import com.google.ads.interactivemedia.v3.internal.zzef;
import com.google.ads.interactivemedia.v3.internal.zzej;
import com.google.ads.interactivemedia.v3.internal.zzfa;
import com.google.ads.interactivemedia.v3.internal.zzoe;
import com.google.ads.interactivemedia.v3.internal.zzou;
import com.google.ads.interactivemedia.v3.internal.zzpu;
import com.google.ads.interactivemedia.v3.internal.zzpw;
import com.google.ads.interactivemedia.v3.internal.zzpx;
import com.google.ads.interactivemedia.v3.internal.zzrd;
import com.google.ads.interactivemedia.v3.internal.zzrh;
import com.google.ads.interactivemedia.v3.internal.zzsi;
import com.google.ads.interactivemedia.v3.internal.zzsw;
import com.google.ads.interactivemedia.v3.internal.zzsx;
import com.google.android.gms.cloudmessaging.zzs;
import com.google.android.gms.internal.ads.ms0;
import com.google.android.gms.internal.ads.nc0;
import com.google.android.gms.internal.ads.t01;
import com.google.android.gms.internal.gtm.zzbg;
import com.google.android.gms.internal.measurement.x4_2;
import com.google.android.gms.internal.pal.la_2;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.PriorityQueue;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ScheduledExecutorService;

import account.AccountAccessor;
import account.AccountAccessorStub;
import account.GmsConstants;
import account.ResolveAccountResult;
import adview.AdViewHolder;
import app.loader2.LoaderTask;
import app.platform.PlatformTask;
import app.task.ClientKey;
import app.task.ClientManager;
import app.task.ClientRegistry;
import app.task.ResultDelivery;
import app.task.ResultHolder;
import app.task.ResultSink;
import app.task.SignInCoordinator;
import app.tasks.AppContextHolder;
import app.text.TextHelpers;
import auth.SignInLogger;
import cache.ModelCache;
import cast.session.CastSessionState;
import cast.session.CastSessionWrapper;
import castmessage.StatusMessage;
import caststatus.CastLogger;
import caststatus.CastStatusHandler;
import caststatus.DeviceRecord;
import caststatus.ErrorMessage;
import caststatus.JsonUtils;
import client.ClientImpl;
import connection.ConnectionStatus;
import dialogs.DialogController;
import dialogs.DialogHost;
import display.AdContainer;
import display.DisplayContainer;
import holder.ClientHolder;
import holder.UiCallback;
import ipc.IpcRequest;
import ipc.MessengerConnection;
import ipc.ServiceConnectTask;
import nodes.NodeRegistry;
import pdfcache.PageCache;
import pdfdoc.PdfDocumentState;
import pdfpage.PdfPageRequest;
import pdfview.PdfViewHolder;
import results.ResultConsumer;
import service.ServiceRequest;
import serviceutil.ServiceUtils;
import signin.SignInPackage;
import useragent.UserAgentHolder;
import util.ListUtils;

public final class i_2 implements Runnable {
    /**
     * Chooses the branch in run(). Values 4 and 12, and any value with no case of its own, fall
     * into the sign-in result branch, so an unexpected number does not simply do nothing.
     */
    public final int taskId;
    /**
     * Usually the object a job acts on, but in some branches it is the data and payload is the
     * receiver. Check the branch before swapping the two.
     */
    public final Object target;
    /**
     * Second argument of the job. Its runtime type depends on taskId in the same way as target.
     */
    public final Object payload;

    /**
     * Takes taskId first, then target, then payload. The other two constructors take taskId last
     * and payload first, so callers must match the order of the constructor they call.
     */
    public i_2(int taskId, Object target, Object payload) {
        this.taskId = taskId;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Fills in the holder's user-agent string and wakes every thread blocked on the holder's lock.
     * The notifyAll is on both the success and the failure path, so a waiter is released even if
     * creating the WebView throws, and then it gets the default string instead.
     */
    private final void fetchUserAgent() {
        // The whole read-and-notify runs while holding the holder's lock, which notifyAll
        // requires; waiters see userAgent set before they wake.
        synchronized (((UserAgentHolder) this.target).lock) {
            try {
                UserAgentHolder holder = (UserAgentHolder) this.target;
                // A WebView is built from the payload Context only to read its settings' default
                // user-agent string, and it is then dropped. Constructing it can throw, for
                // example when no WebView is available, which the catch below covers.
                holder.userAgent = new WebView((Context) this.payload).getSettings().getUserAgentString();
                ((UserAgentHolder) this.target).lock.notifyAll();
            } catch (Throwable e) {
                ((UserAgentHolder) this.target).userAgent = UserAgentHolder.loadDefaultUserAgent();
                ((UserAgentHolder) this.target).lock.notifyAll();
            }
            return;
        }
    }

    /**
     * Takes one finished page render, stores it in the view's page cache and redraws. It runs once
     * per completed request posted from the render side.
     */
    private void handleRenderResult() {
        com.github.barteksc.pdfviewer.PDFView pDFView = ((PdfViewHolder) this.target).view;
        PdfPageRequest pdfPageRequest = (PdfPageRequest) this.payload;
        // The field moves from 2 to 3 only here, so this block runs only for the first result that
        // arrives while it holds 2; later results skip it.
        if (pDFView.T1 == 2) {
            pDFView.T1 = 3;
            PdfDocumentState pdfDocumentState = pDFView.F0;
            int _dy = pDFView.v0.c;
            TextHelpers.failIfNotNull(pdfDocumentState.pendingPage);
        }
        // Immediate requests go straight to the pool. Every other request goes into the priority
        // queue, so the two kinds are kept apart in the cache.
        if (pdfPageRequest.immediate) {
            pDFView.f0.addToPool(pdfPageRequest);
        } else {
            PageCache pageCache = pDFView.f0;
            // makeRoom and offer run under the same cache lock, so no other thread holding that
            // lock can take the room made before this request is queued.
            synchronized (pageCache.lock) {
                pageCache.makeRoom();
                ((PriorityQueue) pageCache.queue).offer(pdfPageRequest);
            }
        }
        // Schedules a redraw so the new page shows; without it the cached page stays hidden until
        // something else invalidates the view.
        pDFView.invalidate();
    }

    /**
     * Fires when a request's time limit runs out. If the reply already arrived, the request is no
     * longer in pending and nothing happens; otherwise it is removed, failed with a timed-out
     * error and the connection is cleaned up.
     */
    private final void onRequestTimeout() {
        MessengerConnection messengerConnection = (MessengerConnection) this.payload;
        int requestId = ((IpcRequest) this.target).id;
        // Locks the connection, the same monitor onServiceConnected uses, so a timeout cannot
        // interleave with a reply or a connect that changes pending or the connection state.
        synchronized (messengerConnection) {
            Object obj = messengerConnection.pending.get(requestId);
            if (obj != null) {
                Log.w("MessengerIpcClient", "Timing out request: " + requestId);
                // Removing the entry before failing it means a late reply for the same id finds
                // nothing and cannot complete the request a second time.
                messengerConnection.pending.remove(requestId);
                ((IpcRequest) obj).fail(new zzs("Timed out waiting for response", null));
                messengerConnection.cleanup();
            }
        }
    }

    /**
     * Handles the bound service's binder. A null binder fails the connection with code 0.
     * Otherwise the binder is wrapped, the state becomes 2 and a ServiceConnectTask is scheduled;
     * if wrapping throws RemoteException, the connection fails with that message.
     */
    private final void onServiceConnected() {
        MessengerConnection messengerConnection = (MessengerConnection) this.payload;
        IBinder binder = (IBinder) this.target;
        synchronized (messengerConnection) {
            int connectedState = 2;
            if (binder == null) {
                messengerConnection.fail(0, "Null service connection");
            } else {
                try {
                    messengerConnection.service = new PlatformTask(binder);
                    // The state is set before the follow-up task is queued, so that task already
                    // sees the connected value when it runs on the scheduler.
                    messengerConnection.state = connectedState;
                    ((ScheduledExecutorService) messengerConnection.executors.scheduler).execute(new ServiceConnectTask(messengerConnection, 0));
                    return;
                } catch (RemoteException e) {
                    messengerConnection.fail(0, e.getMessage());
                }
            }
        }
    }

    @Override  // java.lang.Runnable
    public final void run() {
        // Passed as the first argument of the second task built in the ads-request branch.
        int argValue = 2;
        // Set in the sign-in branch from the instanceof test on the binder's local interface.
        boolean inited = false;
        int i2 = this.taskId;
        switch (i2) {
            case 0: {
                boolean connected = m_2.connected;
                Object owner = this.target;
                if (!connected) {
                    ((j_2) owner).fail("onServiceDisconnected");
                    throw null;
                }
                Objects.toString((ComponentName) this.payload);
                TextHelpers.failIfNotNull(((j_2) owner).binder);
                throw null;
            }
            case 1: {
                // Reports storage space to a script-side callback: free and total bytes for the
                // app's internal files directory and, when present, for its external files
                // directory.
                Callback callback = (Callback) this.payload;
                Context context = AppContextHolder.context;
                String path = context.getFilesDir().getPath();
                StatFs internalStats = new StatFs(path);
                WritableMap map = Arguments.createMap();
                // Byte counts are written as decimal text, which keeps the whole long value. For
                // example, 68719476736 free bytes becomes the string "68719476736".
                map.putString("internal_free", String.valueOf(internalStats.getFreeBytes()));
                map.putString("internal_total", String.valueOf(internalStats.getTotalBytes()));
                File externalFilesDir = context.getExternalFilesDir(null);
                // getExternalFilesDir returns null when shared storage is not available. Both
                // external entries are then "-1", so the map always holds all four keys.
                if (externalFilesDir != null) {
                    String externalPath = externalFilesDir.getPath();
                    StatFs externalStats = new StatFs(externalPath);
                    map.putString("external_free", String.valueOf(externalStats.getFreeBytes()));
                    map.putString("external_total", String.valueOf(externalStats.getTotalBytes()));
                } else {
                    map.putString("external_free", "-1");
                    map.putString("external_total", "-1");
                }
                // A null first argument and the map second is the success shape this callback
                // receives.
                callback.invoke(null, map);
                return;
            }
            case 2:
                // Lowers the current thread to priority 10, Android's background level, before
                // running the wrapped job on this same thread. The change stays on the thread
                // after the job returns.
                android.os.Process.setThreadPriority(10);
                ((Runnable) this.payload).run();
                return;
            case 3:
                ((com.facebook.datasource.e_2) this.payload).c((com.facebook.datasource.b_2) this.target);
                return;
            case 4:
            case 12:
            default: {
                // Handles the outcome of sign-in. Any error code, whether on the overall result or
                // on the account response, is passed to deliverFailure. On success, the account
                // accessor and requested scopes are stored on the client manager. If the manager
                // is already authenticated, the remote service is requested at once; otherwise the
                // authentication branch (taskId 27) uses the stored values later.
                SignInCoordinator signInCoordinator = (SignInCoordinator) this.target;
                SignInPackage signInPackage = (SignInPackage) this.payload;
                SignInLogger signInLogger = SignInCoordinator.DEFAULT_LOGGER;
                ConnectionStatus signInResult = signInPackage.connectionResult;
                if (signInResult.errorCode != 0) {
                    signInCoordinator.clientManager.deliverFailure(signInResult);
                } else {
                    ResolveAccountResult response = signInPackage.response;
                    // A response must exist once the outer result reports no error; the check
                    // fails at once instead of dereferencing null further down.
                    ListUtils.checkNotNull(response);
                    ConnectionStatus result = response.connectionResult;
                    if (result.errorCode != 0) {
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(String.valueOf(result)), new Exception());
                        signInCoordinator.clientManager.deliverFailure(result);
                    } else {
                        ClientManager clientManager = signInCoordinator.clientManager;
                        AccountAccessor asInterface = null;
                        IBinder binder = response.binder;
                        if (binder != null) {
                            int version = GmsConstants.VERSION;
                            // queryLocalInterface returns the in-process object when the binder
                            // lives in this process. Otherwise the result is not an
                            // AccountAccessor and a stub proxy wraps the binder for cross-process
                            // calls.
                            IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                            inited = iInterface instanceof AccountAccessor;
                            if (!inited) {
                                asInterface = new AccountAccessorStub(binder);
                            } else {
                                asInterface = (AccountAccessor) iInterface;
                            }
                        }
                        // getClass on the manager serves only to throw NullPointerException early
                        // if it is null.
                        clientManager.getClass();
                        Set set = signInCoordinator.requestedScopes;
                        // A missing accessor (null binder) or missing scope set is reported as
                        // status 4 and stores nothing on the manager.
                        if (asInterface == null || set == null) {
                            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                            clientManager.deliverFailure(new ConnectionStatus(4));
                        } else {
                            clientManager.accountAccessor = asInterface;
                            clientManager.scopes = set;
                            // If authentication has not finished yet, only the accessor and scopes
                            // are stored; the authentication branch reads them when it completes.
                            if (clientManager.authenticated) {
                                ((ClientImpl) clientManager.client).getRemoteService(asInterface, set);
                            }
                        }
                    }
                }
                // Runs on every path through this branch, failure or success, so queued callbacks
                // are never left waiting.
                signInCoordinator.callbacks.flush();
                return;
            }
            case 5:
                ((w_2) this.target).k((com.facebook.react.uimanager.events.e_2) this.payload);
                return;
            case 6:
                // Throws if called off the UI thread, so the callback below only ever executes on
                // it.
                UiThreadUtil.assertOnUiThread();
                ((UiCallback) this.payload).execute();
                return;
            case 7: {
                // Creates the client at most once. The check and the assignment share the class
                // monitor, so two threads running this job cannot each build one.
                synchronized (ClientHolder.class) {
                    if (((ClientHolder) this.target).client == null) {
                        ((ClientHolder) this.target).client = ModelCache.create();
                    }
                }
                // The optional follow-up runs after the lock is released, so it does not hold the
                // class monitor while it works. A null payload means no follow-up.
                if (this.payload != null) {
                    Runnable runnable = (Runnable) this.payload;
                    runnable.run();
                }
                return;
            }
            case 8: {
                DevLoadingModule devLoadingModule = (DevLoadingModule) this.target;
                if (DevLoadingModule.a(devLoadingModule) != null) {
                    DevLoadingModule.a(devLoadingModule).showMessage((String) this.payload);
                    return;
                }
                return;
            }
            case 9: {
                // Registers a node as a root. It is stored in the nodes map and flagged in
                // rootTags under the same tag, so both maps stay keyed alike. A tag that is
                // already present is overwritten in both.
                NodeRegistry registry = ((t0_2) this.target).d;
                e0_2 node = (e0_2) this.payload;
                ((la_2) registry.threadChecker).B();
                int tag = ((f0_2) node).f;
                ((SparseArray) registry.nodes).put(tag, node);
                ((SparseBooleanArray) registry.rootTags).put(tag, true);
                return;
            }
            case 10: {
                // Asks every view manager in the list to trim memory. An empty list does nothing.
                Iterator<ViewManager> it = ((List) this.payload).iterator();
                while (it.hasNext()) {
                    it.next().trimMemory();
                }
                return;
            }
            case 11:
                ((Callback) this.payload).invoke(Boolean.TRUE);
                return;
            case 13:
                handleRenderResult();
                return;
            case 14: {
                // Handles a page that failed to render by logging an error that names the page
                // index from the exception, together with the exception's cause.
                com.github.barteksc.pdfviewer.PDFView pDFView = ((PdfViewHolder) this.target).view;
                PageRenderingException pageRenderingException = (PageRenderingException) this.payload;
                PdfDocumentState pdfDocumentState = pDFView.F0;
                int pageIndex = pageRenderingException.f;
                pageRenderingException.getCause();
                TextHelpers.failIfNotNull(pdfDocumentState.failedPage);
                Log.e("PDFView", "Cannot open page " + pageRenderingException.f, pageRenderingException.getCause());
                return;
            }
            case 15: {
                // Sends one message from the native side into the ad WebView by running a script
                // call. If the WebView or the bridge's serializer is already gone, the message is
                // logged and dropped instead of being sent.
                com.google.ads.interactivemedia.v3.impl.o bridge = (com.google.ads.interactivemedia.v3.impl.o) this.payload;
                com.google.ads.interactivemedia.v3.impl.b_2 message = (com.google.ads.interactivemedia.v3.impl.b_2) this.target;
                WebView webView = bridge.a_5;
                if (webView == null || bridge.d == null) {
                    zzej.c("Attempted to send bridge message after cleanup: ".concat(message.toString()));
                    return;
                }
                // The JSON always holds "type" and "sid". "data" is added only when the message
                // carries some, so receivers must treat it as optional.
                zzpw builder = new zzpw();
                builder.a("type", message.d);
                builder.a("sid", message.c);
                Object data = message.b;
                if (data != null) {
                    builder.a("data", data);
                }
                zzpx json = builder.b();
                // The message's first field goes inside single quotes as the first argument, and
                // the serialized JSON goes in unquoted as the second, giving
                // receiveMessage('name', {...}).
                String script = String.format("%s('%s', %s);", "javascript:adsense.mobileads.afmanotify.receiveMessage", message.a, bridge.d.a.d(json));
                message.toString();
                try {
                    webView.evaluateJavascript(script, null);
                    return;
                } catch (IllegalStateException unused) {
                    webView.loadUrl(script);
                    return;
                }
            }
            case 16: {
                // Starts an ad request. It makes a request id, runs a chain of checks, registers
                // the request and its container under that id, then starts parallel tasks whose
                // combined result goes to a completion callback. Each failed check sends one
                // AdError to the error sink and returns, so only the first failing check is
                // reported and nothing is registered.
                d0_2 loader = (d0_2) this.payload;
                com.google.ads.interactivemedia.v3.impl.a_2 adsRequest = (com.google.ads.interactivemedia.v3.impl.a_2) this.target;
                TestingConfiguration testingConfiguration = loader.q;
                String requestId;
                // With the testing configuration flag set, disk reads are allowed only while the
                // UUID is generated, and the previous thread policy is restored right after.
                // Without the flag, the id is generated under the current policy.
                if (testingConfiguration != null && testingConfiguration.i()) {
                    StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(threadPolicy).permitDiskReads().build());
                    requestId = UUID.randomUUID().toString();
                    StrictMode.setThreadPolicy(threadPolicy);
                } else {
                    requestId = UUID.randomUUID().toString();
                }
                zzbn sdkConfiguration = (zzbn) d0_2.a(loader.b);
                x4_2 errorSink = loader.e;
                boolean initialized = true;
                // A missing SDK configuration is reported with codes 1 and 1. Later checks use 19,
                // or 22 when no video player is set.
                if (sdkConfiguration == null) {
                    AdError adError = new AdError(1, 1, "Error initializing the SDK.");
                    errorSink.z(new x_2(adError, new Object()));
                    initialized = false;
                }
                if (!initialized) {
                    return;
                }
                if (adsRequest == null) {
                    AdError adError2 = new AdError(1, 19, "AdsRequest cannot be null.");
                    errorSink.z(new x_2(adError2));
                    return;
                }
                DisplayContainer displayContainer = loader.k;
                if (!(displayContainer instanceof AdContainer)) {
                    AdError adError3 = new AdError(1, 19, "AdsLoader must be constructed with AdDisplayContainer.");
                    errorSink.z(new x_2(adError3));
                    return;
                }
                AdContainer adContainer = (AdContainer) displayContainer;
                if (((com.google.ads.interactivemedia.v3.impl.w_2) adContainer).a == null) {
                    AdError adError4 = new AdError(1, 19, "Ad display container must have a UI container.");
                    errorSink.z(new x_2(adError4));
                    return;
                }
                String adTagUrl = adsRequest.a;
                if (zzou.b(adTagUrl) && zzou.b(null)) {
                    AdError adError5 = new AdError(1, 19, "Ad tag url must non-null and non empty.");
                    errorSink.z(new x_2(adError5));
                    return;
                }
                if (((com.google.ads.interactivemedia.v3.impl.w_2) adContainer).e == null) {
                    AdError adError6 = new AdError(1, 22, "VideoAdPlayer must be set on AdDisplayContainer before requesting ads.");
                    errorSink.z(new x_2(adError6, new Object()));
                    return;
                }
                // The same request id keys the request, the listener map and the container map, so
                // later callbacks for this id can find all three.
                loader.g.put(requestId, adsRequest);
                loader.c.d.put(requestId, loader.d);
                com.google.ads.interactivemedia.v3.impl.k_2 controller = loader.c;
                controller.c_3.put(requestId, adContainer);
                zzea requestBuilder = new zzea(loader.a, new zzdx(sdkConfiguration), loader.p, loader.j.getFeatureFlags(), loader.q);
                zzsx executor = loader.o;
                // The request-building task and the configuration task are both built from the
                // same wrapper class; their first arguments, 1 and 2, select which one each is.
                zzsw requestFuture = executor.c(new com.google.ads.interactivemedia.v3.impl.q_2(1, requestBuilder, adsRequest));
                zzsw configFuture = executor.c(new com.google.ads.interactivemedia.v3.impl.q_2(argValue, loader, sdkConfiguration));
                zzfa fetcher = loader.m;
                Objects.requireNonNull(fetcher);
                zzsw loaderFuture = executor.c(new LoaderTask(fetcher, 1));
                zzsw settingsFuture = zzoe.a(loader.l.e.a);
                zzsw[] futures = {requestFuture, configFuture, loaderFuture, settingsFuture};
                zzrd emptyList = zzpu.s;
                // The checks and the list below work on a copy of the array, so the original array
                // is never passed on.
                Object[] copies = (Object[]) futures.clone();
                int length = copies.length;
                // every future must be present before the list is built
                for (int index = 0; index < length; index++) {
                    if (copies[index] == null) {
                        // The exception message names the position of the missing future in the
                        // order requestFuture, configFuture, loaderFuture, settingsFuture.
                        throw new NullPointerException(TextHelpers.concat("at index ", index));
                    }
                }
                zzpu futureList = zzpu.r(length, copies);
                // The completion callback runs on the same executor once all four futures finish.
                // It receives each future individually, together with the request, container and
                // id.
                zzsw combined = new zzsi(futureList).a(new a0_2(loader, adsRequest, loaderFuture, adContainer, requestFuture, configFuture, settingsFuture, requestId), executor);
                zzef timingListener = new zzef(loader.p, combined, zzbi.ADS_LOADER, zzbj.REQUEST_ADS);
                ((zzrh) combined).n(timingListener, executor);
                return;
            }
            case 17:
                ((DialogHost) ((DialogController) this.payload).host).activity.getWindow().setBackgroundDrawable((Drawable) this.target);
                return;
            case 18:
                fetchUserAgent();
                return;
            case 19: {
                // Only the first element of the array is used. When it is null, the listener is
                // not notified at all.
                AdViewHolder adViewHolder = (AdViewHolder) this.payload;
                nc0[] results = (nc0[]) this.target;
                Objects.requireNonNull(adViewHolder);
                nc0 first = results[0];
                if (first != null) {
                    t01 future = ms0.h(first);
                    adViewHolder.listener.notify(future);
                    return;
                }
                return;
            }
            case 20: {
                ServiceRequest serviceRequest = (ServiceRequest) this.payload;
                serviceRequest.owner.getClass();
                ServiceUtils.check(serviceRequest.getService(zzbg.class));
                throw null;
            }
            case 21: {
                // Applies a device status update to the handler. Each field is compared with the
                // stored value, changed values are stored, and the matching listener callback
                // fires when its field changed or when this is the first device status update. The
                // first update therefore always reports volume, active input and standby state.
                CastStatusHandler castStatusHandler = (CastStatusHandler) this.payload;
                DeviceRecord deviceRecord = (DeviceRecord) this.target;
                CastLogger castLogger = CastStatusHandler.LOGGER;
                boolean volumeChanged = false;
                if (!JsonUtils.areEqual(deviceRecord.artwork, castStatusHandler.artwork)) {
                    castStatusHandler.artwork = deviceRecord.artwork;
                    castStatusHandler.listener.onArtworkChanged(deviceRecord.artwork);
                }
                double volume = deviceRecord.volume;
                // A NaN volume is ignored. Otherwise a change counts only when it differs by more
                // than 1e-7: for example, 0.5 against 0.50000005 differs by 5e-8 and is not a
                // change, while 0.5 against 0.6 is.
                if (!Double.isNaN(volume) && Math.abs(volume - castStatusHandler.volume) > 1.0E-7d) {
                    castStatusHandler.volume = volume;
                    volumeChanged = true;
                }
                // A mute toggle also counts as a volume change, so onVolumeChanged covers both
                // level and mute.
                if (deviceRecord.muted != castStatusHandler.muted) {
                    castStatusHandler.muted = deviceRecord.muted;
                    volumeChanged = true;
                }
                Double.isNaN(deviceRecord.volumeLevel);
                Object[] volumeArgs = {Boolean.valueOf(volumeChanged), Boolean.valueOf(castStatusHandler.firstDeviceStatusUpdate)};
                CastStatusHandler.LOGGER.log("hasVolumeChanged=%b, mFirstDeviceStatusUpdate=%b", volumeArgs);
                if (castStatusHandler.listener != null && (volumeChanged || castStatusHandler.firstDeviceStatusUpdate)) {
                    castStatusHandler.listener.onVolumeChanged();
                }
                boolean activeInputChanged = deviceRecord.activeInput != castStatusHandler.activeInput;
                if (activeInputChanged) {
                    castStatusHandler.activeInput = deviceRecord.activeInput;
                }
                Object[] activeInputArgs = {Boolean.valueOf(activeInputChanged), Boolean.valueOf(castStatusHandler.firstDeviceStatusUpdate)};
                CastStatusHandler.LOGGER.log("hasActiveInputChanged=%b, mFirstDeviceStatusUpdate=%b", activeInputArgs);
                if (castStatusHandler.listener != null && (activeInputChanged || castStatusHandler.firstDeviceStatusUpdate)) {
                    castStatusHandler.listener.onActiveInputChanged(castStatusHandler.activeInput);
                }
                boolean standbyChanged = deviceRecord.standbyState != castStatusHandler.standbyState;
                if (standbyChanged) {
                    castStatusHandler.standbyState = deviceRecord.standbyState;
                }
                Object[] standbyArgs = {Boolean.valueOf(standbyChanged), Boolean.valueOf(castStatusHandler.firstDeviceStatusUpdate)};
                CastStatusHandler.LOGGER.log("hasStandbyStateChanged=%b, mFirstDeviceStatusUpdate=%b", standbyArgs);
                if (castStatusHandler.listener != null && (standbyChanged || castStatusHandler.firstDeviceStatusUpdate)) {
                    castStatusHandler.listener.onStandbyStateChanged(castStatusHandler.standbyState);
                }
                // The volume range is stored silently; no listener callback reports a change to
                // it.
                if (!JsonUtils.areEqual(castStatusHandler.volumeRange, deviceRecord.volumeRange)) {
                    castStatusHandler.volumeRange = deviceRecord.volumeRange;
                }
                // Cleared only after all three checks have read it, so every callback in this
                // update still sees it as the first.
                castStatusHandler.firstDeviceStatusUpdate = false;
                return;
            }
            case 22: {
                // Applies an application status update to the handler. The message text is stored
                // as the new app id when it differs, and the listener is told when it changed or
                // when this is the first application status update.
                CastStatusHandler castStatusHandler2 = (CastStatusHandler) this.payload;
                ErrorMessage errorMessage = (ErrorMessage) this.target;
                CastLogger castLogger2 = CastStatusHandler.LOGGER;
                String appId = errorMessage.message;
                boolean changed = !JsonUtils.areEqual(appId, castStatusHandler2.appId);
                if (changed) {
                    castStatusHandler2.appId = appId;
                }
                Object[] statusArgs = {Boolean.valueOf(changed), Boolean.valueOf(castStatusHandler2.firstApplicationStatusUpdate)};
                CastStatusHandler.LOGGER.log("hasChanged=%b, mFirstApplicationStatusUpdate=%b", statusArgs);
                if (castStatusHandler2.listener != null && (changed || castStatusHandler2.firstApplicationStatusUpdate)) {
                    castStatusHandler2.listener.onApplicationStatusChanged();
                }
                // Clearing the flag at the end makes later identical updates stay silent.
                castStatusHandler2.firstApplicationStatusUpdate = false;
                return;
            }
            case 23: {
                // Does the same application status update as the previous branch, but on the
                // session's state object and its own first-update flag.
                CastSessionWrapper castSessionWrapper = (CastSessionWrapper) this.payload;
                ErrorMessage errorMessage2 = (ErrorMessage) this.target;
                CastSessionState sessionState = castSessionWrapper.state;
                CastLogger sessionLogger = CastSessionState.LOGGER;
                String appId = errorMessage2.message;
                boolean changed = !JsonUtils.areEqual(appId, sessionState.appId);
                if (changed) {
                    sessionState.appId = appId;
                }
                Object[] statusArgs = {Boolean.valueOf(changed), Boolean.valueOf(sessionState.firstApplicationStatusUpdate)};
                CastSessionState.LOGGER.log("hasChanged=%b, mFirstApplicationStatusUpdate=%b", statusArgs);
                if (sessionState.listener != null && (changed || sessionState.firstApplicationStatusUpdate)) {
                    sessionState.listener.onApplicationStatusChanged();
                }
                sessionState.firstApplicationStatusUpdate = false;
                return;
            }
            case 24: {
                // Does the same device status update as the handler branch, applied to the
                // session's state instead: the same 1e-7 volume threshold, mute counted as a
                // volume change, first-update reporting and a silent volume-range update.
                CastSessionWrapper castSessionWrapper2 = (CastSessionWrapper) this.payload;
                DeviceRecord deviceRecord2 = (DeviceRecord) this.target;
                CastSessionState sessionState2 = castSessionWrapper2.state;
                CastLogger sessionLogger2 = CastSessionState.LOGGER;
                boolean volumeChanged = false;
                if (!JsonUtils.areEqual(deviceRecord2.artwork, sessionState2.artwork)) {
                    sessionState2.artwork = deviceRecord2.artwork;
                    sessionState2.listener.onArtworkChanged(deviceRecord2.artwork);
                }
                double volume = deviceRecord2.volume;
                if (!Double.isNaN(volume) && Math.abs(volume - sessionState2.volume) > 1.0E-7d) {
                    sessionState2.volume = volume;
                    volumeChanged = true;
                }
                if (deviceRecord2.muted != sessionState2.muted) {
                    sessionState2.muted = deviceRecord2.muted;
                    volumeChanged = true;
                }
                Object[] volumeArgs = {Boolean.valueOf(volumeChanged), Boolean.valueOf(sessionState2.firstDeviceStatusUpdate)};
                CastSessionState.LOGGER.log("hasVolumeChanged=%b, mFirstDeviceStatusUpdate=%b", volumeArgs);
                if (sessionState2.listener != null && (volumeChanged || sessionState2.firstDeviceStatusUpdate)) {
                    sessionState2.listener.onVolumeChanged();
                }
                Double.isNaN(deviceRecord2.volumeLevel);
                boolean activeInputChanged = deviceRecord2.activeInput != sessionState2.activeInput;
                if (activeInputChanged) {
                    sessionState2.activeInput = deviceRecord2.activeInput;
                }
                Object[] activeInputArgs = {Boolean.valueOf(activeInputChanged), Boolean.valueOf(sessionState2.firstDeviceStatusUpdate)};
                CastSessionState.LOGGER.log("hasActiveInputChanged=%b, mFirstDeviceStatusUpdate=%b", activeInputArgs);
                if (sessionState2.listener != null && (activeInputChanged || sessionState2.firstDeviceStatusUpdate)) {
                    sessionState2.listener.onActiveInputChanged(sessionState2.activeInput);
                }
                boolean standbyChanged = deviceRecord2.standbyState != sessionState2.standbyState;
                if (standbyChanged) {
                    sessionState2.standbyState = deviceRecord2.standbyState;
                }
                Object[] standbyArgs = {Boolean.valueOf(standbyChanged), Boolean.valueOf(sessionState2.firstDeviceStatusUpdate)};
                CastSessionState.LOGGER.log("hasStandbyStateChanged=%b, mFirstDeviceStatusUpdate=%b", standbyArgs);
                if (sessionState2.listener != null && (standbyChanged || sessionState2.firstDeviceStatusUpdate)) {
                    sessionState2.listener.onStandbyStateChanged(sessionState2.standbyState);
                }
                if (!JsonUtils.areEqual(sessionState2.volumeRange, deviceRecord2.volumeRange)) {
                    sessionState2.volumeRange = deviceRecord2.volumeRange;
                }
                sessionState2.firstDeviceStatusUpdate = false;
                return;
            }
            case 25:
                onServiceConnected();
                return;
            case 26:
                onRequestTimeout();
                return;
            case 27: {
                // Completes authentication for a client manager. It proceeds only while the
                // registry still has a pending delivery for the manager's key; otherwise the
                // result is dropped. A failed result is passed on as it is. Success marks the
                // manager authenticated and then requests the remote service.
                ClientManager clientManager2 = (ClientManager) this.target;
                ResultDelivery resultDelivery = (ResultDelivery) ((ClientRegistry) clientManager2.registry).pendingDeliveries.get((ClientKey) clientManager2.key);
                if (resultDelivery != null) {
                    ConnectionStatus connectionResult = (ConnectionStatus) this.payload;
                    if (connectionResult.errorCode == 0) {
                        clientManager2.authenticated = true;
                        // When connected, the service is requested only if the sign-in branch has
                        // already stored an accessor. Otherwise that branch makes the request
                        // itself later, once it sees authenticated set to true.
                        if (((ClientImpl) clientManager2.client).isConnected()) {
                            if (clientManager2.authenticated) {
                                AccountAccessor accountAccessor = (AccountAccessor) clientManager2.accountAccessor;
                                if (accountAccessor != null) {
                                    ((ClientImpl) clientManager2.client).getRemoteService(accountAccessor, (Set) clientManager2.scopes);
                                }
                            }
                        } else {
                            try {
                                Object impl = ((ClientManager) this.target).client;
                                ((ClientImpl) impl).getRemoteService(null, ((ClientImpl) impl).getRequestedScopes());
                            } catch (SecurityException e2) {
                                Log.e("GoogleApiManager", "Failed to get service from broker. ", e2);
                                ((ClientImpl) clientManager2.client).disconnect("Failed to get service from broker.");
                                // A SecurityException from the broker disconnects the client and
                                // delivers status 10 in place of the result.
                                resultDelivery.deliver(new ConnectionStatus(10), null);
                            }
                        }
                    } else {
                        resultDelivery.deliver(connectionResult, null);
                    }
                }
                return;
            }
            case 28: {
                // Hands a stored result to the sink. A null result is not passed on, and any
                // RuntimeException from the sink propagates after getClass has checked that the
                // sink is not null.
                ResultHolder resultHolder = (ResultHolder) this.payload;
                ResultSink sink = (ResultSink) this.target;
                Object result = resultHolder.result;
                if (result == null) {
                    sink.getClass();
                } else {
                    try {
                        ((ResultConsumer) sink).accept(result);
                    } catch (RuntimeException e) {
                        sink.getClass();
                        throw e;
                    }
                }
                return;
            }
        }
    }

    /**
     * Stores the handler as payload and the status message as target.
     */
    public i_2(CastStatusHandler handler, StatusMessage message, int taskId) {
        this.taskId = taskId;
        this.payload = handler;
        this.target = message;
    }

    /**
     * Same fields as the first constructor, but with payload first and taskId last.
     */
    public i_2(Object payload, Object target, int taskId) {
        this.taskId = taskId;
        this.payload = payload;
        this.target = target;
    }
}
