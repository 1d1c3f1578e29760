/*
 * Holds nine untyped fields whose meaning depends on the constructor or caller, and offers several
 * unrelated operations that each cast those fields to the types they need. An instance built from
 * a LoggerHolder lazily builds a memory chunk pool (getPool calls getScheduler, which calls
 * getPoolParams) and a chunk strategy, caching each result in a field. Other roles build
 * ProcessExitInfo and DeviceInfo after checking required fields, load cached settings, assemble ad
 * components and signal values, and merge report parameters before sending or writing a report
 * URL. A method needs only the fields it reads, but they must hold the types it casts to.
 */
package app.config2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.imagepipeline.memory.AshmemMemoryChunkPool;
import com.facebook.imagepipeline.memory.BufferMemoryChunkPool;
import com.facebook.imagepipeline.memory.NativeMemoryChunkPool;
import com.google.android.gms.internal.ads.ab1;
import com.google.android.gms.internal.ads.bq0;
import com.google.android.gms.internal.ads.d20;
import com.google.android.gms.internal.ads.d90;
import com.google.android.gms.internal.ads.db1;
import com.google.android.gms.internal.ads.df_2;
import com.google.android.gms.internal.ads.e10;
import com.google.android.gms.internal.ads.ee_2;
import com.google.android.gms.internal.ads.ev;
import com.google.android.gms.internal.ads.gb1;
import com.google.android.gms.internal.ads.hz;
import com.google.android.gms.internal.ads.io0;
import com.google.android.gms.internal.ads.j90;
import com.google.android.gms.internal.ads.jp0;
import com.google.android.gms.internal.ads.k30;
import com.google.android.gms.internal.ads.lb1;
import com.google.android.gms.internal.ads.ld0;
import com.google.android.gms.internal.ads.m30;
import com.google.android.gms.internal.ads.ms0;
import com.google.android.gms.internal.ads.mw;
import com.google.android.gms.internal.ads.n70;
import com.google.android.gms.internal.ads.nr;
import com.google.android.gms.internal.ads.ps0;
import com.google.android.gms.internal.ads.r0_2;
import com.google.android.gms.internal.ads.ri_2;
import com.google.android.gms.internal.ads.rz;
import com.google.android.gms.internal.ads.sc0;
import com.google.android.gms.internal.ads.ti_2;
import com.google.android.gms.internal.ads.uj0;
import com.google.android.gms.internal.ads.vs0;
import com.google.android.gms.internal.ads.w01;
import com.google.android.gms.internal.ads.ws0;
import com.google.android.gms.internal.measurement.o0_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import adsinternal.AdServices;
import adsutil.AdLog;
import adsutil.AdUtils;

import app.common.ApiHelper;

import checks.ParcelReader;

import common.ExistenceChecker;

import app.codec.DataProcessor;

import flags.EnumValues;

import app.cache.key.ServiceRegistry;

import org.json.JSONObject;

import providers.ProviderUtils;

import registry.PoolRegistry;

import report.DeviceInfo;
import report.ProcessExitInfo;

import settings.PrivacyChecker;
import settings.SettingsData;
import settings.SettingsJson;
import settings.SettingsRequest;

import tasks.ResultSource;

import time.TimeSource;

import app.text.TextHelpers;

public final class PoolComponent implements k30 {
    /**
     * Every field is typed Object and read under a different type per role: config, for one, is
     * read as a LoggerHolder by getPool, an Integer by buildProcessInfo and a ws0 by fetchSignals.
     * A non-null value of the wrong type makes the cast throw ClassCastException.
     */
    public Object config;
    public Object poolHolder;
    public Object strategy;
    public Object scheduler;
    public Object paramsHolder;
    public Object processName;
    public Object settingsCache;
    public Object url;
    public Object packageInfo;

    /**
     * Stores only config, which zzf later reads as this rz; the other fields zzf reads must be
     * assigned separately.
     */
    public PoolComponent(rz config) {
        this.config = config;
    }

    /**
     * Pool role: getPool, getStrategy and getPoolParams read the dispatcher, bucket params, stats
     * tracker and other settings from this LoggerHolder, and fill the other fields lazily.
     */
    public PoolComponent(LoggerHolder config) {
        this.config = config;
    }

    /**
     * Builds the pool on the first successful call and caches it in poolHolder; later calls return
     * that holder whatever chunkType they pass. Type 0 selects NativeMemoryChunkPool (cached in
     * url), 1 BufferMemoryChunkPool (settingsCache) and 2 AshmemMemoryChunkPool (processName); any
     * other value throws IllegalArgumentException. Each pool class is constructed reflectively
     * with the config's dispatcher, bucket params and stats tracker.
     */
    public final PoolHolder getPool(int chunkType) {
        if ((PoolHolder) poolHolder == null) {
            ExecutorHolder memoryChunkPool;
            if (chunkType == 0) {
                if ((ExecutorHolder) url == null) {
                    try {
                        // A reflective failure leaves url null, which the checkNotNull after the
                        // branches reports; only this branch logs the cause first.
                        url = (ExecutorHolder) NativeMemoryChunkPool.class.getConstructor(new Class[] {
                                PoolRegistry.class, BucketParams.class, Source2.class
                        }).newInstance(new Object[] {
                                ((LoggerHolder) config).dispatcher,
                                ((LoggerHolder) config).bucketParams,
                                ((LoggerHolder) config).poolStatsTracker
                        });
                    } catch (IllegalAccessException e) {
                        o0_2.P("PoolFactory", "", e);
                        url = null;
                    } catch (InstantiationException e) {
                        o0_2.P("PoolFactory", "", e);
                        url = null;
                    } catch (NoSuchMethodException e) {
                        o0_2.P("PoolFactory", "", e);
                        url = null;
                    } catch (InvocationTargetException e) {
                        o0_2.P("PoolFactory", "", e);
                        url = null;
                    }
                }
                memoryChunkPool = (ExecutorHolder) url;
            } else if (chunkType == 1) {
                if ((ExecutorHolder) settingsCache == null) {
                    try {
                        settingsCache = (ExecutorHolder) BufferMemoryChunkPool.class.getConstructor(new Class[] {
                                PoolRegistry.class, BucketParams.class, Source2.class
                        }).newInstance(new Object[] {
                                ((LoggerHolder) config).dispatcher,
                                ((LoggerHolder) config).bucketParams,
                                ((LoggerHolder) config).poolStatsTracker
                        });
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException | InvocationTargetException e) {
                        settingsCache = null;
                    }
                }
                memoryChunkPool = (ExecutorHolder) settingsCache;
            } else if (chunkType == 2) {
                if ((ExecutorHolder) processName == null) {
                    try {
                        processName = (ExecutorHolder) AshmemMemoryChunkPool.class.getConstructor(new Class[] {
                                PoolRegistry.class, BucketParams.class, Source2.class
                        }).newInstance(new Object[] {
                                ((LoggerHolder) config).dispatcher,
                                ((LoggerHolder) config).bucketParams,
                                ((LoggerHolder) config).poolStatsTracker
                        });
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException | InvocationTargetException e) {
                        processName = null;
                    }
                }
                memoryChunkPool = (ExecutorHolder) processName;
            } else {
                throw new IllegalArgumentException("Invalid MemoryChunkType");
            }
            // Example: if chunk type 2's constructor lookup fails, processName stays null and this
            // check fails with "failed to get pool for chunk type: 2", leaving poolHolder unset so
            // a later call tries again.
            ParcelReader.checkNotNull(memoryChunkPool, "failed to get pool for chunk type: " + chunkType);
            // Resolving getScheduler here means building the pool also builds the DataProcessor
            // and its ParamsHolder if they are not cached yet.
            poolHolder = new PoolHolder(memoryChunkPool, getScheduler());
        }
        return (PoolHolder) poolHolder;
    }

    /**
     * Chooses the strategy once from the config's instrumentationConfig string and caches it; a
     * null string makes the String switch throw NullPointerException.
     */
    public final ChannelMapper getStrategy() {
        String instrumentationConfig;

        if ((ChannelMapper) strategy == null) {
            instrumentationConfig = ((LoggerHolder) config).instrumentationConfig;
            switch (instrumentationConfig) {
                case "experimental":
                    strategy = new ExperimentalStrategy(((LoggerHolder) config).durationBeforeEvictionMs,
                            ParserFactory.getInstance());
                    break;
                case "dummy_with_tracking":
                    strategy = new TrackingDummyStrategy();
                    break;
                case "dummy":
                    strategy = new DummyStrategy();
                    break;
                // Same handler as legacy, but with PlayerComponent.defaultParams() in place of the
                // config's own strategyParams.
                case "legacy_default_params":
                    strategy = new NotificationHandler(((LoggerHolder) config).dispatcher,
                            PlayerComponent.defaultParams(), ((LoggerHolder) config).poolBackingData);
                    break;
                // Any unrecognised value falls through to the legacy handler.
                case "legacy":
                default:
                    strategy = new NotificationHandler(((LoggerHolder) config).dispatcher,
                            ((LoggerHolder) config).strategyParams, ((LoggerHolder) config).poolBackingData);
                    break;
            }
        }
        return (ChannelMapper) strategy;
    }

    public final DataProcessor getScheduler() {
        if ((DataProcessor) scheduler == null) {
            scheduler = new DataProcessor(getPoolParams());
        }
        return (DataProcessor) scheduler;
    }

    /**
     * Built once from the config's dispatcher, maxNumThreads and memoryTrimmers, and shared by
     * every later getScheduler call.
     */
    public final ParamsHolder getPoolParams() {
        if ((ParamsHolder) paramsHolder == null) {
            LoggerHolder poolConfig = (LoggerHolder) config;
            paramsHolder = new ParamsHolder(poolConfig.dispatcher, poolConfig.maxNumThreads, poolConfig.memoryTrimmers);
        }
        return (ParamsHolder) paramsHolder;
    }

    // Modes 5 and 6 leave all fields unset.
    public PoolComponent(int mode) {
        if (mode != 5) {
            if (mode != 6) {
                // The queue is bounded at 100 elements, and the two maps start empty, so
                // mergeParams finds no combiner in settingsCache and falls back to ri_2.a for each
                // key. poolHolder gets a set of four event names.
                config = new ArrayBlockingQueue<>(100);
                processName = new LinkedHashMap<>();
                settingsCache = new HashMap<>();
                poolHolder = new HashSet<>(Arrays.asList(new String[]{"noop", "activeViewPingSent", "viewabilityChanged",
                        "visibilityChanged"}));
            }
        }
    }

    /**
     * Fluent setter: stores the interceptor in paramsHolder, which zzf passes on as its jp0
     * argument, and returns this for chaining.
     */
    @Override
    public final k30 e(jp0 interceptor) {
        paramsHolder = interceptor;
        return this;
    }

    /**
     * Stores the listener in scheduler for zzf's bq0 argument and returns this for chaining.
     */
    @Override
    public final k30 g(bq0 listener) {
        scheduler = listener;
        return this;
    }

    /**
     * Settings role: strategy holds the SettingsJson that loadCachedSettings reads cached JSON
     * from, and settingsCache holds the one that parses it. scheduler is an AtomicReference seeded
     * with PrivacyChecker.defaultSettings, so getSettings returns those defaults until the
     * reference is replaced.
     */
    public PoolComponent(Context context, SettingsRequest clock, TimeSource preferredStatusCodes, SettingsJson retryIntervals,
            SettingsJson keyValueStore, ApiHelper jsonMarshaller, ExistenceChecker existenceChecker) {
        this.scheduler = new AtomicReference<>();
        this.paramsHolder = new AtomicReference<>(new ResultSource());
        this.config = context;
        this.processName = clock;
        this.url = preferredStatusCodes;
        this.settingsCache = retryIntervals;
        this.strategy = keyValueStore;
        this.packageInfo = jsonMarshaller;
        this.poolHolder = existenceChecker;
        ((AtomicReference) this.scheduler).set(PrivacyChecker.defaultSettings(preferredStatusCodes));
    }

    /**
     * Signals role: fetchSignals reads the ws0 graph from config, the mw source from paramsHolder
     * and the ab1 provider from poolHolder; the other arguments are only stored.
     */
    public PoolComponent(ws0 graph, ev source, ApplicationInfo info, String text, ArrayList list, PackageInfo packageInfo,
            ab1 provider, String extraText, mw signals) {
        this.config = graph;
        this.processName = source;
        this.settingsCache = info;
        this.url = text;
        this.strategy = list;
        this.packageInfo = packageInfo;
        this.poolHolder = provider;
        this.scheduler = extraText;
        this.paramsHolder = signals;
    }

    /**
     * Wires providers in dependency order. Context, options and text go through gb1.a into
     * settingsCache, url and strategy. packageInfo and poolHolder are built next, because both sc0
     * values below read them. processName is set to this instance.
     */
    public PoolComponent(rz component, Context context, String text, df_2 options) {
        this.processName = this;
        this.config = component;
        settingsCache = gb1.a(context);
        this.url = gb1.a(options);
        this.strategy = gb1.a(text);
        this.packageInfo = ProviderUtils.create(((rz) this.config).g, 21);
        lb1 baseProvider = ((rz) this.config).X;
        lb1 wrappedProvider = db1.a(new io0(baseProvider, 2));
        this.poolHolder = wrappedProvider;
        lb1 contextProvider = (lb1) settingsCache;
        rz component1 = (rz) this.config;
        lb1 componentH = component1.h;
        gb1 componentV = component1.v;
        lb1 indexedProvider = (lb1) this.packageInfo;
        ld0 defaultProvider = d90.w;
        // The sc0 built with 9 combines the context provider, the component's h and v,
        // packageInfo, the wrapped provider and d90.w. Its result goes into scheduler and is then
        // an input to the sc0 built with 3 for paramsHolder, so it must exist first.
        lb1 combinedProvider = db1.a(new sc0(contextProvider, componentH, componentV, indexedProvider, wrappedProvider,
                defaultProvider, 9));
        scheduler = combinedProvider;
        lb1 contextProvider2 = (lb1) settingsCache;
        lb1 optionsProvider = (lb1) this.url;
        lb1 textProvider = (lb1) this.strategy;
        lb1 indexedProvider2 = (lb1) this.packageInfo;
        lb1 wrappedProvider2 = (lb1) this.poolHolder;
        paramsHolder = db1.a(new sc0(contextProvider2, optionsProvider, textProvider, combinedProvider, indexedProvider2,
                wrappedProvider2, 3));
    }

    /**
     * Requires config (pid), processName, settingsCache, url, strategy, packageInfo and
     * poolHolder; scheduler and paramsHolder are passed as they are and may be null. Every missing
     * name is collected before throwing, so one exception lists them all. With config and strategy
     * null the message is "Missing required properties: pid pss".
     */
    public final ProcessExitInfo buildProcessInfo() {
        String missing = "";
        if ((Integer) config == null) {
            missing = " pid";
        }
        if ((String) processName == null) {
            missing = missing.concat(" processName");
        }
        if ((Integer) settingsCache == null) {
            missing = TextHelpers.concatStrings(missing, " reasonCode");
        }
        if ((Integer) url == null) {
            missing = TextHelpers.concatStrings(missing, " importance");
        }
        if ((Long) strategy == null) {
            missing = TextHelpers.concatStrings(missing, " pss");
        }
        if ((Long) packageInfo == null) {
            missing = TextHelpers.concatStrings(missing, " rss");
        }
        if ((Long) poolHolder == null) {
            missing = TextHelpers.concatStrings(missing, " timestamp");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }

        return new ProcessExitInfo((Integer) config, (String) processName, (Integer) settingsCache, (Integer) url, (Long) strategy, (Long) packageInfo, (Long) poolHolder, (String) scheduler, (List) paramsHolder);
    }

    /**
     * All nine fields are required here. Example: with only scheduler and paramsHolder null the
     * message reads "Missing required properties: manufacturer modelClass".
     */
    public final DeviceInfo buildDeviceInfo() {
        String missing = "";
        if ((Integer) config == null) {
            missing = " arch";
        }
        if ((String) processName == null) {
            missing = missing.concat(" model");
        }
        if ((Integer) settingsCache == null) {
            missing = TextHelpers.concatStrings(missing, " cores");
        }
        if ((Long) url == null) {
            missing = TextHelpers.concatStrings(missing, " ram");
        }
        if ((Long) strategy == null) {
            missing = TextHelpers.concatStrings(missing, " diskSpace");
        }
        if ((Boolean) packageInfo == null) {
            missing = TextHelpers.concatStrings(missing, " simulator");
        }
        if ((Integer) poolHolder == null) {
            missing = TextHelpers.concatStrings(missing, " state");
        }
        if ((String) scheduler == null) {
            missing = TextHelpers.concatStrings(missing, " manufacturer");
        }
        if ((String) paramsHolder == null) {
            missing = TextHelpers.concatStrings(missing, " modelClass");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        } else {
            return new DeviceInfo((Integer) config, (String) processName, (Integer) settingsCache, (Long) url, (Long) strategy, (Boolean) packageInfo, (Integer) poolHolder, (String) scheduler, (String) paramsHolder);
        }
    }

    /**
     * Rejects null with NullPointerException, so a value set here passes buildProcessInfo's
     * processName check.
     */
    public final void setProcessName(String arg2) {
        if (arg2 != null) {
            processName = arg2;
            return;
        }
        throw new NullPointerException("Null processName");
    }

    /**
     * Returns null, with a log entry, in several cases: when EnumValues.matches(2, behavior)
     * holds, when no cached JSON exists, when parsing yields null, when the entry has expired, or
     * when any step throws. The expiry test is skipped when EnumValues.matches(3, behavior) holds.
     * With expiresAtMillis 1000 and a clock at 2000, the result is null unless that flag matches.
     */
    public final SettingsData loadCachedSettings(int behavior) {
        ServiceRegistry logger = ServiceRegistry.logSink;
        SettingsData cached;
        try {
            if (EnumValues.matches(2, behavior)) {
                return null;
            }
            JSONObject object = ((SettingsJson) strategy).readCachedJson();
            if (object == null) {
                logger.logDebug("No cached settings data found.", null);
                return null;
            }
            cached = ((SettingsJson) settingsCache).parse(object);
            if (cached == null) {
                logger.logError("Failed to parse cached settings data.", null);
                return null;
            }
            logger.logDebug("Loaded cached settings: " + object.toString(), null);
            long currentTimeMillis = System.currentTimeMillis();
            if (!EnumValues.matches(3, behavior) && cached.expiresAtMillis < currentTimeMillis) {
                logger.logVerbose("Cached settings have expired.");
                return null;
            }
        } catch (Exception e) {
            logger.logError("Failed to get cached settings", e);
            return null;
        }
        // Logging is wrapped on its own, so a failure here is logged and the already checked
        // settings are still returned.
        try {
            logger.logVerbose("Returning cached settings.");
        } catch (Exception e) {
            logger.logError("Failed to get cached settings", e);
        }
        return cached;
    }

    /**
     * Needs scheduler to be the AtomicReference set up by the settings constructor.
     */
    public final SettingsData getSettings() {
        return (SettingsData) ((AtomicReference) scheduler).get();
    }

    /**
     * Passes each of six fields to ms0.i0 with the class it is cast to. It then builds an hz from
     * config, those fields, new ee_2(1) and nr(20, 0) values, and the scheduler and paramsHolder
     * values stored by g and e, which get no such check.
     */
    @Override
    public final hz zzf() {
        ms0.i0(n70.class, (n70) processName);
        ms0.i0(m30.class, (m30) settingsCache);
        ms0.i0(uj0.class, (uj0) url);
        ms0.i0(d20.class, (d20) strategy);
        ms0.i0(e10.class, (e10) packageInfo);
        ms0.i0(j90.class, (j90) poolHolder);
        return new hz((rz) config, (e10) packageInfo, (j90) poolHolder, new ee_2(1), new nr(20, 0), (n70) processName,
                (m30) settingsCache, (uj0) url, (d20) strategy, (bq0) scheduler, (jp0) paramsHolder);
    }

    /**
     * Builds the vs0.SIGNALS value with d90.b from the mw source applied to an empty Bundle. It
     * then passes that value to the graph's b under vs0.REQUEST_PARCEL with the ab1 provider's zzb
     * result, chaining an r0_2 that holds this instance and those signals.
     */
    public final ps0 fetchSignals() {
        ws0 ws00 = (ws0) config;
        vs0 vs = vs0.SIGNALS;
        ps0 signals = d90.b(((mw) paramsHolder).a(new Bundle()), vs, ws00).o();
        return ((ws0) config).b(vs0.REQUEST_PARCEL, signals, (w01) ((ab1) poolHolder).zzb())
                .r(new r0_2(3, this, signals)).o();
    }

    /**
     * Copies base, so neither input map is changed; keys keep base order and new keys follow in
     * the order of updates. Each update is combined with the earlier value through the ri_2
     * registered for its key in settingsCache, or ri_2.a if none is. Example: base {a=1} with
     * updates {a=2, b=3} gives a = combiner(1, 2) and b = combiner(null, 3).
     */
    public final LinkedHashMap mergeParams(LinkedHashMap base, LinkedHashMap updates) {
        LinkedHashMap merged = new LinkedHashMap<>(base);
        for (Map.Entry entry : (Set<Map.Entry>) updates.entrySet()) {
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            String previous = (String) merged.get(key);
            ri_2 combiner = (ri_2) ((Map) settingsCache).get(key);
            if (combiner == null) {
                combiner = ri_2.a;
            }
            merged.put(key, combiner.a(previous, value));
        }
        return merged;
    }

    public final void sendReport(LinkedHashMap params, ti_2 timing) {
        // url must hold the base report address as a String; appendQueryParameter encodes each key
        // and value and keeps the map's iteration order.
        Uri.Builder builder = Uri.parse((String) url).buildUpon();
        for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
            builder.appendQueryParameter((String) entry.getKey(), (String) entry.getValue());
        }
        String report = builder.build().toString();
        // The timing values are appended to the finished string as raw text after the encoded
        // query, and each one is skipped when null or empty.
        if (timing != null) {
            StringBuilder withTiming = new StringBuilder(report);
            String it = timing.s;
            if (!TextUtils.isEmpty(it)) {
                withTiming.append("&it=");
                withTiming.append(it);
            }
            if (!TextUtils.isEmpty(timing.a())) {
                withTiming.append("&blat=");
                withTiming.append(timing.a());
            }
            report = withTiming.toString();
        }
        // When file output is enabled the report line is appended to the file instead of being sent.
        if (((AtomicBoolean) scheduler).get()) {
            // paramsHolder must then hold the target File; when it is null the report is neither
            // written nor sent.
            File file = (File) paramsHolder;
            if (file != null) {
                FileOutputStream stream = null;
                try {
                    // Opens the file in append mode and writes the report bytes in the platform
                    // default charset, followed by byte 10 (a newline), so each call adds one
                    // line.
                    stream = new FileOutputStream(file, true);
                    stream.write(report.getBytes());
                    stream.write(10);
                } catch (IOException e) {
                    AdLog.logError("CsiReporter: Cannot write to file: sdk_csi_data.txt.", e);
                } finally {
                    // Closing in finally releases the stream even after a failed write; a failure
                    // to close is only logged.
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (IOException e) {
                            AdLog.logError("CsiReporter: Cannot close file: sdk_csi_data.txt.", e);
                        }
                    }
                }
                return;
            }
            AdLog.logMessage("CsiReporter: File doesn't exists. Cannot write CSI data to file.");
            return;
        }
        AdUtils adUtils = AdServices.instance.adUtils;
        // Network path: strategy must hold a Context and packageInfo a String, which go to
        // AdUtils.sendUrl with the finished report URL.
        AdUtils.sendUrl((Context) strategy, (String) packageInfo, report);
    }
}
