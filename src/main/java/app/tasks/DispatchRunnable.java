/*
 * Packs many unrelated deferred actions into one Runnable so a single class can be posted to
 * handlers, executors or the UI thread. The constructor stores a target and a taskType, and run()
 * casts the target to the type that branch expects and calls into it. The single-argument app set
 * constructor leaves taskType at its initial 26, and the executor constructor fixes it to 4.
 * Instances share no state; any locking is done on the target or on a lock its class exposes. Each
 * taskType must be paired with a target of the matching type, or the cast in run() throws a
 * ClassCastException.
 */
package app.tasks;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Choreographer;

import com.facebook.ads.MediaView;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.modules.debug.DevSettingsModule;
import com.facebook.react.modules.devloading.DevLoadingModule;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.google.android.gms.cast.framework.media.widget.CastSeekBar;
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;
import com.google.android.gms.internal.cast.a5_2;
import com.google.android.gms.internal.cast.e2_2;
import com.google.android.gms.internal.cast.f7_2;
import com.google.android.gms.internal.cast.m1_2;
import com.google.android.gms.internal.cast.m7_2;
import com.google.android.gms.internal.cast.n1_2;
import com.google.android.gms.internal.cast.o1_2;
import com.google.android.gms.internal.cast.o5;
import com.google.android.gms.internal.cast.t1_2;
import com.google.android.gms.internal.cast.x1_2;
import com.google.android.gms.internal.measurement.o0_2;

import java.util.ArrayList;
import java.util.Iterator;

import mb.h0_2;

/**
 * Runs one of several deferred actions on its target; taskType selects which one.
 */
public final class DispatchRunnable implements Runnable {

    /**
     * The object each branch of run() acts on; its runtime type must match what the chosen
     * taskType casts it to.
     */
    public final Object target;
    /**
     * Selects the branch in run(); 26 is kept by the single-argument app set constructor, and any
     * value not matched by a case falls to the default branch.
     */
    public int taskType = 26;

    /**
     * Relies on the initial taskType of 26, so this runnable runs the app set ID expiry check.
     */
    public DispatchRunnable(ad.f_2 appSetClient) {
        this.target = appSetClient;
    }

    public DispatchRunnable(Object target, int taskType) {
        this.taskType = taskType;
        this.target = target;
    }

    /**
     * Delegates with taskType 4, the branch that runs one queued job from the executor and then
     * updates its worker count.
     */
    public DispatchRunnable(z5.b_2 executor) {
        this(executor, 4);
    }

    // Clears the frame cache once the owner has been idle long enough, otherwise hands back to the owner.
    private void evictIfStale() {
        // Locks on the owner itself, so the A0 reset and the idle check happen as one step with
        // respect to other code synchronizing on it.
        synchronized ((x5.f_2) this.target) {
            ((x5.f_2) this.target).A0 = false;
            x5.f_2 backend = (x5.f_2) this.target;
            // The gap now() minus f0 must exceed t0; with now 5000, f0 1000 and t0 3000, the gap
            // of 4000 clears the cache, while a gap exactly equal to t0 calls a() instead.
            if (((i6.a_2) backend.w0).now() - backend.f0 > backend.t0) {
                z6.b_2 frameCache = (z6.b_2) ((x5.f_2) this.target).y0;
                // A null cache is skipped, so in that case nothing is cleared and a() is not
                // called either.
                if (frameCache != null) {
                    ((a7.a_2) frameCache).clear();
                }
            } else {
                ((x5.f_2) this.target).a();
            }
        }
    }

    private void connectIfIdle() {
        g9.i_2 client = (g9.i_2) this.target;
        int ignored = g9.i_2.i;
        // The d check and connect() run under the client's lock, so two runs cannot both see d
        // unset and both connect.
        synchronized (client) {
            if (!client.d) {
                client.connect();
            }
        }
    }

    private void flushPending() {
        gc.n_2 session = (gc.n_2) this.target;
        // Under the class-wide lock g, f(15) is called only while the session's c is not -1; a
        // session whose c is -1 is left untouched.
        synchronized (gc.n_2.g) {
            if (session.c != -1) {
                session.f(15);
            }
        }
    }

    private void runFrame() {
        s8.b_2 frameCallback = (s8.b_2) this.target;
        long nanoTime = System.nanoTime();
        // doFrame is called right away with System.nanoTime() as the frame time, without waiting
        // for a real frame.
        frameCallback.doFrame(nanoTime);
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Loop index for branch 5; the other branches do not use it.
        int i = 0;
        switch (taskType) {
            case 0:
                DownloadTask task = (DownloadTask) this.target;
                // obtainMessage() returns a pooled Message already bound to this handler; it
                // carries code 1314 and the downloadManagerId in its data bundle.
                Message message = task.handler.obtainMessage();
                Bundle inputData = new Bundle();
                inputData.putLong("downloadManagerId", task.downloadManagerId);
                message.setData(inputData);
                message.what = 1314;
                task.handler.sendMessage(message);
                return;
            case 1:
                com.bumptech.glide.l_2 manager = (com.bumptech.glide.l_2) this.target;
                manager.A.d(manager);
                return;
            case 2:
                c5.c consumer = (c5.c) this.target;
                // Drains the queue without end; an interrupt is only re-flagged.
                while (true) {
                    try {
                        while (true) {
                            consumer.b((c5.b_2) consumer.d.remove());
                        }
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
            case 3:
                MediaView mediaView = (MediaView) this.target;
                // Rebuilds the media view from scratch: the old children and component API are
                // dropped, then a fresh API is created from the saved constructor parameters,
                // attached and initialized, in that order.
                mediaView.removeAllViews();
                mediaView.mAdComponentViewApi = null;
                mediaView.mMediaViewApi = DynamicLoaderFactory.makeLoader(mediaView.mConstructorParams.getContext()).createMediaViewApi();
                mediaView.attachAdComponentViewApi(mediaView.mMediaViewApi);
                mediaView.mMediaViewApi.initialize(mediaView.mConstructorParams, mediaView);
                return;
            case 4:
                Object executor = this.target;
                try {
                    // Runs at most one queued job per call; the finally block still decrements u0
                    // and checks the queue even if the job throws.
                    Runnable runnable = (Runnable) ((z5.b_2) executor).f0.poll();
                    if (runnable != null) {
                        runnable.run();
                    } else {
                        int ignored = z5.b_2.w0;
                        o0_2.U(z5.b_2.class, ((z5.b_2) executor).f, "%s: Worker has nothing to run");
                    }
                    return;
                } finally {
                    z5.b_2 pool = (z5.b_2) executor;
                    int decrementAndGet = pool.u0.decrementAndGet();
                    // If jobs remain, d() is called so the queue keeps draining; otherwise the
                    // count left after the decrement is logged.
                    if (!pool.f0.isEmpty()) {
                        pool.d();
                    } else {
                        int ignored = z5.b_2.w0;
                        o0_2.W(z5.b_2.class, "%s: worker finished; %d workers left", pool.f, decrementAndGet);
                    }
                }
            case 5:
                // Swaps lists c and d under lock a, so the loop below works on the swapped-out
                // list outside the lock.
                synchronized (((r6.b_2) this.target).a) {
                    Object releaser = this.target;
                    ArrayList swapped = ((r6.b_2) releaser).d;
                    ((r6.b_2) releaser).d = ((r6.b_2) releaser).c;
                    ((r6.b_2) releaser).c = swapped;
                }
                // The size is read once; each entry gets o(), and the list is then cleared so it
                // is empty when it is swapped back in.
                int size = ((r6.b_2) this.target).d.size();
                while (i < size) {
                    r6.a_2 releasable = (r6.a_2) ((r6.b_2) this.target).d.get(i);
                    i++;
                    ((s6.c) releasable).o();
                }
                ((r6.b_2) this.target).d.clear();
                return;
            case 6:
                evictIfStale();
                return;
            case 7:
                e7.a_2 drawable = (e7.a_2) this.target;
                // Cancels the scheduled callback D0 and then requests a redraw.
                drawable.unscheduleSelf(drawable.D0);
                drawable.invalidateSelf();
                return;
            case 8:
                runFrame();
                return;
            case 9:
                s8.l_2 scheduler = (s8.l_2) this.target;
                // Posts the frame callback to the Choreographer held in a's s field, then sets f
                // to true.
                kh.c choreographer = scheduler.a;
                Choreographer.FrameCallback frameCallback = scheduler.b.getFrameCallback();
                ((Choreographer) choreographer.s).postFrameCallback(frameCallback);
                scheduler.f = true;
                return;
            case 10:
                DevSettingsModule.a((DevSettingsModule) this.target).handleReloadJS();
                return;
            case 11:
                DevLoadingModule devLoadingModule = (DevLoadingModule) this.target;
                // When a() returns null, nothing is hidden.
                if (DevLoadingModule.a(devLoadingModule) != null) {
                    DevLoadingModule.a(devLoadingModule).hide();
                    return;
                }
                return;
            case 12:
                connectIfIdle();
                return;
            case 13:
                ((com.facebook.react.uimanager.events.h_2) this.target).a();
                return;
            case 14:
                com.facebook.react.uimanager.events.l_2 dispatcher = (com.facebook.react.uimanager.events.l_2) this.target;
                // Throws unless called on the UI thread; afterwards c is set on the dispatcher's
                // t0 callback.
                UiThreadUtil.assertOnUiThread();
                com.facebook.react.uimanager.events.h_2 dispatchCallback = dispatcher.t0;
                switch (dispatchCallback.a) {
                }
                dispatchCallback.c = true;
                return;
            case 15:
                ((com.facebook.react.uimanager.events.h_2) this.target).a();
                return;
            case 16:
                ((v9.c) this.target).a();
                return;
            case 17:
                ((DefaultScrollHandle) this.target).setVisibility(4);
                return;
            case 18:
                ((x.g_2) this.target).F();
                return;
            case 19:
                ((lb.f_2) this.target).i4();
                return;
            case 20:
                mb.p_2 pendingTask = (mb.p_2) this.target;
                Thread.currentThread();
                pendingTask.a();
                return;
            case 21:
                ((h0_2) this.target).n();
                return;
            case 22:
                ((dc.m_2) this.target).g(false);
                return;
            case 23:
                ((CastSeekBar) this.target).sendAccessibilityEvent(4);
                return;
            case 24:
                fc.d_2 controller = (fc.d_2) this.target;
                ((ExpandedControllerActivity) controller.A).k(controller.s);
                return;
            case 25:
                flushPending();
                return;
            case 26:
                ad.f_2 appSetClient = (ad.f_2) this.target;
                // -1 is the default when no last-used time was ever stored.
                long expiresAt = appSetClient.f.getSharedPreferences("app_set_id_storage", 0).getLong("app_set_id_last_used_time", -1L);
                // The stored app set ID expires 390 days after it was last used.
                if (expiresAt != -1) {
                    expiresAt += 33696000000L;
                }
                // A missing time never clears anything; for example, a last use at time 0 gives an
                // expiry of 33696000000, and only a current time past that removes both keys.
                if (expiresAt != -1 && System.currentTimeMillis() > expiresAt) {
                    Context context = appSetClient.f;
                    // Each key is removed with its own synchronous commit(), so a failure on the
                    // first is logged and the second removal is still attempted.
                    boolean cleared = context.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id").commit();
                    if (!cleared) {
                        String packageName = String.valueOf(context.getPackageName());
                        Log.e("AppSet", packageName.length() != 0 ? "Failed to clear app set ID generated for App ".concat(packageName) : new String("Failed to clear app set ID generated for App "));
                    }
                    if (!context.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id_last_used_time").commit()) {
                        String packageName = String.valueOf(context.getPackageName());
                        Log.e("AppSet", packageName.length() != 0 ? "Failed to clear app set ID last used time for App ".concat(packageName) : new String("Failed to clear app set ID last used time for App "));
                    }
                }
                return;
            case 27:
                m1_2 sessionReporter = (m1_2) this.target;
                n1_2 sessionState = sessionReporter.g;
                if (sessionState != null) {
                    e2_2 event = (e2_2) sessionReporter.b.c(sessionState).c();
                    // The event is sent with code 223 (243 - 20), and f() runs whether or not g
                    // was present.
                    sessionReporter.a.a(event, 243 - 20);
                }
                sessionReporter.f();
                return;
            case 28:
                a5_2 usageReporter = (a5_2) this.target;
                // No report is built or sent while f is empty.
                if (!usageReporter.f.isEmpty()) {
                    // The wait between reports is one day (86400000 ms) when g differs from f, and
                    // two days (172800000 ms) when they are equal.
                    long interval = true != usageReporter.g.equals(usageReporter.f) ? 86400000L : 172800000L;
                    long currentTimeMillis = System.currentTimeMillis();
                    long lastReport = usageReporter.h;
                    // An h of 0 sends at once; for example, with a one-day interval and h at 1000,
                    // a report goes out only once the current time reaches 86401000.
                    if (lastReport == 0 || currentTimeMillis - lastReport >= interval) {
                        a5_2.i.b("Upload the feature usage report.", new Object[0]);
                        // Builds the report in three layers: client info holding the version and
                        // client id, a usage record holding a copy of f plus that info, and an
                        // event wrapping the usage; each builder's f() is called before its
                        // setter.
                        o5 clientInfoBuilder = x1_2.l();
                        String clientVersion = a5_2.j;
                        clientInfoBuilder.f();
                        x1_2.o((x1_2) clientInfoBuilder.s, clientVersion);
                        String clientId = usageReporter.c;
                        clientInfoBuilder.f();
                        x1_2.n((x1_2) clientInfoBuilder.s, clientId);
                        x1_2 clientInfo = (x1_2) clientInfoBuilder.c();
                        ArrayList features = new ArrayList();
                        features.addAll(usageReporter.f);
                        o5 usageBuilder = t1_2.l();
                        usageBuilder.f();
                        t1_2.o((t1_2) usageBuilder.s, features);
                        usageBuilder.f();
                        t1_2.n((t1_2) usageBuilder.s, clientInfo);
                        t1_2 usage = (t1_2) usageBuilder.c();
                        o5 eventBuilder = e2_2.m();
                        eventBuilder.f();
                        e2_2.s((e2_2) eventBuilder.s, usage);
                        e2_2 report = (e2_2) eventBuilder.c();
                        // The full report is sent with code 243.
                        usageReporter.a.a(report, 243);
                        SharedPreferences sharedPreferences = usageReporter.b;
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        // Only when the feature set has changed does g take a copy of f and the
                        // timestamps get rekeyed; an unchanged set only updates the report time.
                        if (!usageReporter.g.equals(usageReporter.f)) {
                            usageReporter.g.clear();
                            usageReporter.g.addAll(usageReporter.f);
                            Iterator iterator = usageReporter.g.iterator();
                            while (iterator.hasNext()) {
                                o1_2 feature = (o1_2) iterator.next();
                                String featureId = Integer.toString(feature.f);
                                String sourceKey = String.format("%s%s", "feature_usage_timestamp_reported_feature_", featureId);
                                // A feature already stored under the reported prefix keeps its
                                // key, so sourceKey equals reportedKey and nothing is moved.
                                if (!usageReporter.b.contains(sourceKey)) {
                                    sourceKey = String.format("%s%s", "feature_usage_timestamp_detected_feature_", featureId);
                                }
                                String reportedKey = String.format("%s%s", "feature_usage_timestamp_reported_feature_", featureId);
                                // Move a detected timestamp over to its reported key.
                                if (!TextUtils.equals(sourceKey, reportedKey)) {
                                    long timestamp = sharedPreferences.getLong(sourceKey, 0L);
                                    editor.remove(sourceKey);
                                    // A zero timestamp, whether absent or stored as 0, is removed
                                    // rather than copied.
                                    if (timestamp != 0) {
                                        editor.putLong(reportedKey, timestamp);
                                    }
                                }
                            }
                        }
                        usageReporter.h = currentTimeMillis;
                        // h and the stored last-report time are updated together; apply() writes
                        // to disk asynchronously.
                        editor.putLong("feature_usage_last_report_time", currentTimeMillis).apply();
                        return;
                    }
                    return;
                }
                return;
            default:
                m7_2 stateHolder = (m7_2) this.target;
                // Reached by any taskType not matched above; it calls e(2) on the holder.
                stateHolder.e(2);
                Iterator listeners = stateHolder.s.iterator();
                while (listeners.hasNext()) {
                    f7_2 listener = (f7_2) listeners.next();
                }
                return;
        }
    }
}
