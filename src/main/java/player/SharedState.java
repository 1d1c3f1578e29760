/*
 * Serves several unrelated roles from one class, chosen by the constructor and recorded in kind;
 * primary, secondary and flag mean something different in each role. Roles in the code include a
 * named-logger cache, a comma-separated number printer, a chooser of Gson instance factories, a
 * pausable set of load requests, a holder for an activity-lifecycle tracker, a switch for a
 * noisy-audio broadcast receiver, a locked queue of pending tasks and a sampled error reporter.
 * Each method casts primary and secondary to the types its own role needs. Calling a method on an
 * instance built for another role therefore throws ClassCastException or reads the wrong data.
 */
package player;

import access.AccessHelper;

import app.analytics.SentinelState;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;

import app.maps.bridge.MultiCallbackAdapter;

import callback.PalCallback;

import checks.Checks;

import com.facebook.imagepipeline.producers.q1_2;
import com.google.android.gms.internal.ads.cb_2;
import com.google.android.gms.internal.ads.db_2;
import com.google.android.gms.internal.ads.ki_2;
import com.google.android.gms.internal.ads.pi_2;
import com.google.android.gms.internal.ads.sf_2;
import com.google.android.gms.internal.ads.w00;
import com.google.android.gms.internal.pal.la_2;
import com.google.android.gms.internal.pal.oe_2;
import com.google.android.gms.internal.pal.pa_2;
import com.google.android.gms.internal.pal.yi;
import com.google.gson.reflect.TypeToken;

import context.AppContextHolder;

import factory.FailingInstanceFactory;
import factory.InstanceFactory;

import ip.ILoggerFactory;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Random;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;

import load.LoadRequest;

import logging.AdLogger;

import model.Element;

import app.platform.PlatformTask;

import printing.IndexVisitor;
import printing.Printer;

import privacy.CollectionFactory;
import privacy.PrivacyChecker;

import reflection.ReflectionSupport;

import app.pal.signal.PalSignalReporter;

import tasks.CompletedTask;
import tasks.PendingTask;

import app.text.TextHelpers;

import throttle.ThrottleGuard;

import util.CollectionUtils;

/**
 * Which of the three interfaces' methods make sense depends on the constructor used.
 */
public final class SharedState implements q1_2, IndexVisitor, ILoggerFactory {

    // Selects the role an instance plays; each constructor sets its own value.
    public final int kind;

    /**
     * Role-dependent main object; the tracker and task-queue methods also lock on it.
     */
    public final Object primary;

    /**
     * Role-dependent switch: for example paused requests, receiver registered, tracker
     * initialized, first value pending, Unsafe allowed, sampled in or drain running.
     */
    public boolean flag;

    /**
     * Role-dependent companion object; the tracker and queue methods create it lazily when it is
     * null.
     */
    public Object secondary;

    /**
     * Task-queue role: the executor is also the lock that enqueue and flush take, and flag starts
     * false, so the first flush drains.
     */
    public SharedState(ExecutorService executorService) {
        this.kind = 2;
        Checks.checkNotNull(executorService, "executor");
        this.primary = executorService;
        this.secondary = new ArrayDeque();
    }

    /**
     * Returns a message for interfaces and abstract classes, which cannot be instantiated, and
     * null for any other class. Interfaces are tested first because they also carry the abstract
     * modifier.
     */
    public static String describeUninstantiable(Class cls) {
        int modifiers = cls.getModifiers();
        if (Modifier.isInterface(modifiers)) {
            return "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: ".concat(cls.getName());
        }
        if (Modifier.isAbstract(modifiers)) {
            return "Abstract classes can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Class name: ".concat(cls.getName());
        }
        return null;
    }

    /**
     * Maps null to an empty string, true to "1" and false to "0".
     */
    public static final String toFlagString(Boolean bool) {
        return bool == null ? "" : true == bool.booleanValue() ? "1" : "0";
    }

    /**
     * Logger-factory role: returns the cached kp.c for a name or creates one with the shared
     * secondary queue and the current flag. Repeat calls with one name get the same instance, and
     * synchronized stops two threads from creating two loggers for it.
     */
    @Override
    public final synchronized ip.a_2 a(String str) {
        kp.c logger;
        logger = (kp.c) ((Map) this.primary).get(str);
        if (logger == null) {
            logger = new kp.c(str, (LinkedBlockingQueue) this.secondary, this.flag);
            ((Map) this.primary).put(str, logger);
        }
        return logger;
    }

    /**
     * Printer role: flag starts true, so the first value is written bare and each later value gets
     * ", " before it; appending 1, 2, 3 builds "1, 2, 3".
     */
    @Override
    public final void appendSeparated(Element element, int value) {
        if (this.flag) {
            this.flag = false;
        } else {
            ((StringBuilder) this.primary).append(", ");
        }
        ((StringBuilder) this.primary).append(value);
    }

    /**
     * Picks how to create instances of the token's type. It tries, in order, EnumSet and EnumMap
     * special cases, the no-args constructor of a non-abstract class, then a default for each
     * collection or map interface. If none applies, it falls back to an error factory or an
     * Unsafe-based factory.
     */
    public final InstanceFactory constructorFor(TypeToken typeToken) {
        InstanceFactory defaultConstructor;
        InstanceFactory specialFactory;
        InstanceFactory collectionFactory;
        Type type = typeToken.getType();
        Class rawType = typeToken.getRawType();
        Map map = (Map) this.primary;
        // Entries in primary for the exact type and then the raw type go through failIfNotNull
        // before any default is chosen.
        TextHelpers.failIfNotNull(map.get(type));
        TextHelpers.failIfNotNull(map.get(rawType));
        if (EnumSet.class.isAssignableFrom(rawType)) {
            specialFactory = new MultiCallbackAdapter(type, 11);
        } else {
            specialFactory = rawType == EnumMap.class ? new SentinelState(type, 7) : null;
        }
        if (specialFactory != null) {
            return specialFactory;
        }
        List list = (List) this.secondary;
        AppContextHolder.checkList(list);
        defaultConstructor = null;
        if (!Modifier.isAbstract(rawType.getModifiers())) {
            Constructor declaredConstructor = null;
            // With no arguments, getDeclaredConstructor finds only a no-args constructor, of any
            // visibility; if there is none, defaultConstructor stays null.
            try {
                declaredConstructor = rawType.getDeclaredConstructor();
            } catch (NoSuchMethodException unused) {
                // No no-args constructor; the strategies below apply instead.
            }
            if (declaredConstructor != null) {
                AccessHelper accessHelper = ReflectionSupport.accessHelper;
                String str = null;
                // A failed setAccessible is not thrown from here; its message goes into a yi
                // factory instead.
                try {
                    declaredConstructor.setAccessible(true);
                } catch (Exception e) {
                    str = "Failed making constructor '" + ReflectionSupport.describe(declaredConstructor) + "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: " + e.getMessage();
                }
                if (str != null) {
                    defaultConstructor = new yi(str, 0);
                } else {
                    defaultConstructor = new pa_2(declaredConstructor, 12);
                }
            }
        }
        if (defaultConstructor != null) {
            return defaultConstructor;
        }
        // Reached only for abstract types or classes without a no-args constructor. Subtypes are
        // tested before their supertypes, e.g. a field declared as SortedSet gets
        // CollectionFactory(6), Set gets ThrottleGuard(7), and List falls to CollectionFactory(7).
        if (Collection.class.isAssignableFrom(rawType)) {
            if (SortedSet.class.isAssignableFrom(rawType)) {
                collectionFactory = new CollectionFactory(6);
            } else if (Set.class.isAssignableFrom(rawType)) {
                collectionFactory = new ThrottleGuard(7);
            } else if (Queue.class.isAssignableFrom(rawType)) {
                collectionFactory = new PrivacyChecker(7);
            } else {
                collectionFactory = new CollectionFactory(7);
            }
        } else if (Map.class.isAssignableFrom(rawType)) {
            // ConcurrentNavigableMap comes before ConcurrentMap and SortedMap because it extends
            // both.
            if (ConcurrentNavigableMap.class.isAssignableFrom(rawType)) {
                collectionFactory = new ThrottleGuard(8);
            } else if (ConcurrentMap.class.isAssignableFrom(rawType)) {
                collectionFactory = new PrivacyChecker(8);
            } else if (SortedMap.class.isAssignableFrom(rawType)) {
                collectionFactory = new CollectionFactory(8);
            } else {
                // A parameterized map whose key type is not a String gets ThrottleGuard(9); String
                // keys or a raw Map get PrivacyChecker(9). Map<Integer, X> takes the first branch
                // and Map<String, X> the second.
                if ((type instanceof ParameterizedType) && !String.class.isAssignableFrom(TypeToken.get(((ParameterizedType) type).getActualTypeArguments()[0]).getRawType())) {
                    collectionFactory = new ThrottleGuard(9);
                } else {
                    collectionFactory = new PrivacyChecker(9);
                }
            }
        } else {
            collectionFactory = null;
        }
        if (collectionFactory != null) {
            return collectionFactory;
        }
        // An interface or abstract class that no branch above handled gets a PlatformTask carrying
        // the explanatory message.
        String describeUninstantiable = describeUninstantiable(rawType);
        if (describeUninstantiable != null) {
            return new PlatformTask(24, this, describeUninstantiable);
        }
        // flag allows the Unsafe path; without it, the result is a factory that fails with the
        // message below.
        if (this.flag) {
            return new PlatformTask(23, this, rawType);
        }
        String str2 = "Unable to create instance of " + rawType + "; usage of JDK Unsafe is disabled. Registering an InstanceCreator or a TypeAdapter for this type, adding a no-args constructor, or enabling usage of JDK Unsafe may fix this problem.";
        return new FailingInstanceFactory(str2);
    }

    /**
     * Request-set role: loops over a snapshot, so requests can leave the weak set during the loop.
     * Each request that is neither complete nor cleared is cleared. It is then begun again, or,
     * while paused, parked in the secondary list, which resumeRequests empties.
     */
    public final void restartRequests() {
        for (LoadRequest request : (ArrayList<LoadRequest>) CollectionUtils.snapshot((Set) this.primary)) {
            if (!request.isComplete() && !request.isCleared()) {
                request.clear();
                if (!this.flag) {
                    request.begin();
                } else {
                    ((List) this.secondary).add(request);
                }
            }
        }
    }

    /**
     * Reads under the primary lock and returns null until initialize or addListener has created a
     * tracker.
     */
    public final Activity getCurrentActivity() {
        synchronized (this.primary) {
            cb_2 tracker = (cb_2) this.secondary;
            if (tracker == null) {
                return null;
            }
            return tracker.f;
        }
    }

    /**
     * The tracker's application is set only by initialize, so this stays null before a successful
     * initialize.
     */
    public final Application getApplication() {
        synchronized (this.primary) {
            cb_2 tracker = (cb_2) this.secondary;
            if (tracker != null) {
                return tracker.s;
            }
            return null;
        }
    }

    /**
     * A null request counts as handled and returns true. Both collections are always searched, and
     * a request found in either is removed and cleared; false means it was in neither.
     */
    public final boolean clearAndRemove(LoadRequest request) {
        boolean removed;
        if (request == null) {
            return true;
        }
        boolean remove = ((Set) this.primary).remove(request);
        if (!((List) this.secondary).remove(request) && !remove) {
            removed = false;
        } else {
            removed = true;
        }
        if (removed) {
            request.clear();
        }
        return removed;
    }

    /**
     * Unpauses and begins every request that is neither complete nor running. Requests parked by
     * restartRequests are also in the set, so this loop covers them before the parked list is
     * dropped.
     */
    public final void resumeRequests() {
        this.flag = false;
        for (LoadRequest request : (ArrayList<LoadRequest>) CollectionUtils.snapshot((Set) this.primary)) {
            if (!request.isComplete() && !request.isRunning()) {
                request.begin();
            }
        }
        ((List) this.secondary).clear();
    }

    /**
     * Noisy-audio role: flag records whether the receiver is registered. Repeat calls with the
     * same value do nothing, and unregisterReceiver runs only after a matching register. The
     * stored application context does the registering.
     */
    public final void setReceiverRegistered(boolean registered) {
        Object obj = this.primary;
        if (registered && !this.flag) {
            ((Context) obj).registerReceiver((AudioBecomingNoisyReceiver) this.secondary, new IntentFilter("android.media.AUDIO_BECOMING_NOISY"));
            this.flag = true;
        } else if (!registered && this.flag) {
            ((Context) obj).unregisterReceiver((AudioBecomingNoisyReceiver) this.secondary);
            this.flag = false;
        }
    }

    /**
     * Tracker role: runs at most once per instance, under the primary lock. flag is set only on
     * success, so a context whose application context is not an Application only logs, and a later
     * call may retry.
     */
    public final void initialize(Context context) {
        synchronized (this.primary) {
            if (!this.flag) {
                // Falls back to the given context when getApplicationContext() returns null.
                Context applicationContext = context.getApplicationContext();
                if (applicationContext == null) {
                    applicationContext = context;
                }
                Application application = applicationContext instanceof Application ? (Application) applicationContext : null;
                if (application == null) {
                    AdLogger.log("Can not cast Context to Application");
                    return;
                }
                if (((cb_2) this.secondary) == null) {
                    this.secondary = new cb_2();
                }
                cb_2 tracker = (cb_2) this.secondary;
                // The tracker's own x0 guard stops a second lifecycle-callback registration, even
                // for a tracker that addListener created earlier.
                if (!tracker.x0) {
                    application.registerActivityLifecycleCallbacks(tracker);
                    if (context instanceof Activity) {
                        tracker.c((Activity) context);
                    }
                    tracker.s = application;
                    ki_2 flagKey = pi_2.y0;
                    tracker.y0 = (Long) sf_2.d.c.b(flagKey);
                    tracker.x0 = true;
                }
                this.flag = true;
            }
        }
    }

    /**
     * Sampled-reporter role: does nothing unless the constructor sampled this instance in.
     * Otherwise it sends a pingback tagged "2" carrying the error code under "errcode" along with
     * the details.
     */
    public final void reportError(int errorCode, oe_2 details) {
        if (!this.flag) {
            return;
        }
        com.facebook.imageformat.d_2 params = new com.facebook.imageformat.d_2(9, 0);
        params.w("errcode", String.valueOf(errorCode));
        params.x(details);
        ((PalSignalReporter) this.primary).sendPingback("2", params.z());
    }

    /**
     * Creates the tracker on first use, so listeners can be added before initialize runs.
     */
    public final void addListener(db_2 listener) {
        synchronized (this.primary) {
            if (((cb_2) this.secondary) == null) {
                this.secondary = new cb_2();
            }
            ((cb_2) this.secondary).a(listener);
        }
    }

    /**
     * Task-queue role: adds under the primary lock, creating the queue when a constructor left
     * secondary null.
     */
    public final void enqueue(PendingTask pendingTask) {
        synchronized (this.primary) {
            if (((Queue) this.secondary) == null) {
                this.secondary = new ArrayDeque();
            }
            ((Queue) this.secondary).add(pendingTask);
        }
    }

    /**
     * A null tracker means neither addListener nor initialize ever ran, so there is nothing to
     * remove.
     */
    public final void removeListener(w00 listener) {
        synchronized (this.primary) {
            cb_2 tracker = (cb_2) this.secondary;
            if (tracker == null) {
                return;
            }
            tracker.b(listener);
        }
    }

    /**
     * Drains the queue, running each task's onComplete outside the lock. flag marks a drain in
     * progress, so a flush that starts meanwhile, even one from inside onComplete, returns at
     * once. The running loop then picks up tasks added in the meantime.
     */
    public final void flush(CompletedTask task) {
        synchronized (this.primary) {
            if (((Queue) this.secondary) == null || this.flag) {
                return;
            }
            this.flag = true;
        }
        while (true) {
            PendingTask pendingTask;
            synchronized (this.primary) {
                pendingTask = (PendingTask) ((Queue) this.secondary).poll();
                // flag is cleared in the same locked step that finds the queue empty, so any flush
                // arriving after it starts a fresh drain instead of returning early.
                if (pendingTask == null) {
                    this.flag = false;
                    return;
                }
            }
            pendingTask.onComplete(task);
        }
    }

    /**
     * Kind 1 reports the request count and the paused flag, kind 9 prints primary's map, and every
     * other kind uses Object.toString().
     */
    @Override
    public final String toString() {
        switch (this.kind) {
            case 1:
                StringBuilder sb2 = new StringBuilder();
                sb2.append(super.toString());
                sb2.append("{numRequests=");
                sb2.append(((Set) this.primary).size());
                sb2.append(", isPaused=");
                sb2.append(this.flag);
                sb2.append("}");
                return sb2.toString();
            case 9:
                return ((Map) this.primary).toString();
            default:
                return super.toString();
        }
    }

    /**
     * Printer role: flag starts true, so the first appended value has no separator.
     */
    public SharedState(Printer printer, StringBuilder sb2) {
        this.kind = 8;
        this.secondary = printer;
        this.primary = sb2;
        this.flag = true;
    }

    /**
     * Kinds 5 and 7 get a fresh lock object, with kind 5 also setting secondary to null and flag
     * to false. Kind 10 gets a logger map and a shared queue. Every other kind gets a weakly held
     * request set and a parked list; new SharedState(1) builds the set that toString reports on.
     */
    public SharedState(int kind) {
        this.kind = kind;
        if (kind != 5) {
            if (kind != 7) {
                if (kind != 10) {
                    this.primary = Collections.newSetFromMap(new WeakHashMap());
                    this.secondary = new ArrayList();
                    return;
                }
                this.flag = false;
                this.primary = new HashMap();
                this.secondary = new LinkedBlockingQueue();
                return;
            }
            this.primary = new Object();
            return;
        }
        this.primary = new Object();
        this.secondary = null;
        this.flag = false;
    }

    /**
     * Noisy-audio role: keeps the application context, not the one passed in, for registering the
     * receiver created here.
     */
    public SharedState(Context context, Handler handler, com.bitmovin.media3.exoplayer.a_2 listener) {
        this.kind = 0;
        this.primary = context.getApplicationContext();
        this.secondary = new AudioBecomingNoisyReceiver(this, handler, listener, 0);
    }

    /**
     * Factory-chooser role: map is looked up by type and raw type, list goes through checkList,
     * and z allows the Unsafe fallback in constructorFor.
     */
    public SharedState(List list, Map map, boolean z) {
        this.kind = 9;
        this.primary = map;
        this.flag = z;
        this.secondary = list;
    }

    public SharedState(la_2 palData, boolean z, PalCallback callback) {
        this.kind = 6;
        this.secondary = palData;
        this.flag = z;
        this.primary = callback;
    }

    /**
     * secondary is fixed to the Google Play services package name.
     */
    public SharedState(String str, boolean z) {
        this.kind = 4;
        this.secondary = "com.google.android.gms";
        this.primary = str;
        this.flag = z;
    }

    /**
     * secondary holds the divisor 100 as an Integer. The draw happens once, so an instance reports
     * every error or none.
     */
    public SharedState(PalSignalReporter palSignalReporter) {
        this.kind = 3;
        Random random = new Random();
        this.primary = palSignalReporter;
        this.secondary = 100;
        // Errors are reported by roughly one instance in a hundred.
        this.flag = random.nextInt(100) == 0;
    }
}
