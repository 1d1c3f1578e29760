/*
 * Runs one of many deferred actions, chosen by an integer kind and applied to two stored objects.
 * The constructor only stores the kind and the two objects, and run() switches on the kind and
 * casts each object to the type that case expects. Most cases pass both objects to a static
 * helper. Others do the work inline: deleting work rows inside a database transaction, posting an
 * event over HTTPS, reporting authentication results, applying a player state update, and
 * releasing an audio track or DRM resources. Case 18 runs a request and then posts a new instance
 * of kind 19 or 20 to deliver the outcome, and every throwable leaves run() through an unchecked
 * rethrow.
 */
package androidx.browser.trusted;

import android.app.Activity;
import android.graphics.Typeface;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.constraintlayout.motion.widget.ViewTransition;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;
import androidx.lifecycle.DispatchQueue;
import androidx.room.MultiInstanceInvalidationClient;
import androidx.room.MultiInstanceInvalidationClient$callback$1;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.TransactionExecutor;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.window.embedding.ExtensionEmbeddingBackend;
import androidx.window.layout.SidecarWindowBackend;
import androidx.window.layout.WindowLayoutInfo;
import androidx.work.impl.WorkerWrapper;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.utils.WorkForegroundRunnable;
import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.auth0.android.Auth0Exception;
import com.auth0.android.authentication.AuthenticationException;
import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.common.MediaPeriodId;
import com.bitmovin.media3.common.Timeline;
import com.bitmovin.media3.common.util.Assertions;
import com.bitmovin.media3.common.util.ConditionVariable;
import com.bitmovin.media3.common.util.NetworkTypeObserver;
import com.bitmovin.media3.common.util.Util;
import com.bitmovin.media3.exoplayer.ExoPlaybackException;
import com.bitmovin.media3.exoplayer.ExoPlayerImplInternal$PlaybackInfoUpdate;
import com.bitmovin.media3.exoplayer.PlayerMessage;
import com.bitmovin.media3.exoplayer.audio.AudioRendererEventListener;
import com.bitmovin.media3.exoplayer.audio.DefaultAudioSink;
import com.bitmovin.media3.exoplayer.drm.DefaultDrmSessionManager;
import com.bitmovin.media3.exoplayer.drm.OfflineLicenseHelper;
import com.bitmovin.media3.exoplayer.e_2;
import com.bitmovin.media3.exoplayer.hls.playlist.DefaultHlsPlaylistTracker;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import auth.AuthCallback;
import auth.AuthFlow;
import auth.AuthSession;

import callback.RequestCallback;

import checks.NullChecks;

import config.ApiConfig;

import dispatch.WrappedSource;

import events.EventData;

import futures.PendingResult;
import futures.TrackChangeObserver;

import app.holder.ResourceHolder;

import listeners.AuthResultListener;

import player.CompositeTimeline;
import player.PlaybackState;
import player.SourceSnapshot;

import tracking.EventSender;

/**
 * Runs one of several deferred actions; {@link #f} selects the action and
 * {@link #s} and {@link #A} carry its two arguments.
 */
public final class d_2 implements Runnable {
    /**
     * The case selector, read once per run(). Values 0 to 20 and 22 to 28 have their own case
     * labels, and every other value falls through to the default branch.
     */
    public final int f;
    /**
     * The two operands. In most cases s is the receiver and A the argument, but their types depend
     * entirely on f. They are cast only inside run(), so a wrong pairing fails there with a
     * ClassCastException, which is rethrown unchanged.
     */
    public final Object s, A;

    /**
     * Stores the three values without checking them; nothing is validated until run() executes.
     */
    public d_2(int kind, Object target, Object argument) {
        this.f = kind;
        this.s = target;
        this.A = argument;
    }

    @Override
    public final void run() {
        // Wrapping the whole switch lets checked exceptions from any case escape run(), which
        // declares none, by passing them through rethrow unchanged.
        try {
            int kind = this.f;
            // Declared outside the switch so that case 16's finally block can pass it to closeAll;
            // it stays null unless a 200 response body is opened.
            BufferedInputStream input = null;
            switch (kind) {
                // Passes the stored Uri to the pool's static helper together with the pool itself.
                case 0: {
                    TrustedWebActivityServiceConnectionPool pool = ((TrustedWebActivityServiceConnectionPool) this.s);
                    Uri uri = (Uri) this.A;
                    TrustedWebActivityServiceConnectionPool.a(pool, uri);
                    return;
                }
                // Cases 1 to 13 only unpack s and A and forward them to a static helper; any work
                // happens inside that helper.
                case 1: {
                    ViewTransition.a((ViewTransition) this.s, (View[]) this.A);
                    return;
                }
                case 2: {
                    ResourcesCompat.FontCallback.b((ResourcesCompat.FontCallback) this.s, (Typeface) this.A);
                    return;
                }
                case 3: {
                    FragmentStrictMode.a((FragmentStrictMode.Policy) this.s, (Violation) this.A);
                    return;
                }
                case 4: {
                    FragmentStrictMode.b((String) this.s, (Violation) this.A);
                    return;
                }
                case 5: {
                    DispatchQueue.a((DispatchQueue) this.s, (Runnable) A);
                    return;
                }
                case 6: {
                    MultiInstanceInvalidationClient$callback$1.f((MultiInstanceInvalidationClient) this.s,
                            (String[]) A);
                    return;
                }
                case 7: {
                    // The operand order is reversed here: the Runnable travels in s and the
                    // executor in A, so whoever builds this instance must pass them in that order.
                    TransactionExecutor.a((Runnable) this.s, (TransactionExecutor) A);
                    return;
                }
                case 8: {
                    ExtensionEmbeddingBackend.SplitListenerWrapper.a((ExtensionEmbeddingBackend.SplitListenerWrapper) this.s,
                            (List) A);
                    return;
                }
                case 9: {
                    SidecarWindowBackend.WindowLayoutChangeCallbackWrapper.a((SidecarWindowBackend.WindowLayoutChangeCallbackWrapper) this.s,
                            (WindowLayoutInfo) this.A);
                    return;
                }
                case 10: {
                    WorkerWrapper.a((WorkerWrapper) this.s, (PendingResult) this.A);
                    return;
                }
                case 11: {
                    // Also reversed: the listener list is in s and the tracker in A.
                    ConstraintTracker.a((List) this.s, (ConstraintTracker) this.A);
                    return;
                }
                case 12: {
                    WorkForegroundRunnable.a((WorkForegroundRunnable) this.s,
                            (SettableFuture) this.A);
                    return;
                }
                case 13: {
                    ConstraintTrackingWorker.a((ConstraintTrackingWorker) this.s,
                            (PendingResult) this.A);
                    return;
                }
                case 14: {
                    // Deletes every work_data row whose id appears in the list, using one freshly
                    // compiled statement.
                    WrappedSource source = (WrappedSource) this.s;
                    List list = (List) this.A;
                    // The assertion rejects calls made while a suspending transaction is active,
                    // before any SQL is built.
                    ResourceHolder holder = (ResourceHolder) source.target;
                    ((RoomDatabase) holder.database).assertNotSuspendingTransaction();
                    StringBuilder sb = StringUtil.newStringBuilder();
                    sb.append("DELETE FROM");
                    sb.append(" work_data WHERE");
                    sb.append(" id");
                    sb.append(" in (");
                    // Writes one placeholder per list element. For example, three ids give "DELETE
                    // FROM work_data WHERE id in (?,?,?)", and an empty list gives "in ()".
                    StringUtil.appendPlaceholders(sb, list.size());
                    sb.append(")");
                    String sql = sb.toString();
                    SupportSQLiteStatement statement = ((RoomDatabase) holder.database).compileStatement(sql);
                    // SQLite bind indexes start at 1. A null id is bound as NULL rather than
                    // skipped, so every value stays aligned with its placeholder.
                    int index = 1;
                    for (String str : (List<String>) list) {
                        if (str == null) {
                            statement.bindNull(index);
                        } else {
                            statement.bindString(index, str);
                        }
                        index = index + 1;
                    }
                    ((RoomDatabase) holder.database).beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        ((RoomDatabase) holder.database).setTransactionSuccessful();
                        // Returning inside try still runs the finally block, so the transaction is
                        // always ended.
                        return;
                    } finally {
                        ((RoomDatabase) holder.database).endTransaction();
                    }
                }
                // Same transactional delete as case 14, but for a single id and with the holder's
                // shared, precompiled statement instead of a new one.
                case 15: {
                    WrappedSource source = (WrappedSource) this.s;
                    String str = (String) this.A;
                    ResourceHolder holder = (ResourceHolder) source.target;
                    ((RoomDatabase) holder.database).assertNotSuspendingTransaction();
                    SharedSQLiteStatement sharedStatement = (SharedSQLiteStatement) holder.deleteStatement;
                    // acquire hands out the shared statement. It must be returned through release,
                    // which the finally block does after endTransaction, on success and on failure
                    // alike.
                    SupportSQLiteStatement statement = sharedStatement.acquire();
                    // The id goes into parameter 1; a null id is bound as SQL NULL.
                    if (str == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindString(1, str);
                    }
                    ((RoomDatabase) holder.database).beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        ((RoomDatabase) holder.database).setTransactionSuccessful();
                        return;
                    } finally {
                        ((RoomDatabase) holder.database).endTransaction();
                        // Re-reads the shared statement from the holder so the acquired instance
                        // is released even if the transaction failed.
                        SharedSQLiteStatement releasedStatement = (SharedSQLiteStatement) holder.deleteStatement;
                        releasedStatement.release(statement);
                    }
                }
                case 16: {
                    // Sends one serialized event to the configured events URL and logs the reply.
                    EventSender sender = (EventSender) this.s;
                    EventData event = (EventData) this.A;
                    EventSender instance = EventSender.instance;
                    // getClass() here acts only as a null check, throwing NullPointerException
                    // before any connection is opened if sender is null.
                    sender.getClass();
                    HttpsURLConnection connection = null;
                    BufferedOutputStream output = null;
                    try {
                        URL url = new URL(ApiConfig.eventsUrl);
                        connection = (HttpsURLConnection) url.openConnection();
                        // If configuration is refused, the method stops before writing anything;
                        // the finally block still closes the connection.
                        if (!EventSender.configureConnection(connection)) return;
                        OutputStream out = connection.getOutputStream();
                        output = new BufferedOutputStream(out);
                        String str = event.serialize();
                        // getBytes() uses the platform default charset to encode the serialized
                        // event.
                        output.write(str.getBytes());
                        output.flush();
                        Log.d("b", "Sending the event data: " + str);
                        int responseCode = connection.getResponseCode();
                        Log.d("b", "Response code received : " + responseCode);
                        // The body is read only on HTTP 200, with a single read of at most 1024
                        // bytes into a zero-filled buffer.
                        if (responseCode == 200) {
                            byte[] bytes = new byte[1024];
                            InputStream in = connection.getInputStream();
                            input = new BufferedInputStream(in);
                            input.read(bytes);
                            Log.d("b", "Response received: " + new String(bytes));
                        }
                    } catch (RuntimeException | IOException e) {
                        Log.e("b", "Error in sendData: ", e);
                    } finally {
                        // Receives whatever was opened; input, output or connection may still be
                        // null if an earlier step failed.
                        EventSender.closeAll(input, output, connection);
                    }
                    return;
                }
                case 17: {
                    // Reports an authentication error to the session's result listener and then
                    // closes the activity.
                    AuthCallback callback = (AuthCallback) this.s;
                    AuthenticationException error = (AuthenticationException) A;
                    int mode = AuthFlow.mode;
                    callback.getClass();
                    // Both null checks run before the listener is called, so a null error or an
                    // unset listener throws without finishing the activity.
                    NullChecks.checkParameterNotNull(error, "error");
                    Activity activity = callback.activity;
                    AuthResultListener listener = AuthSession.resultListener;
                    // The listener is a static field of AuthSession and must be set before this
                    // runs; otherwise checkNotNull throws.
                    NullChecks.checkNotNull(listener);
                    listener.onError(error);
                    // finish() comes after the listener call, so the listener runs while the
                    // activity is still alive.
                    activity.finish();
                    return;
                }
                case 18: {
                    // Runs the request synchronously on the current thread, then hands the outcome
                    // to the request's executor as a new instance of kind 19 for success or kind
                    // 20 for failure.
                    com.auth0.android.request.internal.a_2 request = (com.auth0.android.request.internal.a_2) this.s;
                    RequestCallback callback = (RequestCallback) this.A;
                    NullChecks.checkParameterNotNull(request, "this$0");
                    com.auth0.android.request.internal.m_2 executor = request.e;
                    NullChecks.checkParameterNotNull(callback, "$callback");
                    try {
                        Object result = request.b();
                        // The result may be any object, including null, and is delivered unchanged
                        // through callback.onSuccess.
                        executor.b(new d_2(19, callback, result));
                    } catch (Auth0Exception exception) {
                        // Only Auth0Exception is turned into a failure callback. Any other
                        // throwable escapes through the outer rethrow, and no callback is posted.
                        executor.b(new d_2(20, callback, exception));
                    }
                    return;
                }
                case 19: {
                    // Delivers a success result; case 20 below delivers the failure. Both
                    // null-check the callback before calling it.
                    RequestCallback callback = (RequestCallback) this.s;
                    Object tmp = this.A;
                    NullChecks.checkParameterNotNull(callback, "$callback");
                    callback.onSuccess(tmp);
                    return;
                }
                case 20: {
                    RequestCallback callback = (RequestCallback) this.s;
                    Auth0Exception exception = (Auth0Exception) this.A;
                    NullChecks.checkParameterNotNull(callback, "$callback");
                    NullChecks.checkParameterNotNull(exception, "$uError");
                    callback.onFailure(exception);
                    return;
                }
                case 22: {
                    // Pushes the observer's current value from c() to a single listener.
                    NetworkTypeObserver observer = (NetworkTypeObserver) this.s;
                    NetworkTypeObserver.Listener listener = (NetworkTypeObserver.Listener) this.A;
                    listener.a(observer.c());
                    return;
                }
                case 23: {
                    // Applies a playback-info update to impl. G counts updates still pending, and
                    // state is published only once it drops to 0. For example, G=3 and c=2 leave 1
                    // and nothing is published; a later update with c=1 reaches 0 and publishes.
                    com.bitmovin.media3.exoplayer.c impl = (com.bitmovin.media3.exoplayer.c) this.s;
                    ExoPlayerImplInternal$PlaybackInfoUpdate update = (ExoPlayerImplInternal$PlaybackInfoUpdate) this.A;
                    impl.G -= update.c;
                    if (update.d) {
                        impl.H = update.e;
                        impl.I = true;
                    }
                    // J changes only when f is set; otherwise the previous value carries into the
                    // publish call.
                    if (update.f) {
                        impl.J = update.g;
                    }
                    if (impl.G == 0) {
                        Timeline timeline = update.b.timeline;
                        // When the timeline changes from non-empty to empty, j0 is reset to -1 and
                        // k0 to 0.
                        if (!impl.i0.timeline.q() && timeline.q()) {
                            impl.j0 = -1;
                            impl.k0 = 0;
                        }
                        if (!timeline.q()) {
                            // The new timeline is treated as a CompositeTimeline whose child array
                            // matches impl.o one to one. The assertion enforces equal sizes, and
                            // child i replaces snapshot i's timeline.
                            List list = Arrays.asList(((CompositeTimeline) timeline).timelines);
                            Assertions.g(list.size() == impl.o.size());
                            for (int i_2 = 0; i_2 < list.size(); i_2 = i_2 + 1) {
                                ((SourceSnapshot) impl.o.get(i_2)).timeline = (Timeline) list.get(i_2);
                            }
                        }
                        long positionChanged;
                        long k;
                        if (impl.I) {
                            // positionChanged is 0 only if the period id is unchanged and the
                            // requested position equals the current position; any other
                            // combination gives 1.
                            if (update.b.periodId.equals(impl.i0.periodId) && update.b.requestedPosition == impl.i0.position) {
                                positionChanged = 0;
                            } else {
                                positionChanged = 1;
                            }
                            if (positionChanged != 0) {
                                // For a non-empty timeline where periodId.a() is false, h() fills
                                // period for the uid and its t0 offset is added. For example, a
                                // requested position of 5000 and a t0 of 2000 give k = 7000.
                                if (!timeline.q() && !update.b.periodId.a()) {
                                    PlaybackState state = update.b;
                                    MediaPeriodId periodId = state.periodId;
                                    long requestedPosition = state.requestedPosition;
                                    Object uid = periodId.a;
                                    Timeline.Period period = impl.n;
                                    timeline.h(uid, period);
                                    k = requestedPosition + period.t0;
                                } else {
                                    PlaybackState state = update.b;
                                    k = state.requestedPosition;
                                }
                            } else {
                                k = -9223372036854775807L;
                            }
                        } else {
                            k = -9223372036854775807L;
                            positionChanged = 0;
                        }
                        impl.I = false;
                        // Publishes the state. The flag argument is true only when positionChanged
                        // is 1, and k carries the adjusted position or the constant.
                        impl.C0(update.b, 1, impl.J, positionChanged != 0, impl.H, k, -1, false);
                    }
                    return;
                }
                case 24: {
                    // Delivers a player message through e_2.e. An ExoPlaybackException is logged
                    // and rethrown wrapped in a RuntimeException.
                    e_2 target = ((e_2) this.s);
                    PlayerMessage message = (PlayerMessage) A;
                    target.getClass();
                    try {
                        e_2.e(message);
                    } catch (ExoPlaybackException e) {
                        com.bitmovin.media3.common.util.Log.d("ExoPlayerImplInternal", "Unexpected error delivering message on external " +
                                "thread.", e);
                        throw new RuntimeException(e);
                    }
                    return;
                }
                case 25: {
                    // Forwards the string to dispatcher.b.j; getClass() throws first if the
                    // dispatcher is null.
                    AudioRendererEventListener.EventDispatcher dispatcher = (AudioRendererEventListener.EventDispatcher) this.s;
                    String str = (String) this.A;
                    dispatcher.getClass();
                    int sdk = Util.a_5;
                    dispatcher.b.j(str);
                    return;
                }
                case 26: {
                    // Flushes and releases the track. The finally block opens the condition and
                    // updates the shared count even if flush or release throws.
                    AudioTrack track = (AudioTrack) this.s;
                    ConditionVariable condition = (ConditionVariable) this.A;
                    Object obj = DefaultAudioSink.g0;
                    try {
                        track.flush();
                        track.release();
                    } finally {
                        condition.e();
                        // The decrement happens under the g0 lock. For example, i0=2 becomes 1 and
                        // h0 is kept; i0=1 becomes 0, so h0 is shut down and set to null.
                        synchronized (DefaultAudioSink.g0) {
                            int remaining = DefaultAudioSink.i0 - 1;
                            DefaultAudioSink.i0 = remaining;
                            if (remaining == 0) {
                                DefaultAudioSink.h0.shutdown();
                                DefaultAudioSink.h0 = null;
                            }
                        }
                    }
                    return;
                }
                case 27: {
                    // Acquires a DRM session for the reference, but only when manager.p is nonzero
                    // and reference.A is false. The result is stored in reference.s and the
                    // reference is added to manager.n.
                    com.bitmovin.media3.exoplayer.drm.d_2 reference = (com.bitmovin.media3.exoplayer.drm.d_2) this.s;
                    Format format = (Format) this.A;
                    DefaultDrmSessionManager manager = reference.f0;
                    if (!(manager.p == 0) && !reference.A) {
                        Looper looper = manager.t;
                        // getClass() throws NullPointerException if the manager's looper is null,
                        // before e() is called.
                        looper.getClass();
                        reference.s = manager.e(looper, reference.f, format, false);
                        manager.n.add(reference);
                    }
                    return;
                }
                case 28: {
                    // Releases helper.b and completes the observer with null, or with the
                    // throwable if release fails, so the waiting side always receives an outcome.
                    OfflineLicenseHelper helper = (OfflineLicenseHelper) this.s;
                    TrackChangeObserver observer = (TrackChangeObserver) this.A;
                    Format format = OfflineLicenseHelper.e;
                    helper.getClass();
                    try {
                        helper.b.release();
                        observer.set(null);
                    } catch (Throwable t) {
                        observer.setException(t);
                    }
                    return;
                }
                default:
                    // Any kind without its own label ends here: x0 is cleared before b(uri) runs
                    // with the stored Uri.
                    DefaultHlsPlaylistTracker.MediaPlaylistBundle bundle = (DefaultHlsPlaylistTracker.MediaPlaylistBundle) this.s;
                    Uri uri = (Uri) this.A;
                    bundle.x0 = false;
                    bundle.b(uri);
            }
        } catch (Throwable undeclaredThrowable) {
            // Passes the throwable on without wrapping; the throw keyword only satisfies the
            // compiler, since rethrow never returns normally.
            throw rethrow(undeclaredThrowable);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // The cast to T is erased at run time, so no check happens and the original throwable is
        // thrown unchanged. The declared return type exists only so callers can write "throw
        // rethrow(t)".
        throw (T) t;
    }
}
