/*
 * One class plays many unrelated roles, chosen by the constructor: a cross-process file lock,
 * bound checks, button sizing, binder messengers, rule runners, builders and listener forwarders.
 * Each instance keeps an int kind and two untyped slots, primary and secondary. Each method casts
 * those slots to the types it expects, so it only works on an instance built for its role.
 * Otherwise the cast throws ClassCastException. The lock role, for example, must go through
 * acquireFileLock first and releaseLock afterwards.
 */
package app.platform;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.IBinder;
import android.os.Looper;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.Preconditions;

import com.google.android.gms.internal.ads.a4_2;
import com.google.android.gms.internal.cast.h1_2;
import com.google.android.gms.internal.cast.i0_2;
import com.google.android.gms.internal.cast.k0_2;
import com.google.android.gms.internal.cast.r4_2;
import com.google.android.gms.internal.cast.s4;
import com.google.android.gms.internal.cast.v4;
import com.google.android.gms.internal.measurement.c8_2;
import com.google.android.gms.internal.measurement.o;
import com.google.android.gms.internal.pal.la_2;
import com.google.android.gms.internal.pal.pa_2;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.gson.JsonIOException;
import com.mylocaltv.kmph.R;

import app.integration.ModuleConfigProvider;

import app.core.ObjectStore;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import app.maps.bridge.MultiCallbackAdapter;

import analytics.NetworkResultListener;
import analytics.NetworkResultReceiver;
import app.analytics.PushSessionManager;
import app.analytics.SessionManager;

import task.ControllerHolder;
import task.TaskListener;
import task.TaskSource;

import http.model.FabricMountItem;

import util.NullChecks;

import text.ListUtils;

import reports.ReportController;
import reports.SessionQueue;

import files.NamedFile;

import reflect.InstanceAllocator;
import reflect.InstanceConstructor;

import tasks.ResultCallback;
import tasks.PendingTask;
import tasks.TaskImpl;

import cast.CastLogger;
import cast.TransferListener;
import cast.TransferRequest;
import cast.TransferTracker;

import provider.TaskProvider;

import button.ButtonSize;

import logging.ReportLogger;

import settings.AppSettings;

import persistence.FileStore;

import mapping.ExceptionMapper;

import client.ClientSettings;

import image.BitmapHolder;

import editor.EditorFactory;

import range.Bound;

import ipc.MessengerCompat;

import availability.AvailabilityChecker;

import service.ServiceConnector;
import service.ServiceRegistry;

/**
 * Multi-purpose holder whose behaviour is selected by {@code kind}.
 */
public final class PlatformTask implements BitmapCallback, TransferListener, TaskProvider, NetworkResultListener, ButtonSize, ResultCallback, InstanceConstructor, com.reactnativecommunity.picker.d_2, com.reactnativecommunity.picker.c {

    /**
     * Among the methods here, only construct() branches on this. The others rely on the slots
     * already holding the types they cast to.
     */
    public int kind;
    /**
     * Its meaning depends on the role. In the lock role it holds the FileChannel. In the
     * rule-runner role it holds a TreeMap of rules.
     */
    public Object primary;
    public Object secondary;

    /**
     * Leaves secondary null.
     */
    public PlatformTask(int kind, Object primary) {
        this.kind = kind;
        this.primary = primary;
    }

    /**
     * Opens, or creates, generatefid.lock in the app's files directory. channel.lock() blocks
     * until this process holds an exclusive lock, so two processes calling this take turns. On any
     * failure it returns null rather than throwing.
     */
    public static PlatformTask acquireFileLock(Context appContext) {
        FileChannel channel = null;
        FileLock lock = null;
        try {
            File file = new File(appContext.getFilesDir(), "generatefid.lock");
            channel = new RandomAccessFile(file, "rw").getChannel();
            lock = channel.lock();
            // This constructor stores its first argument in primary and its second in secondary.
            // That gives the channel in primary and the lock in secondary, which is the layout
            // releaseLock casts to.
            return new PlatformTask(channel, lock, 22);
        } catch (IOException | Error | OverlappingFileLockException e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
        }
        // Only reached after a failure. It releases whatever was acquired before the error and
        // swallows any error from doing so, so the caller still just gets null.
        if (lock != null) {
            try {
                lock.release();
            } catch (IOException e) {
            }
        }
        if (channel != null) {
            try {
                channel.close();
            } catch (IOException e) {
            }
        }
        return null;
    }

    /**
     * With null settings it only logs a warning. Otherwise it prepares the report controller, asks
     * its sender to send cached reports on the Executor in primary, then completes sendCompletion.
     * Both branches return the result of h1_2.i(null).
     */
    @Override
    public final PendingTask sendCachedReports(Object obj) {
        TaskImpl taskImpl;
        AppSettings settings = (AppSettings) obj;
        if (settings == null) {
            ReportLogger.DEFAULT.logWarning("Received null app settings at app startup. Cannot send cached reports", null);
            taskImpl = h1_2.i(null);
        } else {
            ReportController.prepareForSend((ReportController) ((ControllerHolder) ((com.google.ads.interactivemedia.v3.impl.q_2) this.secondary).A).controller);
            ReportController controller = ((ReportController) ((ControllerHolder) ((com.google.ads.interactivemedia.v3.impl.q_2) this.secondary).A).controller);
            controller.reportSender.send(null, (Executor) this.primary);
            ((ReportController) ((ControllerHolder) ((com.google.ads.interactivemedia.v3.impl.q_2) this.secondary).A).controller).sendCompletion.complete(null);
            taskImpl = h1_2.i(null);
        }
        return taskImpl;
    }

    /**
     * Delegates to the TaskProvider in primary and returns the chained task, not the original one.
     */
    @Override
    public final PendingTask getTask() {
        return ((TaskProvider) this.primary).getTask().continueWith(new la_2(this, 19));
    }

    /**
     * The string and map arguments are ignored. It reports true to the receiver in secondary, with
     * the status, error and data passed through unchanged.
     */
    @Override
    public final void handleResult(String str, int status, Throwable error, byte[] data, Map map) {
        ((NetworkResultReceiver) this.secondary).onResponse(true, status, error, data);
    }

    /**
     * With no listener in primary, progress is silently dropped.
     */
    @Override
    public final void onProgress(long progress) {
        TransferListener progressListener = (TransferListener) this.primary;
        if (progressListener != null) {
            progressListener.onProgress(progress);
        }
    }

    @Override
    public final int getExtendedSize() {
        return ((ExtendedFloatingActionButton) this.secondary).M0;
    }

    /**
     * Kind 23 allocates an instance of the Class in primary through InstanceAllocator. Any failure
     * is wrapped in a RuntimeException that names the class. Every other kind treats primary as a
     * message string and throws JsonIOException, so such instances only report an error when asked
     * to construct.
     */
    @Override
    public final Object construct() {
        switch (this.kind) {
            case 23:
                try {
                    return InstanceAllocator.INSTANCE.newInstance((Class) this.primary);
                } catch (Exception e) {
                    throw new RuntimeException("Unable to create instance of " + ((Class) this.primary) + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
                }
            default:
                throw new JsonIOException((String) this.primary);
        }
    }

    /**
     * The button field is read as a mode. -1 fills the parent, 0 or -2 defers to the ButtonSize in
     * primary, and any other value is returned as the height. Example: a parent 200 high, with 8
     * top and 8 bottom padding and 4+4 vertical margins, gives 200 - 8 - 16 = 176.
     */
    @Override
    public final int getHeight() {
        View parent;
        ViewGroup.LayoutParams layoutParams;
        int i = ((ExtendedFloatingActionButton) this.secondary).T0;
        if (i == -1) {
            // Fill the parent's height minus its padding and the button's margins
            if (!(((ExtendedFloatingActionButton) this.secondary).getParent() instanceof View)) {
                // Without a View parent there is nothing to fill, so the fallback size is used.
                return ((ButtonSize) this.primary).getHeight();
            }
            parent = (View) ((ExtendedFloatingActionButton) this.secondary).getParent();
            layoutParams = parent.getLayoutParams();
            // -2 is WRAP_CONTENT. A parent that sizes itself from its children gives no fixed
            // height to fill, so the fallback is used.
            if (layoutParams != null && layoutParams.height == -2) {
                return ((ButtonSize) this.primary).getHeight();
            }
            // Holds top plus bottom padding, despite its name.
            int topPadding = parent.getPaddingTop() + parent.getPaddingBottom() + 0;
            int i2 = 0;
            if (((ExtendedFloatingActionButton) this.secondary).getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) ((ExtendedFloatingActionButton) this.secondary).getLayoutParams();
                // Stays 0 when the button has no margin layout params.
                i2 = margins != null ? 0 + margins.topMargin + margins.bottomMargin : 0;
            }
            return (parent.getHeight() - i2) - topPadding;
        } else if (i == 0 || ((ExtendedFloatingActionButton) this.secondary).T0 == -2) {
            return ((ButtonSize) this.primary).getHeight();
        } else {
            return ((ExtendedFloatingActionButton) this.secondary).T0;
        }
    }

    @Override
    public final ViewGroup.LayoutParams getLayoutParams() {
        // A field value of 0 maps to -2, WRAP_CONTENT; other values pass through. Width -1 is
        // MATCH_PARENT, so 0 yields LayoutParams(MATCH_PARENT, WRAP_CONTENT).
        int i = ((ExtendedFloatingActionButton) secondary).T0 == 0 ? -2 : ((ExtendedFloatingActionButton) secondary).T0;
        return new ViewGroup.LayoutParams(-1, i);
    }

    /**
     * Same calculation as getHeight, done horizontally, but with no mode field: it always tries to
     * fill the parent first. Example: a parent 400 wide, with 16+16 padding and 8+8 margins, gives
     * 400 - 16 - 32 = 352.
     */
    @Override
    public final int getWidth() {
        View parent;
        ViewGroup.LayoutParams layoutParams;
        if (!(((ExtendedFloatingActionButton) secondary).getParent() instanceof View)) {
            return ((ButtonSize) primary).getWidth();
        }
        parent = (View) ((ExtendedFloatingActionButton) this.secondary).getParent();
        layoutParams = parent.getLayoutParams();
        if (layoutParams != null && layoutParams.width == -2) {
            return ((ButtonSize) this.primary).getWidth();
        }
        int leftPadding = parent.getPaddingLeft() + parent.getPaddingRight() + 0;
        int i = 0;
        if (((ExtendedFloatingActionButton) this.secondary).getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) ((ExtendedFloatingActionButton) this.secondary).getLayoutParams();
            i = margins != null ? 0 + margins.leftMargin + margins.rightMargin : 0;
        }
        return (parent.getWidth() - i) - leftPadding;
    }

    /**
     * Fills missing slots with defaults, ExceptionMapper(19) and the main looper, and writes them
     * back. Later calls therefore reuse the same objects.
     */
    public final ClientSettings createHandler() {
        if (((ExceptionMapper) this.primary) == null) {
            this.primary = new ExceptionMapper(19);
        }
        if (((Looper) this.secondary) == null) {
            this.secondary = Looper.getMainLooper();
        }
        return new ClientSettings((ExceptionMapper) this.primary, (Looper) this.secondary);
    }

    /**
     * Collects every missing property before failing, so the message names all of them. With both
     * slots null it reads "Missing required properties: filename contents".
     */
    public final NamedFile build() {
        String str = "";
        if (((String) this.primary) == null) {
            str = " filename";
        }
        if (((byte[]) this.secondary) == null) {
            str = str.concat(" contents");
        }
        if (str.isEmpty()) {
            return new NamedFile((String) this.primary, (byte[]) this.secondary);
        }
        throw new IllegalStateException("Missing required properties:".concat(str));
    }

    @Override
    public final int getCollapsedSize() {
        return ((ExtendedFloatingActionButton) this.secondary).L0;
    }

    /**
     * Creates an empty file, named by primary, under the FileStore root. createNewFile returns
     * false when the file already exists, so repeat calls leave it as is. I/O errors are logged,
     * not thrown.
     */
    public final void createMarkerFile() {
        try {
            FileStore fileStore = (FileStore) this.secondary;
            String str = (String) this.primary;
            // Throws NullPointerException here if the store is null, before any file work.
            fileStore.getClass();
            new File((File) fileStore.rootDir, str).createNewFile();
        } catch (IOException e) {
            ReportLogger.DEFAULT.logError("Error creating marker: " + ((String) this.primary), e);
        }
    }

    /**
     * Detaches the tracker's listener before forwarding the chunk to the listener in primary, if
     * there is one.
     */
    @Override
    public final void onChunk(TransferRequest request, int i, long j) {
        ((TransferTracker) secondary).listener = null;
        TransferListener listener = (TransferListener) this.primary;
        if (listener != null) {
            listener.onChunk(request, i, j);
        }
    }

    /**
     * Looks up a string resource by name in the package stored in secondary. Identifier 0 means no
     * such resource, and that is reported as null rather than as an exception.
     */
    public final String getStringResource(String str) {
        Resources resources = (Resources) this.primary;
        String str2 = (String) this.secondary;
        int identifier = resources.getIdentifier(str, "string", str2);
        if (identifier == 0) {
            return null;
        }
        return ((Resources) this.primary).getString(identifier);
    }

    /**
     * Clears registeringTrigger before processPending, so pending work is not held back by the
     * failed registration. The failure is logged afterwards.
     */
    public final void onRegisterFailed(Throwable throwable) {
        ((SessionManager) this.secondary).checkState();
        SessionManager sessionManager = (SessionManager) this.secondary;
        sessionManager.registeringTrigger = false;
        sessionManager.processPending();
        ((SessionManager) this.secondary).getLogger().errorLog.log(throwable, "registerTriggerAsync failed with throwable");
    }

    /**
     * Counterpart of acquireFileLock: it expects the FileChannel in primary and the FileLock in
     * secondary. Errors are logged and ignored.
     */
    public final void releaseLock() {
        try {
            ((FileLock) this.secondary).release();
            ((FileChannel) this.primary).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    /**
     * primary and secondary are TreeMaps from the (int,int) constructor, so rules run in ascending
     * key order. All rules get the same argument wrapping the item.
     */
    public final void applyRules(ObjectStore store, FabricMountItem item) {
        c8_2 argument = new c8_2(item);
        for (Integer num : (Set<Integer>) ((TreeMap) this.primary).keySet()) {
            com.google.android.gms.internal.measurement.c snapshot = (com.google.android.gms.internal.measurement.c) ((com.google.android.gms.internal.measurement.c) item.state).clone();
            com.google.android.gms.internal.measurement.n_2 result = ((o) ((TreeMap) this.primary).get(num)).c(store, Collections.singletonList(argument));
            int status;
            if (result instanceof com.google.android.gms.internal.measurement.g_2) {
                // The result maps to a status. Any result that is not a g_2 counts as -1.
                status = com.facebook.imageutils.e_2.D(result.zze());
            } else {
                status = -1;
            }
            // Statuses 2 and -1 roll the item's state back to the snapshot. Any other status keeps
            // the rule's changes.
            if (status != 2 && status != -1) {
                continue;
            }
            // Restore the state captured before this rule ran
            item.state = snapshot;
        }
        // Rules in secondary run afterwards with no snapshot, so nothing they change is rolled
        // back.
        for (Integer num2 : (Set<Integer>) ((TreeMap) this.secondary).keySet()) {
            com.google.android.gms.internal.measurement.n_2 result = ((o) ((TreeMap) this.secondary).get(num2)).c(store, Collections.singletonList(argument));
            if (result instanceof com.google.android.gms.internal.measurement.g_2) {
                com.facebook.imageutils.e_2.D(result.zze());
            }
        }
    }

    /**
     * Puts the bitmap into the holder and publishes the holder as the loader's result before
     * notifying, so whatever notifyLoaded triggers sees the bitmap already set.
     */
    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        ((BitmapHolder) this.primary).bitmap = bitmap;
        ((BitmapLoader) this.secondary).result = (BitmapHolder) this.primary;
        ((BitmapLoader) this.secondary).notifyLoaded();
    }

    /**
     * The first Object goes to secondary and the second to primary.
     */
    public PlatformTask(int kind, Object secondary, Object primary) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Stores the parameter named secondary in primary and the one named primary in secondary.
     * acquireFileLock relies on this order.
     */
    public PlatformTask(Object secondary, Object primary, int kind) {
        this.kind = kind;
        this.primary = secondary;
        this.secondary = primary;
    }

    /**
     * Both factories are checked for null before being stored.
     */
    public PlatformTask(EditorFactory contactEditorFactory, EditorFactory channelEditorFactory) {
        this.kind = 29;
        NullChecks.checkParameter(contactEditorFactory, "contactEditorFactory");
        NullChecks.checkParameter(channelEditorFactory, "channelEditorFactory");
        this.primary = contactEditorFactory;
        this.secondary = channelEditorFactory;
    }

    /**
     * Kind 6 builds a service connector and registry. Kind 7 builds a network client and calls
     * zza_3() on it at once. Kind 17 keeps only the context. Any other kind stores Resources and a
     * package name for getStringResource.
     */
    public PlatformTask(Context context, int kind) {
        this.kind = kind;
        if (kind == 6) {
            AvailabilityChecker checker = AvailabilityChecker.INSTANCE;
            this.primary = new ServiceConnector(context, checker);
            this.secondary = ServiceRegistry.getInstance(context);
        } else if (kind == 7) {
            i0_2 client;
            // On API 23 and up, the client gets a 3-thread pool, used as is when it is already an
            // r4_2 and otherwise wrapped. Older versions get a different client.
            if (Build.VERSION.SDK_INT >= 23) {
                ExecutorService service;
                client = new k0_2(context,
                        (service = Executors.newFixedThreadPool(3)) instanceof r4_2 ? (r4_2) service
                        : service instanceof ScheduledExecutorService ? new v4((ScheduledExecutorService) service)
                        : new s4(service));
            } else {
                client = new a4_2();
            }
            this.primary = new CastLogger("BaseNetUtils");
            this.secondary = client;
            client.zza_3();
        } else if (kind != 17) {
            ListUtils.checkNotNull(context);
            Resources resources = context.getResources();
            this.primary = resources;
            // The package that this app's own string resource belongs to becomes the package
            // getStringResource searches by name.
            secondary = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
        } else {
            this.primary = context;
            this.secondary = null;
        }
    }

    /**
     * Accepts a binder for either messenger interface and sets exactly one of the two slots,
     * leaving the other null. Any other descriptor is logged and rejected with RemoteException.
     */
    public PlatformTask(IBinder iBinder) throws RemoteException {
        this.kind = 2;
        String interfaceDescriptor = iBinder.getInterfaceDescriptor();
        if (com.bumptech.glide.d_2.E(interfaceDescriptor, "android.os.IMessenger")) {
            this.primary = new Messenger(iBinder);
            this.secondary = null;
        } else if (com.bumptech.glide.d_2.E(interfaceDescriptor, "com.google.android.gms.iid.IMessengerCompat")) {
            this.secondary = new MessengerCompat(iBinder);
            this.primary = null;
        } else {
            Log.w("MessengerIpcClient", "Invalid interface descriptor: ".concat(String.valueOf(interfaceDescriptor)));
            throw new RemoteException();
        }
    }

    public PlatformTask(TaskSource source, TaskListener listener) {
        this.kind = 4;
        this.secondary = source;
        this.primary = listener;
    }

    /**
     * The value argument is not read. Kind 20 leaves both slots null. Kinds 25 and 26 build a
     * queue or adapter plus the object wrapping it. Any other kind gets two empty TreeMaps, the
     * rule tables applyRules walks.
     */
    public PlatformTask(int kind, int value) {
        this.kind = kind;
        if (kind == 20) {
            return;
        }
        if (kind != 25) {
            if (kind != 26) {
                this.primary = new TreeMap();
                this.secondary = new TreeMap();
                return;
            }
            MultiCallbackAdapter adapter = new MultiCallbackAdapter(13, 0);
            this.primary = adapter;
            this.secondary = new pa_2(adapter, 13);
            return;
        }
        SessionQueue queue = new SessionQueue(3);
        this.primary = queue;
        this.secondary = new PushSessionManager(queue);
    }

    /**
     * Uses the factories configured in ModuleConfigProvider. The delegated constructor rejects
     * either one being null.
     */
    public PlatformTask() {
        this(ModuleConfigProvider.contactEditorFactory, ModuleConfigProvider.channelEditorFactory);
        this.kind = 29;
    }

    /**
     * Kind 13. checkArgument throws IllegalArgumentException when minimum exceeds maximum; equal
     * bounds are allowed.
     */
    public PlatformTask(Bound minimum, Bound maximum) {
        this.kind = 13;
        Preconditions.checkArgument(minimum.value <= maximum.value);
        this.primary = minimum;
        this.secondary = maximum;
    }
}
