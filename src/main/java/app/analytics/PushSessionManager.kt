/*
 * Wraps one untyped delegate whose type is set by the constructor used, then casts that delegate
 * to whatever type each method needs. The constructors pick the delegate: preferences or
 * application context, a provider, a timeout helper, flag components, a service binding, or any
 * object passed in. Most methods cast the delegate to one specific type, such as
 * SharedPreferences, Context, MeasurementService, SessionManager, a FlagSource supplier or
 * CrashDataAppender. Calling a method on an instance built with a different delegate therefore
 * fails with a ClassCastException. The methods share no state except that field.
 */
package app.analytics

import adsession.AdSession
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.View
import androidx.browser.trusted.Token
import androidx.browser.trusted.TokenStore
import androidx.core.content.ContextCompat
import binding.ServiceBinding
import com.google.android.gms.internal.pal.yi
import com.urbanairship.UAirship
import com.urbanairship.featureflag.FeatureFlagException
import connections.TimeoutUtils
import contexts.ContextSources
import featureflags.FlagComponents
import featureflags.FlagResult
import flags.FlagSource
import locationevents.LocationListener
import logging.CrashLogger
import providers.DefaultProvider
import registry.ViewRegistry
import reporting.CrashDataAppender
import reporting.DeviceInfoSource
import reporting.TaskUtils
import reporting.UncaughtExceptionTask
import rules.ModuleListener
import rules.RuleEvaluator
import rules.RuleInput
import scheduling.ExtractionJobScheduler
import settings.CallbackRetrofitBuilder
import tracking.TrackingListener
import viewevents.ViewListener
import viewjson.ViewJson
import visibility.DisplayListener
import visibility.VisibleCallback
import walker.TrackView
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.Collections
import java.util.IdentityHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import org.json.JSONObject

/**
 * Multi-purpose helper whose behaviour depends on the delegate it wraps.
 */
public class PushSessionManager : AnalyticsListener,
    ViewListener,
    LocationListener,
    TokenStore, DisplayListener, TrackingListener, ModuleListener {
    /**
     * The class's only instance state. It stays null when initByCode receives a code it does not
     * handle, and any method that then casts it fails.
     */
    @JvmField
    public var delegate: Any? = null

    /**
     * Only codes 15, 17 and 18 set a delegate; every other code leaves it null.
     */
    public constructor(code: Int) {
        initByCode(code)
    }

    public constructor(delegate: Any?) {
        this.delegate = delegate
    }

    public constructor(components: FlagComponents) {
        this.delegate = components
    }

    public constructor(binding: ServiceBinding) {
        this.delegate = binding
    }

    /**
     * The delegate becomes a TimeoutUtils built on the shared ExtractionJobScheduler instance with
     * the given unit.
     */
    public constructor(unit: TimeUnit) {
        initByTimeUnit(unit)
    }

    /**
     * Code 9 stores SharedPreferences, which checkRestoredState and clearPreferences cast to. Any
     * other code stores the application context, which load and store cast to. For example, code 9
     * yields preferences plus a restore check, while code 0 yields only the context.
     */
    public constructor(context: Context, code: Int) {
        if (code != 9) {
            delegate = context.applicationContext
        } else {
            delegate =
                context.getSharedPreferences("com.google.android.gms.appid", 0)
            // This must run after the assignment above, because checkRestoredState casts the
            // delegate to SharedPreferences.
            checkRestoredState(context)
        }
    }

    /**
     * The view is ignored; the JSON is always built from four zeros.
     */
    override fun viewToJson(view: View): JSONObject {
        return ViewJson.build(0, 0, 0, 0)
    }

    /**
     * The input must be a RuleInput. When the UAirship condition holds, evaluation uses device
     * info from the current context; otherwise it uses the default evaluator.
     */
    override fun apply(input: Any?): Any? {
        val ruleInput = input as RuleInput
        val evaluator: RuleEvaluator
        if (UAirship.j().g.h) {
            val contextSource = ContextSources.create(UAirship.a())
            val deviceInfo = DeviceInfoSource(contextSource)
            evaluator = RuleEvaluator(deviceInfo)
        } else {
            evaluator = RuleEvaluator.createDefault()
        }
        return evaluator.evaluate(ruleInput)
    }

    /**
     * Collects the distinct root views of visible session views, sorts them by ascending z and
     * passes each one to the callback. With no registry the list stays empty and nothing is
     * processed.
     */
    override fun notifyVisibleViews(
        root: View,
        event: JSONObject,
        callback: VisibleCallback,
        delayRetry: Boolean,
        validateBounds: Boolean
    ) {
        val allActive = ArrayList<View>()
        val registry = ViewRegistry.instance
        if (registry != null) {
            val activeViewRefs =
                Collections.unmodifiableCollection(registry.activeSessions) as Collection<AdSession>
            // Identity comparison counts two distinct root objects as different even if equals
            // says they match. The capacity is sized from the number of sessions.
            val identityRoots =
                IdentityHashMap<View, View>(activeViewRefs.size * 2 + 3)
            for (viewRef in activeViewRefs) {
                // A session whose view reference yields null is skipped.
                val view = viewRef.viewRef.get() as View?
                if (view != null) {
                    // Visible means attached, shown and no view up the parent chain is fully transparent.
                    var visible = false
                    if (view.isAttachedToWindow && view.isShown) {
                        var current: View? = view
                        // The loop climbs parents until a parent is not a View, which ends it with
                        // visible set. Any ancestor with alpha exactly 0 stops it as not visible,
                        // so an alpha of 0.5 still counts as visible.
                        while (true) {
                            if (current == null) {
                                visible = true
                                break
                            }
                            if (current.alpha == 0.0f) {
                                break
                            }
                            val parent = current.parent
                            current = if (parent is View) parent else null
                        }
                    }
                    if (visible) {
                        val rootView = view.rootView
                        // Several sessions sharing one window root lead to that root being
                        // processed once.
                        if (rootView != null && !identityRoots.containsKey(rootView)) {
                            identityRoots[rootView] = rootView
                            val z = rootView.z
                            // This is an insertion sort: the index steps back while the previous z
                            // is greater, so views with equal z keep their arrival order. For
                            // example, inserting z 1 into [0, 2] moves j from 2 to 1 and gives [0,
                            // 1, 2].
                            var j = allActive.size
                            while (j > 0 && allActive[j - 1].z > z) {
                                j--
                            }
                            allActive.add(j, rootView)
                        }
                    }
                }
            }
        }
        // The callback must be a TrackView and the delegate a DisplayListener. Roots are processed
        // from lowest z to highest.
        for (view in allActive) {
            (callback as TrackView).processView(view, delegate as DisplayListener, event, validateBounds)
        }
    }

    /**
     * The marker lives in the no-backup directory, which backups exclude. Finding the marker
     * missing while the preferences still hold data therefore means they were restored.
     */
    public fun checkRestoredState(context: Context) {
        val noBackupDir = ContextCompat.getNoBackupFilesDir(context)
        val noBackupFile = File(noBackupDir, "com.google.android.gms.appid-no-backup")

        // An existing marker means an earlier run already checked, so nothing happens.
        if (noBackupFile.exists()) {
            return
        }

        try {
            // A false result means the file appeared after the exists check, and this call then
            // stops without checking.
            if (!noBackupFile.createNewFile()) {
                return
            }
            // This holds the same monitor as the @Synchronized clearPreferences, so reads and
            // clears do not interleave.
            val empty = synchronized(this) {
                (delegate as SharedPreferences).all.isEmpty()
            }
            if (!empty) {
                Log.i("FirebaseMessaging", "App restored, clearing state")

                // A new marker file next to existing preferences means the data was restored.
                this.clearPreferences()
            }
        } catch (e: IOException) {
            // The IOException is only logged. Because the marker was not created, the next call
            // checks again.
            if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.message)
            }
        }
    }

    /**
     * commit writes synchronously while this monitor is held; its boolean result is discarded.
     */
    @Synchronized
    public fun clearPreferences() {
        (delegate as SharedPreferences).edit().clear().commit()
    }

    /**
     * Code 15 uses the default provider, 17 uses yi(), and 18 uses a TimeoutUtils counting in
     * minutes.
     */
    private fun initByCode(code: Int) {
        when (code) {
            15 -> {
                delegate = DefaultProvider.get()
            }
            17 -> {
                delegate = yi()
            }
            18 -> {
                initByTimeUnit(TimeUnit.MINUTES)
            }
            else -> {
            }
        }
    }

    private fun initByTimeUnit(unit: TimeUnit) {
        delegate = TimeoutUtils(ExtractionJobScheduler.instance, unit)
    }

    /**
     * Returns null when no token is stored. Decoding uses the same flags as store, which is needed
     * because the stored text has no padding.
     */
    override fun load(): Token? {
        val prefs = (delegate as Context).applicationContext
            .getSharedPreferences(TOKEN_STORE_SHARED_PREFS_KEY, Context.MODE_PRIVATE)
        val serialized = prefs.getString(TOKEN_STORE_VALUE, null) ?: return null
        return Token.deserialize(Base64.decode(serialized, DEFAULT_FLAGS))
    }

    /**
     * A null token removes the entry, so a later load returns null. apply writes asynchronously.
     */
    override fun store(token: Token?) {
        val prefs = (delegate as Context).applicationContext
            .getSharedPreferences(TOKEN_STORE_SHARED_PREFS_KEY, Context.MODE_PRIVATE)
        if (token == null) {
            prefs.edit().remove(TOKEN_STORE_VALUE).apply()
            return
        }
        val serializedToken = token.serialize()
        val encodedToken = Base64.encodeToString(serializedToken, DEFAULT_FLAGS)
        prefs.edit().putString(TOKEN_STORE_VALUE, encodedToken).apply()
    }

    /**
     * The delegate must be a MeasurementService, and the call must run on its worker thread. The
     * bundle becomes a relative URI string, so helperPackage null with {a: "1"} produces
     * "auto?a=1".
     */
    public fun recordDeepLink(from: Bundle, helperPackage: String?) {
        val scheduler = (delegate as MeasurementService).scheduler
        MeasurementService.checkActive(scheduler)
        scheduler.checkOnWorkerThread()

        if (!(delegate as MeasurementService).isDisabled()) {
            val paramsString: String?
            if (from.isEmpty) {
                paramsString = null
            } else {
                var source = helperPackage
                if (source == null || source.isEmpty()) {
                    source = "auto"
                }

                // Encode the parameters as a set of query parameters.
                val pathBuilder = Uri.Builder()
                pathBuilder.path(source)
                for (key in from.keySet()) {
                    pathBuilder.appendQueryParameter(key, from.getString(key))
                }

                paramsString = pathBuilder.build().toString()
            }

            // The parameters and the timestamp are written together. The timestamp is what
            // hasStoredTime and isRefreshDue read.
            if (!TextUtils.isEmpty(paramsString)) {
                val prefs = (delegate as MeasurementService).prefs
                MeasurementService.checkInitialized(prefs)
                prefs.deepLinkParams.set(paramsString)

                val timePrefs = (delegate as MeasurementService).prefs
                MeasurementService.checkInitialized(timePrefs)
                val currentTime = System.currentTimeMillis()
                timePrefs.deepLinkTimestamp.set(currentTime)
            }
        }
    }

    override fun logAnalyticsEvent(origin: String?, name: String?, params: Bundle?) {
        if (!TextUtils.isEmpty(origin)) {
            ((delegate as SessionManager).service as MeasurementService).logger()
            throw NullPointerException()
        }

        // The delegate must be a SessionManager. The event is logged under origin "auto" with the
        // current wall-clock time.
        val fis = this.delegate as SessionManager
        fis.clock()
        // Do the logging call directly
        fis.logEventInternal("auto", name, params, true, true, System.currentTimeMillis())
    }

    // Checks whether a deep link timestamp has been stored
    public fun hasStoredTime(): Boolean {
        // A timestamp of zero or below counts as never recorded.
        val prefs = (delegate as MeasurementService).prefs
        MeasurementService.checkInitialized(prefs)
        return prefs.deepLinkTimestamp.get() > 0L
    }

    // Whether the stored timestamp is older than the configured refresh interval
    public fun isRefreshDue(): Boolean {
        // Without a stored timestamp a refresh is never due.
        if (!hasStoredTime()) {
            return false
        }

        val currentUnixTime = System.currentTimeMillis()
        val prefs = (delegate as MeasurementService).prefs
        MeasurementService.checkInitialized(prefs)
        val lastUpdateTime = prefs.deepLinkTimestamp.get()

        // The comparison is strict. With a stored 1000, a current 5000 and an interval of 3000,
        // the gap of 4000 exceeds the interval and returns true; a gap of exactly 3000 returns
        // false.
        return currentUnixTime - lastUpdateTime > (delegate as MeasurementService).config
            .getLong(null, ConfigKeys.REFRESH_INTERVAL)
    }

    /**
     * The delegate must be a zero-argument function returning a FlagSource, and it is invoked on
     * every call. A failed Result is rethrown by getOrThrow.
     */
    @Throws(FeatureFlagException.FailedToFetch::class)
    public suspend fun fetchFlag(param: String): FlagResult {
        return FlagResult((delegate as (() -> FlagSource))().fetchInfo(param).getOrThrow())
    }

    /**
     * Locking the appender handles concurrent crashes one at a time. The calling thread blocks
     * until the submitted task finishes, and timeouts or other failures are logged but not
     * rethrown.
     */
    public fun handleUncaughtException(settingsProvider: CallbackRetrofitBuilder, thread: Thread, e: Throwable) {
        val crashDataAppender = delegate as CrashDataAppender
        synchronized(crashDataAppender) {
            CrashLogger.DEFAULT.debug("Handling uncaught exception \"" + e + "\" from thread " + thread.name, null)
            val timestamp = System.currentTimeMillis()
            val task = crashDataAppender.worker.submit(
                UncaughtExceptionTask(crashDataAppender, timestamp, e, thread, settingsProvider)
            )
            try {
                TaskUtils.awaitResult(task)
            } catch (timeout: TimeoutException) {
                CrashLogger.DEFAULT.error("Cannot send reports. Timed out while fetching settings.", null)
            } catch (failure: java.lang.Exception) {
                CrashLogger.DEFAULT.error("Error handling uncaught exception", failure)
            }
        }
    }

    public companion object {
        private const val TOKEN_STORE_SHARED_PREFS_KEY = "com.google.androidbrowserhelper"
        private const val TOKEN_STORE_VALUE = "SharedPreferencesTokenStore.TOKEN"
        /**
         * NO_WRAP keeps the text on one line and NO_PADDING drops the trailing '=' characters;
         * load must decode with these same flags.
         */
        private const val DEFAULT_FLAGS = Base64.NO_WRAP or Base64.NO_PADDING

        @JvmField
        public var instance: PushSessionManager? = null

        @JvmStatic
        public fun createTokenKey(subtype: String?, scope: String?): String {
            // ("a", "b") yields "a|T|b|*". A null argument appears as the text "null".
            return subtype + "|T|" + scope + "|*"
        }

        // A single-character code is mapped to a consent state; anything else is UNINITIALIZED.
        @JvmStatic
        public fun fromCode(statusCode: String?): PushSessionManager {
            // A non-empty string of length at most 1 is exactly one character, so null, "" or "ab"
            // all give UNINITIALIZED. The resulting state becomes the delegate through the Any?
            // constructor.
            val state = if (!TextUtils.isEmpty(statusCode) && statusCode!!.length <= 1) {
                ConsentStates.fromChar(statusCode[0])
            } else {
                ConsentState.UNINITIALIZED
            }
            return PushSessionManager(state)
        }
    }

}
