/*
 * One class bundles many unrelated callback and adapter interfaces, and each instance carries a
 * single target object whose runtime type, fixed by the constructor, decides which methods can
 * run. Each method casts target to the type it needs, so calling a method that does not match the
 * instance's target fails with a ClassCastException. The kind number picks a branch only in zza,
 * a, toString and the session callbacks; elsewhere behaviour follows from target alone. The main
 * paths are a library manifest read from and written to a RandomAccessFile, field writers that tag
 * values and hand them to the output held in target, task completion under the task's lock, and
 * React timer and event callbacks forwarded to JavaScript modules.
 */
package dispatch;

import load.Encoder;
import load.Options;

import cast.session.ItemPayload;
import cast.session.ConfigRecord;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.Log;

import animation.AnimatedImageResult;

import app.notifee.core.database.NotifeeCoreDatabase;

import backend.AnimatedBackend;
import backend.AnimatedBackendProvider;

import app.cache.key.CacheKey;

import common.Logger;
import common.ResultHolder;

import com.bitmovin.media3.exoplayer.dash.DashSegmentIndex;
import com.bitmovin.media3.exoplayer.dash.manifest.RangedUri;
import com.bumptech.glide.load.data.DataRewinder;
import com.bumptech.glide.manager.SupportRequestManagerFragment;
import com.facebook.ads.AdView;
import com.facebook.ads.internal.api.AdViewParentApi;
import com.facebook.fresco.animation.factory.AnimatedFactoryV2Impl;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.modules.core.JSTimers;
import com.facebook.react.modules.core.TimingModule;
import com.facebook.react.uimanager.o0_2;
import com.facebook.react.uimanager.events.d_2;
import com.facebook.react.uimanager.events.m_2;
import com.facebook.react.uimanager.events.n_2;
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;
import com.google.android.gms.internal.ads.ec_2;
import com.google.android.gms.internal.cast.l1_2;
import com.google.android.gms.internal.cast.m1_2;
import com.google.android.gms.internal.cast.t_2;
import com.google.android.gms.internal.measurement.g7_2;
import com.google.android.gms.internal.measurement.k6_2;
import com.google.android.gms.internal.measurement.o5;
import com.google.android.gms.internal.measurement.r7_2;
import com.google.android.gms.internal.measurement.v5_2;
import com.google.android.gms.internal.measurement.y5_2;
import com.google.android.gms.internal.pal.ad_2;
import com.google.android.gms.internal.pal.qa_2;
import com.google.android.gms.internal.pal.tc_2;
import com.google.android.gms.internal.pal.zd_2;

import dso.LibraryEntry;

import images.BitmapCallback;
import images.BitmapLoader;

import lifecycle.LifecycleDispatcher;

import model.ByteConverter;
import model.ContextModelLoader;
import model.LoaderFactory;
import model.LoaderRegistry;
import model.ModelLoader;

import pool.ArrayPool;

import remote.RemoteMediaClient;

import results.ResultListener;
import results.TaskResult;

import session.Session;
import session.SessionListener;

import app.core.ObjectStore;

import tasks.Task;

import timers.TimerExecutor;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;

public final class WrappedSource implements DashSegmentIndex, ByteConverter, Encoder, LoaderFactory, DataRewinder, LifecycleDispatcher, AdViewParentApi, AnimatedBackendProvider, TimerExecutor, d_2, BitmapCallback, SessionListener, ad_2, qa_2, zd_2 {
    /**
     * Lazily created by getInstance and shared by every caller after that; it is always built with
     * kind 0.
     */
    public static WrappedSource instance;
    // Selects which of the combined behaviours this instance provides.
    public final int kind;
    /**
     * The object every method casts and delegates to; it is public and not final, so its type must
     * keep matching the methods called on this instance.
     */
    public Object target;

    /**
     * General constructor; the (Object, int) overload below does the same with the arguments
     * swapped, and readManifest uses that one.
     */
    public WrappedSource(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 28 wraps an Activity, which dispatchActivityPaused passes to the lifecycle callback.
     */
    public WrappedSource(Activity activity) {
        this.kind = 28;
        this.target = activity;
    }

    public WrappedSource(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 0, used by getInstance; target is whatever NotifeeCoreDatabase.a(context).b() returns,
     * not the context itself.
     */
    public WrappedSource(Context context) {
        this.kind = 0;
        this.target = NotifeeCoreDatabase.a(context).b();
    }

    /**
     * Kind 24 for the field writers: the output is stored as target and gets this instance as its
     * e, which writeGroupField and writeMessageField hand to the schema so nested fields come back
     * through these writers. A null output throws before anything is assigned.
     */
    public WrappedSource(y5_2 output) {
        this.kind = 24;
        Charset charset = k6_2.a;
        if (output != null) {
            this.target = output;
            output.e = this;
            return;
        }
        throw new NullPointerException("output");
    }

    /**
     * Every kind except 17 gets a fresh Task for setTaskResult, setTaskError and cancelTask; kind
     * 17 leaves target null, so zza returns null until target is set.
     */
    public WrappedSource(int kind) {
        this.kind = kind;
        if (kind != 17) {
            this.target = new Task();
        }
    }

    /**
     * Locking on the class means concurrent first calls create a single instance; later calls
     * ignore their context argument and return the existing one.
     */
    public static WrappedSource getInstance(Context context) {
        WrappedSource wrappedSource;
        synchronized (WrappedSource.class) {
            if (instance == null) {
                instance = new WrappedSource(context);
            }
            wrappedSource = instance;
        }
        return wrappedSource;
    }

    /**
     * Reads a manifest laid out as a version byte that must be 1, an int count, then count pairs
     * of UTF strings in the order writeManifest writes them (name, then hash). A version other
     * than 1 or a negative count throws RuntimeException; a count of 0 gives an empty array.
     * Example: bytes 1, then 2, then four UTF strings yield two entries wrapped as kind 15.
     */
    public static final WrappedSource readManifest(RandomAccessFile randomAccessFile) throws IOException {
        if (randomAccessFile.readByte() == 1) {
            int readInt = randomAccessFile.readInt();
            if (readInt >= 0) {
                LibraryEntry[] entries = new LibraryEntry[readInt];
                for (int index = 0; index < readInt; index++) {
                    entries[index] = new LibraryEntry(randomAccessFile.readUTF(), randomAccessFile.readUTF(), 1);
                }
                return new WrappedSource(entries, 15);
            }
            throw new RuntimeException("illegal number of shared libraries");
        }
        throw new RuntimeException("wrong dso manifest version");
    }

    /**
     * Mirrors readManifest, so a file written here reads back into the same names and hashes;
     * target must be a LibraryEntry array, as readManifest builds it.
     */
    public final void writeManifest(RandomAccessFile randomAccessFile) throws IOException {
        randomAccessFile.writeByte(1);
        randomAccessFile.writeInt(((LibraryEntry[]) this.target).length);
        for (int index = 0; index < ((LibraryEntry[]) this.target).length; index++) {
            randomAccessFile.writeUTF(((LibraryEntry[]) this.target)[index].name);
            randomAccessFile.writeUTF(((LibraryEntry[]) this.target)[index].hash);
        }
    }

    /**
     * This and the other two timer methods share one pattern: if the TimingModule yields no active
     * React context, the call is dropped without error.
     */
    @Override
    public final void callIdleCallbacks(double frameTime) {
        ReactContext reactApplicationContextIfActiveOrWarn = ((TimingModule) this.target).getReactApplicationContextIfActiveOrWarn();
        if (reactApplicationContextIfActiveOrWarn != null) {
            ((JSTimers) reactApplicationContextIfActiveOrWarn.getJSModule(JSTimers.class)).callIdleCallbacks(frameTime);
        }
    }

    @Override
    public final void callTimers(WritableArray writableArray) {
        ReactContext reactApplicationContextIfActiveOrWarn = ((TimingModule) this.target).getReactApplicationContextIfActiveOrWarn();
        if (reactApplicationContextIfActiveOrWarn != null) {
            ((JSTimers) reactApplicationContextIfActiveOrWarn.getJSModule(JSTimers.class)).callTimers(writableArray);
        }
    }

    @Override
    public final void cleanup() {
    }

    /**
     * This and the other DashSegmentIndex methods up to w ignore their arguments and return fixed
     * values, except j, which always returns the RangedUri in target, and f, which returns its
     * second argument.
     */
    @Override
    public final long c(long value) {
        return 0;
    }

    @Override
    public final void dispatchActivityPaused(Application.ActivityLifecycleCallbacks activityLifecycleCallbacks) {
        activityLifecycleCallbacks.onActivityPaused((Activity) this.target);
    }

    /**
     * The ec_2 dependency is created only on the first call and stored in the factory's g field,
     * so later backends from the same factory share it; each backend also gets the factory's d.
     */
    @Override
    public final AnimatedBackend createAnimatedImage(AnimatedImageResult image, Rect rect) {
        Object source = this.target;
        AnimatedFactoryV2Impl animatedFactoryV2Impl = (AnimatedFactoryV2Impl) source;
        ec_2 dependency = animatedFactoryV2Impl.g;
        if (dependency == null) {
            dependency = new ec_2(2);
            animatedFactoryV2Impl.g = dependency;
        }
        return new AnimatedBackend(dependency, image, rect, ((AnimatedFactoryV2Impl) source).d);
    }

    @Override
    public final long g(long first, long second) {
        return 0;
    }

    /**
     * Pairs with toInputStream: the converter produces InputStream data from byte arrays.
     */
    @Override
    public final Class getDataClass() {
        return InputStream.class;
    }

    /**
     * The registry argument is not used; the loader is built only from the Context in target.
     */
    @Override
    public final ModelLoader createDataFetcher(LoaderRegistry registry) {
        return new ContextModelLoader((Context) this.target, 1);
    }

    @Override
    public final long p(long value) {
        return 1;
    }

    /**
     * Kind 17 returns target as is; any other kind reads the "flag_configuration" string from
     * SharedPreferences and returns "{}" when that key is absent.
     */
    @Override
    public final Object zza() {
        int kind = this.kind;
        if (kind == 17) {
            return this.target;
        }
        return ((SharedPreferences) this.target).getString("flag_configuration", "{}");
    }

    /**
     * Every position maps to the same RangedUri, whatever value is passed.
     */
    @Override
    public final RangedUri j(long value) {
        return (RangedUri) this.target;
    }

    @Override
    public final long l(long first, long second) {
        return 0;
    }

    @Override
    public final long y(long first, long second) {
        return 1;
    }

    @Override
    public final long x() {
        return 0;
    }

    /**
     * The returned constant is fixed and does not depend on either argument.
     */
    @Override
    public final long h(long first, long second) {
        return -9223372036854775807L;
    }

    @Override
    public final boolean w() {
        return true;
    }

    /**
     * Forwards each ready bitmap to the loader with the constant 3.
     */
    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        BitmapLoader bitmapLoader = (BitmapLoader) this.target;
        bitmapLoader.deliverBitmap(bitmap, 3);
    }

    /**
     * Every kind falls through to default, so this callback does nothing; the same holds for the
     * other session callbacks with an empty switch.
     */
    @Override
    public final void onChannelEvent(Session session, int code) {
        switch (this.kind) {
            default:
                return;
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        AdView.access$001((AdView) this.target, configuration);
    }

    @Override
    public final void onSessionStatus(Session session, int code) {
        switch (this.kind) {
            default:
                return;
        }
    }

    @Override
    public final void onSessionChanged(Session session, boolean flag) {
        switch (this.kind) {
            default:
                return;
        }
    }

    /**
     * Kind 21 only closes the expanded controller activity. Other kinds treat target as a t_2:
     * transferred callbacks fire only when its e is non-zero and its h is set, and c() then runs
     * unless e is 2.
     */
    @Override
    public final void onSessionEnded(Session session, int error) {
        switch (this.kind) {
            case 21:
                ((ExpandedControllerActivity) this.target).finish();
                return;
            default:
                t_2.i.debug("onSessionEnded with error = %d", new Object[]{error});
                t_2 transfer = (t_2) this.target;
                int transferType = transfer.e;
                if (transferType == 0) {
                    t_2.i.debug("No need to notify transferred if the transfer type is unknown");
                } else if (transfer.h == null) {
                    t_2.i.debug("No need to notify with null sessionState");
                } else {
                    t_2.i.debug("notify transferred with type = %d, sessionState = %s", new Object[]{Integer.valueOf(transferType), transfer.h});
                    // Iterating over a HashSet copy means callbacks added to or removed from
                    // transfer.b during the loop do not disturb it.
                    for (l1_2 callback : new HashSet<>(transfer.b)) {
                        int type = transfer.e;
                        Object[] args = {Integer.valueOf(type)};
                        m1_2 manager = callback.a;
                        m1_2.k.debug("onTransferred with type = %d", args);
                        manager.d();
                        // manager.g is read here before it is cleared two lines below, so this
                        // call must stay ahead of the reset.
                        manager.a.a(manager.b.b(manager.g, type), 231);
                        manager.j = false;
                        manager.g = null;
                    }
                }
                // When e is 2 the state is left for onSessionStarted, which checks for e equal to
                // 2 before restoring and then calls c() itself.
                t_2 currentTransfer = (t_2) this.target;
                if (currentTransfer.e != 2) {
                    currentTransfer.c();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onSessionEvent(Session session, String value) {
        switch (this.kind) {
            default:
                return;
        }
    }

    @Override
    public final void onSessionLifecycle(Session session, int code) {
        switch (this.kind) {
            default:
                return;
        }
    }

    @Override
    public final void onSessionResumed(Session session) {
        switch (this.kind) {
            default:
                return;
        }
    }

    /**
     * Kind 21 ignores the start. Otherwise the saved state is restored only when transfer.a.D0 is
     * true, e is 2, h is set, a RemoteMediaClient exists and the state holds an item payload; a
     * missing link only logs, and c() runs in every case.
     */
    @Override
    public final void onSessionStarted(Session session, String sessionId) {
        switch (this.kind) {
            case 21:
                return;
            default:
                Logger logger = t_2.i;
                logger.debug("onSessionStarted with transferType = %d", ((t_2) this.target).e);
                t_2 transfer = (t_2) this.target;
                if (transfer.a.D0 && transfer.e == 2) {
                    if (transfer.h == null) {
                        logger.debug("skip restoring session state due to null SessionState");
                    } else {
                        RemoteMediaClient client = transfer.a();
                        if (client == null) {
                            logger.debug("skip restoring session state due to null RemoteMediaClient");
                        } else {
                            logger.debug("resume SessionState to current session");
                            ConfigRecord sessionState = transfer.h;
                            if (sessionState != null) {
                                ItemPayload itemPayload = sessionState.itemPayload;
                                if (itemPayload != null) {
                                    RemoteMediaClient.logger.debug("resume SessionState", new Object[0]);
                                    client.restoreSession(itemPayload);
                                }
                            }
                        }
                    }
                }
                ((t_2) this.target).c();
                return;
        }
    }

    @Override
    public final void onStart(Session session) {
        switch (this.kind) {
            default:
                return;
        }
    }

    /**
     * Matches an event to a view: the name must equal the target's b, non-pointer events then
     * compare the target's view tag, and pointer events succeed if any o0_2 listed for the current
     * pointer id in eventState.f has a equal to viewTag.
     */
    @Override
    public final boolean u(int viewTag, String eventName) {
        boolean isPointerEvent;
        if (eventName.equals(((n_2) this.target).b)) {
            switch (eventName) {
                case "topPointerCancel":
                case "topPointerDown":
                case "topPointerMove":
                case "topPointerOut":
                case "topPointerOver":
                case "topPointerUp":
                    isPointerEvent = true;
                    break;
                default:
                    isPointerEvent = false;
                    break;
            }
            // Example: "topChange" on view 12 returns true only if the target's getViewTag() is
            // 12, while "topPointerDown" ignores that tag and checks the pointer's list.
            if (!isPointerEvent) {
                return ((n_2) this.target).getViewTag() == viewTag;
            }
            m_2 eventState = ((n_2) this.target).e;
            Integer pointerId = eventState.b;
            for (o0_2 viewTarget : (List<o0_2>) eventState.f.get(pointerId)) {
                if (viewTarget.a == viewTag) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Kind 24 writes the value as a fixed 64-bit field, exactly like writeFixed64Field; other
     * kinds report elapsed time to a tc_2.
     */
    @Override
    public final void a(int number, long value) {
        switch (this.kind) {
            case 24:
                y5_2 output = (y5_2) this.target;
                output.Y(number, 1);
                output.T(value);
                return;
            default:
                // value is a start time in milliseconds; a start 250 ms ago reports 250.
                long elapsed = System.currentTimeMillis() - value;
                ((tc_2) this.target).d(number, elapsed);
                return;
        }
    }

    /**
     * Same elapsed-time computation as a, passing the name and two null arguments to e.
     */
    @Override
    public final void d(int number, String name, long startMillis) {
        long currentTimeMillis = System.currentTimeMillis() - startMillis;
        ((tc_2) this.target).e(number, currentTimeMillis, null, null, name);
    }

    /**
     * Resets the position to 0 so the same buffer can be read again from its start; calling
     * through Buffer binds to Buffer.position(int) rather than a ByteBuffer override.
     */
    @Override
    public final Object rewindAndGet() {
        ((Buffer) (ByteBuffer) this.target).position(0);
        return (ByteBuffer) this.target;
    }

    @Override
    public final Object toInputStream(byte[] bytes) {
        return new ByteArrayInputStream(bytes);
    }

    /**
     * Kind 8 adds the wrapped fragment to the default text; every other kind uses Object's
     * toString.
     */
    @Override
    public final String toString() {
        switch (this.kind) {
            case 8:
                return super.toString() + "{fragment=" + ((SupportRequestManagerFragment) this.target) + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public final void warnTimeDrift() {
        ReactContext reactApplicationContextIfActiveOrWarn = ((TimingModule) this.target).getReactApplicationContextIfActiveOrWarn();
        if (reactApplicationContextIfActiveOrWarn != null) {
            ((JSTimers) reactApplicationContextIfActiveOrWarn.getJSModule(JSTimers.class)).emitTimeDriftWarning("Debugger and device times have drifted by more than 60s. Please correct this by running adb shell \"date `date +%m%d%H%M%Y.%S`\" on your debugger machine.");
        }
    }

    /**
     * Copies the whole stream into the file through a 64 KiB buffer borrowed from the pool; the
     * input stream is not closed here, so the caller keeps ownership. An IOException is logged at
     * debug level and yields false, and the finally block returns the buffer to the pool on every
     * outcome.
     */
    @Override
    public final boolean writeToFile(Object data, File file, Options options) {
        InputStream inputStream = (InputStream) data;
        byte[] buffer = (byte[]) ((ArrayPool) this.target).get(65536, byte[].class);
        boolean success = false;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            // read returns -1 only at end of stream; each chunk writes just the read bytes, so a
            // short final read such as 100 bytes writes 100, not 65536.
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            // success is set only after this close succeeds, so a failure while flushing on close
            // also returns false.
            outputStream.close();
            success = true;
        } catch (IOException e) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            // The stream may already be closed; a second close is harmless.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            ((ArrayPool) this.target).put(buffer);
        }
        return success;
    }

    /**
     * A task completes at most once; a second result, or a result after an error or cancel, throws
     * IllegalStateException.
     */
    public final void setTaskResult(Object result) {
        if (!((Task) this.target).trySetResult(result)) {
            throw new IllegalStateException("Cannot set the result of a completed task.");
        }
    }

    /**
     * The check and the update happen together under task.lock so only one completion can win;
     * notifyAll wakes threads waiting on that lock, and completion listeners are dispatched while
     * it is still held.
     */
    public final void setTaskError(Exception exc) {
        Task task = (Task) this.target;
        boolean updated;
        synchronized (task.lock) {
            if (task.complete) {
                updated = false;
            } else {
                task.complete = true;
                task.error = exc;
                task.lock.notifyAll();
                task.dispatchCompletion();
                updated = true;
            }
        }
        // Throwing after leaving the synchronized block keeps the lock from being held while the
        // exception propagates.
        if (!updated) {
            throw new IllegalStateException("Cannot set the error on a completed task.");
        }
    }

    /**
     * Same completion protocol as setTaskError, marking the task cancelled instead of recording an
     * error, and rejecting a task that is already complete.
     */
    public final void cancelTask() {
        Task task = (Task) this.target;
        boolean updated;
        synchronized (task.lock) {
            if (task.complete) {
                updated = false;
            } else {
                task.complete = true;
                task.cancelled = true;
                task.lock.notifyAll();
                task.dispatchCompletion();
                updated = true;
            }
        }
        if (!updated) {
            throw new IllegalStateException("Cannot cancel a completed task.");
        }
    }

    /**
     * The result is stored before listeners run because onResult takes no argument and must read
     * it from the holder. Each listener is called once and then dropped with the list, and pending
     * is cleared; a listener must not change the list during onResult, since the LinkedList
     * iterator fails fast.
     */
    public final void notifyListeners(TaskResult result) {
        ResultHolder holder = (ResultHolder) this.target;
        holder.result = result;
        Iterator it = ((LinkedList) holder.listeners).iterator();
        while (it.hasNext()) {
            ((ResultListener) it.next()).onResult();
        }
        ((LinkedList) ((ResultHolder) this.target).listeners).clear();
        ((ResultHolder) this.target).pending = null;
    }

    /**
     * Adding a key already present or removing an absent one leaves the set unchanged, so repeated
     * calls are harmless; locking on the store keeps updates from different threads apart.
     */
    public final void setListenerRegistered(Object key, boolean registered) {
        CacheKey cacheKey = (CacheKey) key;
        ObjectStore objectStore = (ObjectStore) this.target;
        synchronized (objectStore) {
            if (registered) {
                ((LinkedHashSet) objectStore.activeKeys).add(cacheKey);
            } else {
                ((LinkedHashSet) objectStore.activeKeys).remove(cacheKey);
            }
        }
    }

    /**
     * true is written as the byte 1 and false as 0.
     */
    public final void writeBoolField(int fieldNumber, boolean value) {
        y5_2 output = (y5_2) this.target;
        output.Y(fieldNumber, 0);
        output.A(value ? (byte) 1 : 0);
    }

    public final void writeBytesField(int fieldNumber, v5_2 value) {
        y5_2 output = (y5_2) this.target;
        output.Y(fieldNumber, 2);
        output.G(value);
    }

    /**
     * Raw bits keep the exact bit pattern, including any NaN payload, and the value goes out
     * through the same 64-bit path as writeFixed64Field.
     */
    public final void writeDoubleField(double value, int fieldNumber) {
        y5_2 output = (y5_2) this.target;
        long doubleToRawLongBits = Double.doubleToRawLongBits(value);
        output.Y(fieldNumber, 1);
        output.T(doubleToRawLongBits);
    }

    /**
     * Closes a group opened by writeStartGroup with the same field number; callers must pair them.
     */
    public final void writeEndGroup(int fieldNumber) {
        ((y5_2) this.target).Y(fieldNumber, 4);
    }

    /**
     * Enums go through Z, the call sint32 and message lengths also use, while int32 uses X.
     */
    public final void writeEnumField(int fieldNumber, int value) {
        y5_2 output = (y5_2) this.target;
        output.Y(fieldNumber, 0);
        output.Z(value);
    }

    public final void writeFixed32Field(int fieldNumber, int value) {
        y5_2 output = (y5_2) this.target;
        output.Y(fieldNumber, 5);
        output.V(value);
    }

    public final void writeFixed64Field(int fieldNumber, long value) {
        y5_2 output = (y5_2) this.target;
        output.Y(fieldNumber, 1);
        output.T(value);
    }

    /**
     * Float raw bits travel through the same 32-bit path as writeFixed32Field.
     */
    public final void writeFloatField(float value, int fieldNumber) {
        y5_2 output = (y5_2) this.target;
        int floatToRawIntBits = Float.floatToRawIntBits(value);
        output.Y(fieldNumber, 5);
        output.V(floatToRawIntBits);
    }

    /**
     * The start tag, the nested fields written by the schema through output.e, and the end tag
     * must stay in this order for the group to be delimited.
     */
    public final void writeGroupField(int fieldNumber, r7_2 schema, Object value) {
        y5_2 output = (y5_2) this.target;
        g7_2 message = (g7_2) value;
        output.Y(fieldNumber, 3);
        schema.e(message, output.e);
        output.Y(fieldNumber, 4);
    }

    /**
     * writeUInt32Field makes the same calls, so signed and unsigned 32-bit values are written
     * identically here.
     */
    public final void writeInt32Field(int fieldNumber, int value) {
        y5_2 output = (y5_2) this.target;
        output.Y(fieldNumber, 0);
        output.X(value);
    }

    /**
     * writeUInt64Field makes the same calls as this method.
     */
    public final void writeInt64Field(int fieldNumber, long value) {
        y5_2 output = (y5_2) this.target;
        output.Y(fieldNumber, 0);
        output.W(value);
    }

    /**
     * The nested message's size from a(schema) is written before its body, so a reader knows where
     * the message ends.
     */
    public final void writeMessageField(int fieldNumber, r7_2 schema, Object value) {
        y5_2 output = (y5_2) this.target;
        g7_2 message = (g7_2) value;
        output.Y(fieldNumber, 2);
        output.Z(((o5) message).a(schema));
        schema.e(message, output.e);
    }

    /**
     * Identical to writeFixed32Field.
     */
    public final void writeSFixed32Field(int fieldNumber, int value) {
        y5_2 output = (y5_2) this.target;
        output.Y(fieldNumber, 5);
        output.V(value);
    }

    /**
     * Maps small magnitudes of either sign to small unsigned values: 0 becomes 0, -1 becomes 1, 1
     * becomes 2 and -2 becomes 3; for -1, (-1 >> 31) is -1 and (-1 << 1) is -2, and -1 ^ -2 is 1.
     */
    public final void writeSInt32Field(int fieldNumber, int value) {
        y5_2 output = (y5_2) this.target;
        // ZigZag encoding of the signed value.
        int encoded = (value >> 31) ^ (value << 1);
        output.Y(fieldNumber, 0);
        output.Z(encoded);
    }

    /**
     * The 64-bit form of the same mapping: Long.MIN_VALUE gives -1 ^ 0, all ones, the largest
     * unsigned value, while 1 gives 2.
     */
    public final void writeSInt64Field(int fieldNumber, long value) {
        y5_2 output = (y5_2) this.target;
        // ZigZag encoding of the signed value.
        long encoded = (value >> 63) ^ (value << 1);
        output.Y(fieldNumber, 0);
        output.W(encoded);
    }

    /**
     * Opens a group; writeEndGroup with the same field number must follow the group's fields.
     */
    public final void writeStartGroup(int fieldNumber) {
        ((y5_2) this.target).Y(fieldNumber, 3);
    }

    public final void writeUInt32Field(int fieldNumber, int value) {
        y5_2 output = (y5_2) this.target;
        output.Y(fieldNumber, 0);
        output.X(value);
    }

    public final void writeUInt64Field(int fieldNumber, long value) {
        y5_2 output = (y5_2) this.target;
        output.Y(fieldNumber, 0);
        output.W(value);
    }

    /**
     * Returns the second argument unchanged and ignores the first.
     */
    @Override
    public final long f(long first, long second) {
        return second;
    }
}
