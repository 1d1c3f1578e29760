/*
 * Keeps one PersistentDownloadManager per absolute content directory in a static map. Each is
 * built with its own database-backed index, a SimpleCache from SimpleCacheRegistry, an HTTP data
 * source and the shared executor. The singleton is installed as the managers' license and
 * requirements provider and hands out one shared CachingRequirementsWatcher. applyRequirements
 * replaces that watcher, rebuilds every manager's watcher when requirements change and resizes the
 * executor. The map is the monitor for creating, querying and saving managers, and the
 * ReentrantLock guards the shared watcher.
 */
package com.bitmovin.player.core.offline2;

import android.content.Context;

import collections.IterablesKt;

import com.bitmovin.media3.datasource.cache.SimpleCache;
import com.bitmovin.media3.exoplayer.offline.Download;
import com.bitmovin.media3.exoplayer.offline.DownloadManager;
import com.bitmovin.media3.exoplayer.scheduler.Requirements;
import com.bitmovin.media3.exoplayer.scheduler.RequirementsWatcher;
import com.bitmovin.player.core.callbacks.WarningCallback;
import com.bitmovin.player.core.database.OfflineDatabaseProvider;
import com.bitmovin.player.core.download.CachingDownloaderFactory;
import com.bitmovin.player.core.download.EscapingDownloadIndex;
import com.bitmovin.player.core.download.PersistentDownloadManager;
import com.bitmovin.player.core.download2.ConditionChecker;
import com.bitmovin.player.core.download2.RequirementsController;
import com.bitmovin.player.core.network.BitmovinHttpDataSourceFactory;
import com.bitmovin.player.core.offline.OfflineFilesKt;
import com.bitmovin.player.core.offline3.DownloadRequirementsController;
import com.bitmovin.player.core.offline3.OfflineDefaults;
import com.bitmovin.player.core.requirements.CachingRequirementsWatcher;
import com.bitmovin.player.offline.OfflineContent;
import com.bitmovin.player.offline.service.BitmovinDownloadService;

import common.SharedRequirementsListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Registry for all the download managers, kept per content directory.
 * The listeners registered here are added to every download manager it creates.
 */
public final class OfflineDownloadRegistry implements ConditionChecker, DownloadManager.Listener, RequirementsController {
    public static final OfflineDownloadRegistry INSTANCE = new OfflineDownloadRegistry();
    /**
     * Keyed by absolute path, so a relative and an absolute form of one directory share a manager;
     * also used as the lock for all access.
     */
    public static final HashMap<File, PersistentDownloadManager> managersByDirectory = new HashMap<>();
    /**
     * Copied into each manager's listener list when createManager builds it.
     */
    public static final HashSet<DownloadManager.Listener> listeners = new HashSet<>();
    public static DownloadRequirementsController configHolder;
    /**
     * Passed to every manager's downloader factory; its pool size follows
     * maxSimultaneousDownloads.
     */
    public static final ThreadPoolExecutor executor;
    /**
     * Guards requirementsWatcher while createWatcher and applyRequirements read or replace it.
     */
    public static final ReentrantLock lock;
    /**
     * Records every listener passed to createWatcher.
     */
    public static final HashSet<RequirementsWatcher.Listener> watcherListeners;
    public static CachingRequirementsWatcher requirementsWatcher;
    public static final SharedRequirementsListener handlerFactory;
    /**
     * Returned by isReady; it defaults to false and nothing in this class sets it.
     */
    public static boolean licenseGranted;

    private OfflineDownloadRegistry() {}

    // Uses a default warning callback.
    public static PersistentDownloadManager getOrCreateManagerWithDefaults(OfflineDownloadRegistry registry, OfflineContent offlineContent, Context context, String userAgent) {
        // The callback drops every warning message.
        WarningCallback warningCallback = message -> { };
        return getOrCreateManager(context, warningCallback, offlineContent, userAgent);
    }

    /**
     * Callers must hold the managersByDirectory lock, as getOrCreateManager does, because the map
     * is written here without further locking.
     */
    public static void createManager(Context context, WarningCallback warningCallback, OfflineContent offlineContent, String userAgent) {
        OfflineDatabaseProvider databaseProvider = new OfflineDatabaseProvider(context);
        // The cache is taken from SimpleCacheRegistry by the content's data file, so a cache
        // already open for that folder is reused.
        SimpleCache cache = SimpleCacheRegistry.INSTANCE.getCache(OfflineFilesKt.dataFile(offlineContent));
        BitmovinHttpDataSourceFactory httpDataSourceFactory = new BitmovinHttpDataSourceFactory(userAgent, warningCallback);
        EscapingDownloadIndex downloadIndex = new EscapingDownloadIndex(databaseProvider, OfflineFilesKt.contentPath(offlineContent));
        CachingDownloaderFactory downloaderFactory = new CachingDownloaderFactory(offlineContent, cache, httpDataSourceFactory, executor);
        // The state directory, the license file (.ctn) and the wrapped license file (.wctn) all
        // sit under the content path.
        File directory = new File(OfflineFilesKt.contentPath(offlineContent), "state");
        File LICENSE_FILE_NAME = new File(OfflineFilesKt.contentPath(offlineContent), ".ctn");
        File WRAPPED_LICENSE_FILE_NAME = new File(OfflineFilesKt.contentPath(offlineContent), ".wctn");
        PersistentDownloadManager manager = new PersistentDownloadManager(context, downloadIndex, downloaderFactory, directory, LICENSE_FILE_NAME, WRAPPED_LICENSE_FILE_NAME);
        File absoluteFile = new File(OfflineFilesKt.contentPath(offlineContent)).getAbsoluteFile();
        // Stored under the same absolute key that getOrCreateManager looks up.
        managersByDirectory.put(absoluteFile, manager);
        // Synchronized on the set so it cannot change while it is copied into the manager.
        synchronized (listeners) {
            Iterator<DownloadManager.Listener> iterator = listeners.iterator();

            while (iterator.hasNext()) {
                DownloadManager.Listener listener = iterator.next();
                manager.listeners.add(listener);
            }
        }
    }

    /**
     * The check and the creation happen in one synchronized block, so two concurrent calls for the
     * same directory get the same manager.
     */
    public static PersistentDownloadManager getOrCreateManager(Context context, WarningCallback warningCallback, OfflineContent offlineContent, String userAgent) {
        File contentDirectory = new File(OfflineFilesKt.contentPath(offlineContent)).getAbsoluteFile();
        HashMap<File, PersistentDownloadManager> managers = managersByDirectory;
        synchronized (managers) {
            if (!managersByDirectory.containsKey(contentDirectory)) {
                // The manager receives the application context rather than the caller's context.
                Context applicationContext = context.getApplicationContext();
                createManager(applicationContext, warningCallback, offlineContent, userAgent);
            }

            Object value = managersByDirectory.get(contentDirectory);
            return (PersistentDownloadManager) value;
        }
    }

    // Bitwise OR of the requirements that each manager has not met.
    public static int getCombinedStateFlags() {
        synchronized (managersByDirectory) {
            Iterable<PersistentDownloadManager> managers = managersByDirectory.values();
            ArrayList<Integer> destination = new ArrayList<>(IterablesKt.collectionSizeOrDefault(managers, 10));

            for (PersistentDownloadManager manager : managers) {
                destination.add(manager.notMetRequirements);
            }

            int combinedFlags = 0;

            for (Number flags : destination) {
                // Example: flags 1 and 4 from two managers combine to 5; with no managers the
                // result is 0.
                combinedFlags |= flags.intValue();
            }

            return combinedFlags;
        }
    }

    /**
     * Idle when no manager exists, or when every manager has no active tasks and no pending
     * messages.
     */
    public static boolean isIdle() {
        synchronized (managersByDirectory) {
            if (managersByDirectory.isEmpty()) {
                return true;
            }
            for (Map.Entry<File, PersistentDownloadManager> entry : managersByDirectory.entrySet()) {
                PersistentDownloadManager manager = entry.getValue();
                if (!(manager.activeTaskCount == 0 && manager.pendingMessages == 0)) {
                    return false;
                }
            }
            return true;
        }
    }

    public static void stopAll() {
        HashMap<File, PersistentDownloadManager> managers = managersByDirectory;
        synchronized (managers) {
            // Only calls saveState on each manager under the map lock; no download is paused or
            // removed here.
            Iterator<Map.Entry<File, PersistentDownloadManager>> iterator = managersByDirectory.entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry<File, PersistentDownloadManager> entry = iterator.next();
                entry.getValue().saveState();
            }

        }
    }

    /**
     * The DownloadManager.Listener callbacks in this class do nothing.
     */
    @Override
    public void onInitialized(DownloadManager downloadManager) {
    }

    @Override
    public void onDownloadsPausedChanged(DownloadManager downloadManager, boolean isFinished) {
    }

    public void c() {
    }

    @Override
    public RequirementsWatcher createWatcher(Context context, RequirementsWatcher.Listener requirementsWatcherListener) {
        // Listeners are only recorded in watcherListeners; none of them is handed to the shared
        // watcher.
        watcherListeners.add(requirementsWatcherListener);
        ReentrantLock watcherLock = lock;
        watcherLock.lock();

        RequirementsWatcher result;
        try {
            result = requirementsWatcher;
            // The watcher is created only once and shared by all callers; once it exists, later
            // callers' contexts are ignored.
            if (requirementsWatcher == null) {
                Context applicationContext = context.getApplicationContext();
                SharedRequirementsListener listener = handlerFactory;
                OfflineDownloadRegistry registry = INSTANCE;
                // No watcher exists yet, so getRequirements returns DEFAULT_REQUIREMENTS here.
                result = requirementsWatcher = new CachingRequirementsWatcher(applicationContext, listener, registry.getRequirements());
            }
        } finally {
            watcherLock.unlock();
        }

        return result;
    }

    @Override
    public void onDownloadChanged(DownloadManager downloadManager, Download download, Exception exception) {
    }

    @Override
    public boolean isReady() {
        return licenseGranted;
    }

    @Override
    public void onDownloadRemoved(DownloadManager downloadManager, Download download) {
    }

    public void h() {
    }

    @Override
    public void onIdle(DownloadManager downloadManager) {
    }

    @Override
    public void applyRequirements(Requirements requirements, Context context) {
        // The map is iterated below; it is locked before the watcher lock, in the order that
        // getOrCreateManager takes them (a new manager asks createWatcher for its watcher).
        synchronized (managersByDirectory) {
        ReentrantLock requirementsLock = lock;
        requirementsLock.lock();

        try {
            RequirementsWatcher currentWatcher = requirementsWatcher;
            Requirements currentRequirements;
            if (currentWatcher != null) {
                currentRequirements = currentWatcher.requirements;
            } else {
                currentRequirements = null;
            }

            // Unchanged requirements skip the rebuild, but the executor is still resized below.
            if (!Objects.equals(requirements, currentRequirements)) {
                if (requirementsWatcher != null) {
                    CachingRequirementsWatcher watcher = requirementsWatcher;
                    if (watcher != null) {
                        // The old watcher is stopped before a new one replaces it.
                        watcher.stop();
                    }
                }

                Context applicationContext = context.getApplicationContext();
                // This shared watcher is not started in this method; only the managers' own
                // watchers are started below.
                requirementsWatcher = new CachingRequirementsWatcher(applicationContext, handlerFactory, requirements);


                for (Map.Entry<File, PersistentDownloadManager> entry : managersByDirectory.entrySet()) {
                    PersistentDownloadManager manager = entry.getValue();
                    Requirements managerRequirements = manager.getRequirements();
                    Context managerContext = manager.context;
                    RequirementsWatcher.Listener listener = manager.requirementsListener;
                    // Each manager builds a new watcher through j with its current requirements,
                    // starts it, and reports the start result as its requirements state.
                    RequirementsWatcher newWatcher = manager.j(managerContext, listener, managerRequirements);
                    manager.requirementsWatcher = newWatcher;
                    int watcherResult = newWatcher.start();
                    manager.onRequirementsStateChanged(manager.requirementsWatcher, watcherResult);
                }
            }
            int simultaneousDownloads = OfflineDefaults.defaultConfig.maxSimultaneousDownloads;
            // The core size may never exceed the maximum size, so the order depends on the direction.
            if (simultaneousDownloads < executor.getCorePoolSize()) {
                // Example: shrinking from 3 to 2 sets the core size to 2 first and then the
                // maximum, while growing from 2 to 4 sets the maximum to 4 first; the other order
                // would throw IllegalArgumentException.
                executor.setCorePoolSize(simultaneousDownloads);
                executor.setMaximumPoolSize(simultaneousDownloads);
            } else {
                executor.setMaximumPoolSize(simultaneousDownloads);
                executor.setCorePoolSize(simultaneousDownloads);
            }

        } finally {
            requirementsLock.unlock();
        }
        }
    }

    @Override
    public Requirements getRequirements() {
        Requirements result = null;
        RequirementsWatcher currentWatcher = requirementsWatcher;
        Requirements currentRequirements;
        if (currentWatcher != null) {
            currentRequirements = currentWatcher.requirements;
        } else {
            currentRequirements = null;
        }

        if (currentRequirements != null) {
            result = currentRequirements;
        } else {
            result = BitmovinDownloadService.DEFAULT_REQUIREMENTS;
        }

        return result;
    }

    static {
        int maxParallelDownloads = OfflineDefaults.defaultConfig.maxSimultaneousDownloads;
        // Core and maximum sizes are equal, and the deque is unbounded, so extra downloads queue
        // up instead of adding threads.
        executor = new ThreadPoolExecutor(maxParallelDownloads, maxParallelDownloads, 5L, TimeUnit.SECONDS, new LinkedBlockingDeque<>());
        lock = new ReentrantLock();
        watcherListeners = new HashSet<>();
        // The registry is added as the first listener, so createManager attaches it to each
        // manager it builds.
        listeners.add(INSTANCE);
        // Installs this instance as PersistentDownloadManager's static license and requirements
        // providers.
        PersistentDownloadManager.bitmovinLicenseProvider = INSTANCE;
        PersistentDownloadManager.bitmovinRequirementsProvider = INSTANCE;
        handlerFactory = new SharedRequirementsListener();
    }

}
