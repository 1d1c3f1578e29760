/*
 * Defers one of many unrelated actions as a Runnable: the constructor stores a target object and a
 * type code, and run() casts the target to the class its case expects and performs one step on it.
 * A target whose class does not match its code fails with ClassCastException only when run()
 * executes, not at construction. Several cases are clean-ups that test a flag or field and then
 * clear it, so running the same instance twice does not release anything a second time. Codes 0 to
 * 27 are listed; any other value, including a negative one, reaches the side-sheet settle step in
 * default.
 */
package androidx.constraintlayout.helper.widget;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.util.Log;
import android.view.Surface;
import android.view.View;

import androidx.customview.widget.ViewDragHelper;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import app.notifee.core.Notifee;

import app.text.TextHelpers;

import async.AsyncEventSource;
import async.AsyncEventTask;

import checks.NullChecks;

import eventbus.EventDispatcher;

import com.bitmovin.analytics.retryBackend.RetryBackend;
import com.bitmovin.analytics.retryBackend.RetrySample;
import com.bitmovin.media3.exoplayer.analytics.AnalyticsListener;
import com.bitmovin.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import com.bitmovin.media3.exoplayer.drm.DrmSession;
import com.bitmovin.media3.exoplayer.drm.b_2;
import com.bitmovin.media3.exoplayer.hls.HlsSampleStreamWrapper;
import com.bitmovin.media3.exoplayer.offline.DownloadHelper;
import com.bitmovin.media3.exoplayer.offline.DownloadService;
import com.bitmovin.media3.exoplayer.smoothstreaming.SsMediaSource;
import com.bitmovin.media3.exoplayer.video.spherical.SphericalGLSurfaceView;
import com.bitmovin.media3.ui.DefaultTimeBar;
import com.bitmovin.media3.ui.PlayerControlView;
import com.bitmovin.player.PlayerView;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.casting.BitmovinCastManager;
import com.bitmovin.player.core.cast.f0_2;
import com.bitmovin.player.core.internal.vr.BitmovinSurfaceView;
import com.bitmovin.player.reactnative.RNPlayerView;
import com.facebook.react.fabric.mounting.SurfaceMountingManager;
import com.facebook.react.p_2;
import com.facebook.react.uimanager.ViewManager;
import com.google.ads.interactivemedia.v3.impl.JavaScriptMessage$MsgType;
import com.google.ads.interactivemedia.v3.impl.e0_2;
import com.google.android.material.sidesheet.SideSheetBehavior;

import sources.WrappedSource;

import java.util.Iterator;
import java.util.List;

import app.task.SideSheetController;

import holder.WeatherRepositoryImpl;

import jobs.CancellableTask;

import errors.ErrorCodes;

import cancellation.Cancelable;

import http.model.FabricMountItem;

import offline.coroutines.TimedDispatcher;

import sync.ReleaseCounter;

import events.ListenerEvent;

public final class a_2 implements Runnable {
    public final /* synthetic */ int type;
    public final Object target;

    public a_2(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                Carousel.a((Carousel) this.target);
                return;
            case 1:
                InvalidationTracker.a((InvalidationTracker) this.target);
                return;
            case 2:
                ConstraintTrackingWorker.b((ConstraintTrackingWorker) this.target);
                return;
            case 3:
                // The target itself is the Intent, launched unchanged from the context returned by
                // Notifee.getContext().
                Notifee.getContext().startActivity((Intent) this.target);
                return;
            case 4:
                WeatherRepositoryImpl weatherRepositoryImpl = (WeatherRepositoryImpl) ((WrappedSource) this.target).source;
                ((RoomDatabase) weatherRepositoryImpl.database).assertNotSuspendingTransaction();
                SupportSQLiteStatement acquire = ((SharedSQLiteStatement) weatherRepositoryImpl.statementPool).acquire();
                ((RoomDatabase) weatherRepositoryImpl.database).beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    ((RoomDatabase) weatherRepositoryImpl.database).setTransactionSuccessful();
                    // Returning here still runs the finally block. On both success and failure it
                    // ends the transaction and gives the statement back to the shared pool, so the
                    // statement is never left acquired.
                    return;
                } finally {
                    ((RoomDatabase) weatherRepositoryImpl.database).endTransaction();
                    ((SharedSQLiteStatement) weatherRepositoryImpl.statementPool).release(acquire);
                }
            case 5:
                RetryBackend retryBackend = (RetryBackend) this.target;
                NullChecks.checkParameter(retryBackend, "this$0");
                try {
                    // When the sample is null, d(sample) is skipped, but the field d is still
                    // cleared and b() still runs.
                    RetrySample sample = retryBackend.e.a();
                    if (sample != null) {
                        retryBackend.d(sample);
                    }
                    retryBackend.d = null;
                    retryBackend.b();
                    return;
                } catch (Exception e) {
                    String message = TextHelpers.appendMessage(e,
                            new StringBuilder("processSampleRunnable() threw an unexpected exception: "));
                    Log.e(retryBackend.c, message, e);
                    return;
                }
            case 6:
                TextHelpers.requireValue(this.target);
                int code = ErrorCodes.code;
                throw null;
            case 7:
                DefaultAnalyticsCollector defaultAnalyticsCollector = (DefaultAnalyticsCollector) this.target;
                AnalyticsListener.EventTime eventTime = defaultAnalyticsCollector.t();
                // The same eventTime from t() is passed to S and wrapped in the ListenerEvent, and
                // u0.c() is called only after S returns.
                defaultAnalyticsCollector.S(eventTime, 1028, new ListenerEvent(4, eventTime));
                defaultAnalyticsCollector.u0.c();
                return;
            case 8:
                com.bitmovin.media3.exoplayer.drm.d_2 drmSessionHolder = (com.bitmovin.media3.exoplayer.drm.d_2) this.target;
                // Flag A makes this release happen at most once. The first run releases the
                // session if there is one, removes the holder from f0.n and sets A; later runs
                // return at once.
                if (!drmSessionHolder.A) {
                    DrmSession drmSession = drmSessionHolder.s;
                    if (drmSession != null) {
                        drmSession.h(drmSessionHolder.f);
                    }
                    drmSessionHolder.f0.n.remove(drmSessionHolder);
                    drmSessionHolder.A = true;
                    return;
                }
                return;
            case 9:
                ((b_2) this.target).h(null);
                return;
            case 10:
                ((HlsSampleStreamWrapper.Callback) this.target).onPrepared();
                return;
            case 11:
                ReleaseCounter releaseCounter = (ReleaseCounter) this.target;
                // The counter is read and written only while holding releaseCounter.lock, and
                // nothing changes once released is true.
                synchronized (releaseCounter.lock) {
                    if (!releaseCounter.released) {
                        // Each run takes one off count. From 2 it becomes 1 and nothing else
                        // happens. From 1 it becomes 0 and complete() is called. From 0 it becomes
                        // -1 and fail() receives an IllegalStateException, so an extra run is
                        // reported rather than ignored.
                        long remaining = releaseCounter.count - 1;
                        releaseCounter.count = remaining;
                        if (remaining <= 0) {
                            if (remaining < 0) {
                                releaseCounter.fail(new IllegalStateException());
                                return;
                            } else {
                                releaseCounter.complete();
                                return;
                            }
                        }
                        return;
                    }
                    return;
                }
            case 12:
                DownloadHelper downloadHelper = (DownloadHelper) this.target;
                DownloadHelper.Callback callback = downloadHelper.h;
                // getClass() throws NullPointerException when the h field holds no callback,
                // before a is ever called.
                callback.getClass();
                callback.a(downloadHelper);
                return;
            case 13:
                ((DownloadService.ForegroundNotificationUpdater) this.target).a();
                return;
            case 14:
                int i = SsMediaSource.Q0;
                ((SsMediaSource) this.target).h0();
                return;
            case 15:
                SphericalGLSurfaceView sphericalGLSurfaceView = (SphericalGLSurfaceView) this.target;
                Surface surface = sphericalGLSurfaceView.w0;
                if (surface != null) {
                    // Listeners are notified only when a surface existed, and always before that
                    // surface is released below.
                    Iterator iterator = sphericalGLSurfaceView.f.iterator();
                    while (iterator.hasNext()) {
                        ((SphericalGLSurfaceView.VideoSurfaceListener) iterator.next()).n();
                    }
                }
                SurfaceTexture surfaceTexture = sphericalGLSurfaceView.v0;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                // Clearing both fields makes a second run do nothing, since both null checks above
                // then fail.
                sphericalGLSurfaceView.v0 = null;
                sphericalGLSurfaceView.w0 = null;
                return;
            case 16:
                int timeBarValue = DefaultTimeBar.U1;
                ((DefaultTimeBar) this.target).e(false);
                return;
            case 17:
                float[] controlValues = PlayerControlView.A2;
                ((PlayerControlView) this.target).o();
                return;
            case 18:
                PlayerView playerView = (PlayerView) this.target;
                int viewValue = PlayerView.I0;
                NullChecks.checkParameter(playerView, "this$0");
                BitmovinSurfaceView surfaceView = playerView.y0;
                if (surfaceView != null) {
                    surfaceView.c();
                }
                return;
            case 19:
                ((e0_2) this.target).e(JavaScriptMessage$MsgType.start);
                return;
            case 20:
                f0_2 castStateHandler = (f0_2) this.target;
                NullChecks.checkParameter(castStateHandler, "this$0");
                if (BitmovinCastManager.b().e()) {
                    castStateHandler.s.g(new PlayerEvent.CastStart());
                    return;
                }
                return;
            case 21:
                TimedDispatcher dispatcher = (TimedDispatcher) this.target;
                NullChecks.checkParameter(dispatcher, "this$0");
                dispatcher.flush();
                return;
            case 22:
                RNPlayerView rNPlayerView = (RNPlayerView) this.target;
                int playerValue = RNPlayerView.y0;
                NullChecks.checkParameter(rNPlayerView, "this$0");
                // 1073741824 is View.MeasureSpec.EXACTLY, so the view is measured at exactly its
                // current width and height and then laid out at its current bounds. This forces a
                // full measure and layout pass without changing the view's size.
                rNPlayerView.measure(View.MeasureSpec.makeMeasureSpec(rNPlayerView.getWidth(), 1073741824), View.MeasureSpec.makeMeasureSpec(rNPlayerView.getHeight(), 1073741824));
                rNPlayerView.layout(rNPlayerView.getLeft(), rNPlayerView.getTop(), rNPlayerView.getRight(), rNPlayerView.getBottom());
                return;
            case 23:
                ((Cancelable) ((CancellableTask) this.target)).cancel();
                return;
            case 24:
                p_2 reactTransactionQueue = (p_2) this.target;
                // The pending item in c is applied at most once: it is passed to l and then
                // cleared, so a later run with nothing pending does nothing.
                FabricMountItem fabricMountItem = reactTransactionQueue.c;
                if (fabricMountItem != null) {
                    reactTransactionQueue.l(fabricMountItem);
                    reactTransactionQueue.c = null;
                    return;
                }
                return;
            case 25:
                SurfaceMountingManager.a((SurfaceMountingManager) this.target);
                return;
            case 26:
                // The target must be a List of ViewManager, and each one is invalidated in list
                // order; an empty list does nothing.
                for (ViewManager viewManager : (List<ViewManager>) this.target) {
                    viewManager.invalidate();
                }
                return;
            case 27:
                AsyncEventSource asyncEventSource = (AsyncEventSource) this.target;
                asyncEventSource.getClass();
                ((EventDispatcher) asyncEventSource.eventDispatcher).post(new AsyncEventTask(asyncEventSource, 1));
                return;
            default:
                SideSheetController sideSheetController = (SideSheetController) this.target;
                // settleScheduled is reset before progress is checked, so it is already false
                // whether this run finishes the settle or calls settleTo again.
                sideSheetController.settleScheduled = false;
                ViewDragHelper viewDragHelper = ((SideSheetBehavior) sideSheetController.behavior).i;
                // ViewDragHelper.continueSettling(true) returns true while the settle still has
                // motion left, and in that case settleTo is called again for the same targetState.
                // When there is no helper, or the motion has stopped and h equals 2, b receives
                // targetState instead.
                if (viewDragHelper == null || !viewDragHelper.continueSettling(true)) {
                    SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) sideSheetController.behavior;
                    if (sideSheetBehavior.h == 2) {
                        sideSheetBehavior.b(sideSheetController.targetState);
                        return;
                    }
                    return;
                }
                sideSheetController.settleTo(sideSheetController.targetState);
                return;
        }
    }
}
