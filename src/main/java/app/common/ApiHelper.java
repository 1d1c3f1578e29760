/*
 * Packs many unrelated helpers into one class whose three untyped slots, primary, secondary and
 * tertiary, mean different things depending on the constructor used. Each interface method and
 * builder casts those slots to the types its matching constructor stored, so calling a method on
 * an instance made by another constructor typically fails with ClassCastException or
 * NullPointerException. Some roles span several calls: a query-URL instance collects headers
 * through putHeader and then sends them in fetchUrl. An asset-storage instance caches directories
 * in a synchronized map shared by getOrCreateAsset and deleteAssetDirectory. Static helpers build
 * query strings, report parameters and instances from JSON.
 */
package app.common;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Path;
import android.net.Uri;
import android.os.Build;
import android.os.WorkSource;
import android.os.storage.StorageManager;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.internal.ads.ec_2;
import com.google.android.gms.internal.ads.ma;
import com.google.android.gms.internal.cast.h1_2;
import com.google.android.gms.internal.cast.o4_2;
import com.google.android.gms.internal.cast.p1_2;
import com.google.android.gms.location.LocationRequest;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.tv.ads.controls.FallbackImageActivity;
import com.google.firebase.encoders.EncodingException;
import com.reactnativecommunity.webview.RNCWebViewModule;
import com.urbanairship.AirshipConfigOptions;
import com.urbanairship.UALog;
import com.urbanairship.json.JsonException;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

import app.actions.ListenerAction;
import app.adcontrols.ActionItem;
import app.adcontrols.ActionPayload;
import app.assets.AssetDirectory;
import app.audience.AudienceParser;
import app.builders.ObjectBuilder;
import app.callbacks.CallbackBridge;
import app.channels.EventSource;
import app.compat.StorageCompat;
import app.config.LoggingConfig;
import app.crashlytics.ControllerTasks;
import app.crashlytics.CrashCallable;
import app.crashlytics.InstallationIdProvider;
import app.crashlytics.ResourceHelper;
import app.layout.flow.DefaultSource;
import app.devices.PlatformTypes;
import app.encoders.FallbackEncoder;
import app.encoders.ValueEncoder;
import app.encoding.EncodingContext;
import app.events.ReplacementEvent;
import app.functions.Provider;
import app.inapp.ExecutionHandler;
import app.inapp.ListenerState;
import app.json.DisplayValue;
import app.json.JsonMap;
import app.location.LocationClient;
import app.cache.key.ServiceRegistry;
import app.logs.Logger;
import app.logs.LoggerHolder;
import app.maps.bridge.BitmapCallback;
import app.maps.bridge.MultiCallbackAdapter;
import app.messaging.ChannelConfig;
import app.migration.Migrator;
import app.net.HttpResponse;
import app.params.ThrottleGuard;
import app.permissions.PermissionListener;
import app.platform.PlatformTask;
import app.reactive.Payload;
import app.reactive.Subscription;
import app.reactive.Transformer;
import app.reporting.ReportCoordinator;
import app.reportmodel.BinaryImage;
import app.reportmodel.ThreadData;
import app.runtime.AirshipInstance;
import app.runtime.ForwardingListener;
import app.runtime.Supplier;
import app.schedules.ResultListener;
import app.schedules.ScheduleData;
import app.schedules.ScheduleEntry;
import app.schedules.ScheduleStore;
import app.settings.AppSettings;
import app.settings.ReportMetadata;
import app.source.Source2;
import app.storage.Constants;
import app.streams.ChunkReader;
import app.task.TaskHost;
import tasks.PendingTask;
import app.tasks.ResultCallback;
import tasks.TaskImpl;
import app.text.TextHelpers;
import app.tokens.TokenInfo;
import app.tokens.TokenStatus;
import app.uploads.Uploader;

public class ApiHelper implements Measurable, ResultCallback, Uploader, PermissionListener, BitmapCallback, Migrator, Transformer, ResultListener, Supplier {
    /**
     * Each slot's type depends on the constructor, and the methods cast them without checks.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;

    /**
     * Ignores its argument and leaves all three slots null.
     */
    public ApiHelper(final Object o) {
    }

    public ApiHelper(final Object secondary, final Object primary, final Object tertiary) {
        this.secondary = secondary;
        this.primary = primary;
        this.tertiary = tertiary;
    }

    /**
     * Chosen over the all-Object constructor when the middle argument is Serializable, as
     * fromJson's Integer is. The order differs from that constructor: the first argument goes to
     * primary and the last to secondary.
     */
    public ApiHelper(final Object primary, final Serializable tertiary, final Object secondary) {
        this.primary = primary;
        this.tertiary = tertiary;
        this.secondary = secondary;
    }

    /**
     * Starts with one empty Path in the primary list and a 256-row table whose rows are all null
     * until filled.
     */
    public ApiHelper(final Paint paint) {
        final ArrayList<Path> primary = new ArrayList<Path>();
        this.primary = primary;
        this.tertiary = new int[256][];
        this.secondary = paint;
        primary.add(new Path());
    }

    // The mode selects what this instance holds: 29 = in-app asset storage, 19 = location request, others = plain context.
    public ApiHelper(final Context context, final int n) {
        switch (n) {
            default: {
                this.primary = context;
                this.tertiary = new ec_2(24);
                break;
            }
            // Asset-storage role: secondary caches directories by key, primary is the root folder
            // under the cache dir, and tertiary is the StorageManager.
            case 29: {
                this.secondary = new HashMap();
                this.primary = new File(context.getCacheDir(), "com.urbanairship.iam.assets");
                StorageManager tertiary;
                try {
                    // A failed system-service lookup leaves tertiary null, which
                    // createAssetDirectory checks before setting cache behavior.
                    tertiary = (StorageManager)context.getSystemService("storage");
                } catch (Exception ex) {
                    tertiary = null;
                }
                this.tertiary = tertiary;
                break;
            }
            case 19: {
                this.primary = new LocationClient(context);
                (this.tertiary = new LocationRequest(102, 3600000L, 600000L, 0L, Long.MAX_VALUE, Long.MAX_VALUE, Integer.MAX_VALUE, 0.0f, true, 3600000L, 0, 0, null, false, new WorkSource(), null)).p(100);
                ((LocationRequest)this.tertiary).o(5000L);
                break;
            }
        }
    }

    /**
     * secondary stays null until get() lazily creates the instance from these two.
     */
    public ApiHelper(final Application secondary, final AirshipConfigOptions tertiary) {
        this.secondary = null;
        this.primary = secondary;
        this.tertiary = tertiary;
    }

    public ApiHelper(final Uri secondary, final HttpResponse httpResponse) {
        this.secondary = secondary;
        Uri parse;
        if (httpResponse == null) {
            parse = Constants.defaultUri;
        }
        else {
            parse = Uri.parse("http://" + httpResponse.body + ":" + httpResponse.code + "/v0");
        }
        this.primary = parse;
        final String authority = secondary.getAuthority();
        // appendEncodedPath adds the authority without further escaping, while appendPath escapes
        // its segment, so slashes inside the object path become %2F.
        final Uri.Builder appendEncodedPath = ((Uri)this.primary).buildUpon().appendPath("b").appendEncodedPath(authority);
        final String path = p1_2.x(secondary.getPath());
        Uri.Builder builder;
        // The object segment is skipped for an empty or root path. Example: authority "bkt" with
        // p1_2.x returning "a/b.png" yields base/b/bkt/o/a%2Fb.png, but "/" yields base/b/bkt.
        if (path.length() > 0 && !"/".equals(path)) {
            builder = appendEncodedPath.appendPath("o").appendPath(path);
        }
        else {
            builder = appendEncodedPath;
        }
        this.tertiary = builder.build();
    }

    /**
     * tertiary starts as an empty set that migrate fills with every id it assigns.
     */
    public ApiHelper(final ScheduleStore secondary, final Set primary) {
        this.secondary = secondary;
        this.primary = primary;
        this.tertiary = new HashSet();
    }

    public ApiHelper(final LoggingConfig primary) {
        final Logger logger = LoggerHolder.getLogger(primary.name);
        final DefaultSource defaultSource = DefaultSource.INSTANCE;
        this.primary = primary;
        this.tertiary = logger;
        this.secondary = defaultSource;
    }

    /**
     * Detects the development platform: primary becomes the platform name and tertiary its
     * version, or both stay null when neither check matches.
     */
    public ApiHelper(final PlatformTask secondary) {
        this.secondary = secondary;
        // A resource id of 0 is treated as not found, which sends the code on to the asset check.
        final int unityVersionId = ResourceHelper.getResourceId((Context)secondary.context, "com.google.firebase.crashlytics.unity_version", "string");
        final ServiceRegistry logSink = ServiceRegistry.logSink;
        if (unityVersionId != 0) {
            this.primary = "Unity";
            this.tertiary = ((Context)secondary.context).getResources().getString(unityVersionId);
            logSink.logVerbose("Unity Editor version is: " + (String)this.tertiary);
            return;
        }
        // Flutter apps ship this asset; its presence identifies the platform.
        boolean hasFlutterAssets;
        if (((Context)secondary.context).getAssets() != null) {
            try {
                // Only opening matters: the stream is closed at once, and any IOException, such as
                // a missing asset, counts as not found.
                final InputStream stream = ((Context)secondary.context).getAssets().open("flutter_assets/NOTICES.Z");
                if (stream != null) {
                    stream.close();
                }
                hasFlutterAssets = true;
            } catch (IOException ex) {
                hasFlutterAssets = false;
            }
        }
        else {
            hasFlutterAssets = false;
        }
        if (hasFlutterAssets) {
            this.primary = "Flutter";
            this.tertiary = null;
            logSink.logVerbose("Development platform is: Flutter");
            return;
        }
        this.primary = null;
        this.tertiary = null;
    }

    public ApiHelper(final Provider secondary) {
        this.primary = secondary;
        this.tertiary = new Object();
    }

    /**
     * Registers a CallbackBridge wrapping this instance with the adapter, so the adapter holds a
     * reference to this object from construction on.
     */
    public ApiHelper(final MultiCallbackAdapter secondary, final TaskHost taskHost) {
        this.primary = taskHost;
        this.tertiary = secondary;
        final CallbackBridge callbackBridge = new CallbackBridge(this, 1);
        this.secondary = callbackBridge;
        secondary.register(callbackBridge);
    }

    /**
     * primary is the active flag, and tertiary is a thread-safe list of the kind apply() expects
     * to find in its owner's tertiary.
     */
    public ApiHelper(final ListenerState secondary) {
        this.secondary = secondary;
        this.primary = new AtomicBoolean(false);
        this.tertiary = new CopyOnWriteArrayList();
    }

    /**
     * Query-URL role: primary is the base URL and tertiary the query parameters. secondary is an
     * empty header map that putHeader fills and fetchUrl sends.
     */
    public ApiHelper(final String primary, final HashMap tertiary) {
        this.primary = primary;
        this.tertiary = tertiary;
        this.secondary = new HashMap();
    }

    /**
     * Settings role: secondary is the log sink used by parseSettingsResponse, and primary is the
     * URL named in its log lines. A null URL is rejected at once.
     */
    public ApiHelper(final String s, final ThrottleGuard tertiary) {
        final ServiceRegistry secondary = ServiceRegistry.logSink;
        if (s == null) {
            throw new IllegalArgumentException("url must not be null.");
        }
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.primary = s;
    }

    /**
     * For 8, 9, 13 and 14 every slot stays null. Any other value gets a fresh Source2 in primary.
     */
    public ApiHelper(final int n) {
        if (n != 8 && n != 9 && n != 13 && n != 14) {
            this.primary = new Source2();
        }
    }

    /**
     * Needs secondary to be a header map, as the String/HashMap constructor provides. Null
     * metadata values are skipped by putHeader, so those headers are simply absent from the
     * request.
     */
    public static void addCrashlyticsHeaders(final ApiHelper apiHelper, final ReportMetadata reportMetadata) {
        putHeader(apiHelper, "X-CRASHLYTICS-GOOGLE-APP-ID", reportMetadata.googleAppId);
        putHeader(apiHelper, "X-CRASHLYTICS-API-CLIENT-TYPE", "android");
        putHeader(apiHelper, "X-CRASHLYTICS-API-CLIENT-VERSION", "18.6.3");
        putHeader(apiHelper, "Accept", "application/json");
        putHeader(apiHelper, "X-CRASHLYTICS-DEVICE-MODEL", reportMetadata.deviceModel);
        putHeader(apiHelper, "X-CRASHLYTICS-OS-BUILD-VERSION", reportMetadata.osBuildVersion);
        putHeader(apiHelper, "X-CRASHLYTICS-OS-DISPLAY-VERSION", reportMetadata.osDisplayVersion);
        putHeader(apiHelper, "X-CRASHLYTICS-INSTALLATION-ID", ((InstallationIdProvider)reportMetadata.installationIdProvider).getInstallationIds().crashlyticsInstallId);
    }

    public static String buildQueryString(final String s, final Map map) throws UnsupportedEncodingException {
        final StringBuilder sb = new StringBuilder();
        final Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();
        if (iterator.hasNext()) {
            final Map.Entry<String, String> entry = iterator.next();
            sb.append(entry.getKey());
            sb.append("=");
            String encode;
            if (entry.getValue() != null) {
                encode = URLEncoder.encode(entry.getValue(), "UTF-8");
            }
            else {
                encode = "";
            }
            sb.append(encode);
        }
        while (iterator.hasNext()) {
            final Map.Entry<String, String> nextEntry = iterator.next();
            sb.append("&");
            sb.append(nextEntry.getKey());
            sb.append("=");
            String nextEncoded;
            if (nextEntry.getValue() != null) {
                nextEncoded = URLEncoder.encode(nextEntry.getValue(), "UTF-8");
            }
            else {
                nextEncoded = "";
            }
            sb.append(nextEncoded);
        }
        final String query = sb.toString();
        if (query.isEmpty()) {
            return s;
        }
        if (s.contains("?")) {
            String suffix;
            if (!s.endsWith("&")) {
                suffix = "&".concat(query);
            }
            else {
                suffix = query;
            }
            return TextHelpers.concatStrings(s, suffix);
        }
        return TextHelpers.concat3(s, "?", query);
    }

    /**
     * Any JSON number is accepted and truncated to int, e.g. 4.7 becomes 4; other types or an
     * absent key give null. stroke_color is parsed only when it is a non-empty object. The
     * Serializable constructor is chosen, so radius lands in primary, stroke width in tertiary and
     * colour in secondary.
     */
    public static ApiHelper fromJson(final JsonMap jsonMap) {
        final Object radiusValue = jsonMap.opt("radius").value;
        Integer radius;
        if (radiusValue instanceof Integer) {
            radius = (Integer)radiusValue;
        }
        else if (radiusValue instanceof Number) {
            radius = ((Number)radiusValue).intValue();
        }
        else {
            radius = null;
        }
        final Object strokeWidthValue = jsonMap.opt("stroke_width").value;
        Integer strokeWidth;
        if (strokeWidthValue instanceof Integer) {
            strokeWidth = (Integer)strokeWidthValue;
        }
        else if (strokeWidthValue instanceof Number) {
            strokeWidth = ((Number)strokeWidthValue).intValue();
        }
        else {
            strokeWidth = null;
        }
        ma strokeColor;
        if (!jsonMap.opt("stroke_color").optMap().isEmpty()) {
            strokeColor = ma.b(jsonMap, "stroke_color");
        }
        else {
            strokeColor = null;
        }
        return new ApiHelper(radius, strokeWidth, strokeColor);
    }

    /**
     * instance is added only when non-empty, and source is written as a decimal string.
     */
    public static HashMap buildReportParams(final ReportMetadata reportMetadata) {
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("build_version", reportMetadata.buildVersion);
        hashMap.put("display_version", reportMetadata.displayVersion);
        hashMap.put("source", Integer.toString(reportMetadata.source));
        final String instanceId = reportMetadata.instanceId;
        if (!TextUtils.isEmpty((CharSequence)instanceId)) {
            hashMap.put("instance", instanceId);
        }
        return hashMap;
    }

    /**
     * A null value is dropped rather than stored, so it never reaches fetchUrl as a header.
     */
    public static void putHeader(final ApiHelper apiHelper, final String s, final String s2) {
        if (s2 != null) {
            ((Map)apiHelper.secondary).put(s, s2);
        }
    }

    /**
     * Expects secondary to be a CrashCallable, primary the Executor and tertiary a String. Null
     * settings log a warning and return h1_2.i(null). Otherwise the controller task and the
     * report-sending task are combined through h1_2.q.
     */
    @Override
    public final PendingTask then(final Object o) {
        final AppSettings appSettings = (AppSettings)o;
        TaskImpl taskImpl;
        if (appSettings == null) {
            ServiceRegistry.logSink.logWarning("Received null app settings, cannot send reports at crash time.", null);
            taskImpl = h1_2.i(null);
        }
        else {
            final PendingTask[] tasks = new PendingTask[2];
            tasks[0] = ControllerTasks.createTask(((CrashCallable)this.secondary).controller);
            final CrashCallable crashCallable = (CrashCallable)this.secondary;
            final ReportCoordinator reportCoordinator = crashCallable.controller.reportCoordinator;
            final Executor executor = (Executor)this.primary;
            // The tertiary string is forwarded only for on-demand runs; other runs pass null.
            tasks[1] = reportCoordinator.sendReports(crashCallable.onDemand ? (String)this.tertiary : null, executor);
            taskImpl = h1_2.q((List)Arrays.asList(tasks));
        }
        return taskImpl;
    }

    /**
     * Each call creates a handler sharing this instance's AtomicBoolean and the payload, and adds
     * it to the owner's tertiary list. It then attaches a listener to the event source. The
     * returned Subscription wraps an action built from that same source and listener.
     */
    @Override
    public final Object apply(final Object o) {
        final Payload payload = (Payload)o;
        final ForwardingListener listener = new ForwardingListener(1, this, payload);
        final ApiHelper owner = (ApiHelper)this.primary;
        final AtomicBoolean active = (AtomicBoolean)this.tertiary;
        final ExecutionHandler executionHandler = new ExecutionHandler(1, active, payload);
        ((List)owner.tertiary).add(executionHandler);
        ((EventSource)this.secondary).addListener(listener);
        final EventSource eventSource = (EventSource)this.secondary;
        final ListenerAction listenerAction = new ListenerAction(10, eventSource, listener);
        return new Subscription(listenerAction);
    }

    /**
     * primary is the destination buffer and tertiary a one-element offset cursor shared across
     * calls. Example: offset 0 and n 100 fill bytes 0 to 99 and leave the cursor at 100. The
     * reader is closed even when read throws, and the cursor then does not advance.
     */
    @Override
    public final void readChunk(final ChunkReader chunkReader, final int n) throws IOException {
        try {
            chunkReader.read((byte[])this.primary, ((int[])this.tertiary)[0], n);
            final int[] array = (int[])this.tertiary;
            array[0] += n;
        }
        finally {
            chunkReader.close();
        }
    }

    /**
     * Visibility 0 is View.VISIBLE and 4 is View.INVISIBLE, so the image appears while the layout
     * hides but keeps its space.
     */
    @Override
    public final void onBitmapLoaded(final Bitmap imageBitmap) {
        ((ImageView)this.primary).setImageBitmap(imageBitmap);
        ((ImageView)this.primary).setVisibility(0);
        ((RelativeLayout)this.tertiary).setVisibility(4);
    }

    /**
     * Rewrites one legacy schedule in place and saves it with its triggers. primary holds ids to
     * mark as remote data, tertiary collects every id assigned so far so later calls avoid
     * duplicates, and secondary is the store.
     */
    @Override
    public final void migrate(final ScheduleData scheduleData, final ArrayList list) {
        scheduleData.type = "in_app_message";
        // Ids listed in primary are marked remote-data before the source check below, so they
        // never take the app-defined branch.
        if (((Set)this.primary).contains(scheduleData.id)) {
            final ObjectBuilder objectBuilder = new ObjectBuilder();
            objectBuilder.putAll(scheduleData.data.optMap());
            objectBuilder.put("source", "remote-data");
            scheduleData.data = DisplayValue.wrap(objectBuilder.build());
        }
        // The message_id field becomes the new id, falling back to the current schedule id when
        // absent.
        String messageId = scheduleData.data.optMap().opt("message_id").optString(scheduleData.id);
        if ("app-defined".equals(scheduleData.data.optMap().opt("source").getString())) {
            final ObjectBuilder metadataBuilder = new ObjectBuilder();
            metadataBuilder.putAll(scheduleData.metadata);
            // Original ids are kept in metadata before the id is rewritten.
            metadataBuilder.put("com.urbanairship.original_schedule_id", scheduleData.id);
            metadataBuilder.put("com.urbanairship.original_message_id", messageId);
            scheduleData.metadata = metadataBuilder.build();
            // Append "#n" until the id is not used by an already migrated schedule.
            String uniqueId = messageId;
            int i = 0;
            // Example: with msg and msg#1 already taken, the loop yields msg#2.
            while (((Set)this.tertiary).contains(uniqueId)) {
                ++i;
                uniqueId = messageId + "#" + i;
            }
            messageId = uniqueId;
        }
        scheduleData.id = messageId;
        // Every trigger is repointed to the new id so it stays attached to the schedule.
        final Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            ((ScheduleEntry)iterator.next()).scheduleId = messageId;
        }
        ((Set)this.tertiary).add(messageId);
        // The id was reserved just above, so it stays taken even if an audience parse failure
        // returns without saving.
        final DisplayValue audience = scheduleData.data.optMap().get("audience");
        if (audience != null) {
            try {
                scheduleData.audience = AudienceParser.parse(audience);
            }
            catch (JsonException ex) {
                UALog.e(ex, "Unable to schedule due to audience JSON");
                return;
            }
        }
        UALog.v("Saving migrated message schedule: %s triggers: %s", scheduleData, list);
        ((ScheduleStore)this.secondary).save(scheduleData, list);
    }

    /**
     * Resolves a size from the button's T0. The value -1 (MATCH_PARENT) defers to primary's
     * height, and 0 or -2 (WRAP_CONTENT) defer to tertiary's. Any other value is returned as-is,
     * e.g. 48 gives 48.
     */
    @Override
    public final int getHeight() {
        if (((ExtendedFloatingActionButton)this.secondary).T0 == -1) {
            return ((Measurable)this.primary).getHeight();
        }
        if (((ExtendedFloatingActionButton)this.secondary).T0 == 0 || ((ExtendedFloatingActionButton)this.secondary).T0 == -2) {
            return ((Measurable)this.tertiary).getHeight();
        }
        return ((ExtendedFloatingActionButton)this.secondary).T0;
    }

    @Override
    public final int getInnerPadding() {
        return ((ExtendedFloatingActionButton)this.secondary).L0;
    }

    /**
     * A zero S0 or T0 becomes -2, WRAP_CONTENT; other values, including -1, pass through
     * unchanged.
     */
    @Override
    public final ViewGroup.LayoutParams getLayoutParams() {
        return new ViewGroup.LayoutParams((((ExtendedFloatingActionButton)this.secondary).S0 != 0) ? ((ExtendedFloatingActionButton)this.secondary).S0 : -2, (((ExtendedFloatingActionButton)this.secondary).T0 != 0) ? ((ExtendedFloatingActionButton)this.secondary).T0 : -2);
    }

    @Override
    public final int getMeasuredExtent() {
        return ((ExtendedFloatingActionButton)this.secondary).M0;
    }

    /**
     * Same rule as getHeight, using S0 and the two measurables' widths.
     */
    @Override
    public final int getWidth() {
        if (((ExtendedFloatingActionButton)this.secondary).S0 == -1) {
            return ((Measurable)this.primary).getWidth();
        }
        if (((ExtendedFloatingActionButton)this.secondary).S0 == 0 || ((ExtendedFloatingActionButton)this.secondary).S0 == -2) {
            return ((Measurable)this.tertiary).getWidth();
        }
        return ((ExtendedFloatingActionButton)this.secondary).S0;
    }

    /**
     * Synchronizing on this makes creation happen once even with concurrent callers; later calls
     * return the cached instance.
     */
    @Override
    public final Object get() {
        synchronized (this) {
            if (this.secondary == null) {
                this.secondary = AirshipInstance.create((Context)this.primary, (AirshipConfigOptions)this.tertiary);
            }
            return this.secondary;
        }
    }

    /**
     * The lookup is by exact runtime class, so an encoder registered only for a superclass or
     * interface is not found and the call throws. A null object writes nothing. The context also
     * carries tertiary's map and secondary's fallback encoder.
     */
    public final void encodeObject(final Object o, final ByteArrayOutputStream outputStream) throws IOException {
        final Map encoders = (Map)this.primary;
        final EncodingContext encodingContext = new EncodingContext(outputStream, encoders, (Map)this.tertiary, (FallbackEncoder)this.secondary);
        if (o != null) {
            final ValueEncoder encoder = (FallbackEncoder)encoders.get(o.getClass());
            if (encoder == null) {
                throw new EncodingException("No encoder for " + String.valueOf(o.getClass()));
            }
            encoder.encode(o, encodingContext);
        }
    }

    /**
     * Sends a GET to primary with tertiary's query parameters and secondary's headers. It returns
     * the status code with the body decoded as UTF-8 and read in 8192-char chunks. Connect and
     * read timeouts are 10 seconds each.
     */
    public final HttpResponse fetchUrl() throws IOException {
        String responseString = null;
        InputStream inputStream = null;
        HttpsURLConnection httpsURLConnection = null;
        int responseCode;
        try {
            final String queryString = buildQueryString((String)this.primary, (Map)this.tertiary);
            ServiceRegistry.logSink.logVerbose("GET Request URL: " + queryString);
            httpsURLConnection = (HttpsURLConnection)new URL(queryString).openConnection();
            httpsURLConnection.setReadTimeout(10000);
            httpsURLConnection.setConnectTimeout(10000);
            httpsURLConnection.setRequestMethod("GET");
            final Iterator<Map.Entry<String, String>> iterator = ((Map)this.secondary).entrySet().iterator();
            while (iterator.hasNext()) {
                final Map.Entry<String, String> entry = iterator.next();
                httpsURLConnection.addRequestProperty(entry.getKey(), entry.getValue());
            }
            httpsURLConnection.connect();
            responseCode = httpsURLConnection.getResponseCode();
            // HttpURLConnection throws from getInputStream for error statuses, so those reach the
            // caller as exceptions after the catch below closes the stream and disconnects.
            inputStream = httpsURLConnection.getInputStream();
            if (inputStream != null) {
                final Reader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                final char[] buffer = new char[8192];
                final StringBuilder sb = new StringBuilder();
                int read;
                while ((read = bufferedReader.read(buffer)) != -1) {
                    sb.append(buffer, 0, read);
                }
                responseString = sb.toString();
            }
        }
        catch (Throwable t) {
            if (inputStream != null) {
                inputStream.close();
            }
            if (httpsURLConnection != null) {
                httpsURLConnection.disconnect();
            }
            throw t;
        }
        // On success the stream is closed and the connection dropped before the response is built.
        if (inputStream != null) {
            inputStream.close();
        }
        httpsURLConnection.disconnect();
        return new HttpResponse(responseCode, responseString);
    }

    /**
     * Only the expiration timestamp is required; primary and secondary may be null. A missing
     * timestamp fails with "Missing required properties: tokenExpirationTimestamp".
     */
    public final TokenInfo buildTokenInfo() {
        String string = "";
        if (this.tertiary == null) {
            string = " tokenExpirationTimestamp";
        }
        if (!string.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(string));
        }
        return new TokenInfo((String)this.primary, (Long)this.tertiary, (TokenStatus)this.secondary);
    }

    /**
     * Collects every missing field before failing. Example: null name and address give "Missing
     * required properties: name address". tertiary holds the code and secondary the address.
     */
    public final BinaryImage buildErrorInfo() {
        String string = "";
        if (this.primary == null) {
            string = " name";
        }
        String withCode = string;
        if (this.tertiary == null) {
            withCode = string.concat(" code");
        }
        String missing = withCode;
        if (this.secondary == null) {
            missing = TextHelpers.concatStrings(withCode, " address");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new BinaryImage((String)this.primary, (String)this.tertiary, (Long)this.secondary);
    }

    /**
     * Same checks as buildErrorInfo: primary is the name, tertiary the importance and secondary
     * the frames list.
     */
    public final ThreadData buildFrameSet() {
        String string = "";
        if (this.primary == null) {
            string = " name";
        }
        String withImportance = string;
        if (this.tertiary == null) {
            withImportance = string.concat(" importance");
        }
        String missing = withImportance;
        if (this.secondary == null) {
            missing = TextHelpers.concatStrings(withImportance, " frames");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new ThreadData((String)this.primary, (Integer)this.tertiary, (List)this.secondary);
    }

    /**
     * Caches one directory per key under the map's lock, which deleteAssetDirectory also takes, so
     * a lookup never interleaves with a removal. The first request for a key creates the folder on
     * disk.
     */
    public final AssetDirectory getOrCreateAsset(final String s) {
        synchronized ((Map)this.secondary) {
            AssetDirectory assetDirectory;
            if ((assetDirectory = ((Map<String, AssetDirectory>)this.secondary).get(s)) == null) {
                assetDirectory = AssetDirectory.fromDirectory(this.createAssetDirectory(s));
                ((Map)this.secondary).put(s, assetDirectory);
            }
            return assetDirectory;
        }
    }

    /**
     * Locks on the Object made by the Provider constructor and invokes the provider only while
     * secondary is null. A null result is therefore not cached, and the provider runs again on the
     * next call.
     */
    public final Object getOrCreateInstance() {
        synchronized (this.tertiary) {
            if (this.secondary == null) {
                this.secondary = ((Provider)this.primary).invoke();
            }
            return this.secondary;
        }
    }

    /**
     * Uses the first item whose URL has the query atvatc=1 and starts the launch intent with that
     * URL and the app's package. Without such a URL, an empty item list shows the render error;
     * otherwise the fallback image activity receives the whole payload.
     */
    public final void launchAtcMenu(final ActionPayload actionPayload) {
        final List items = actionPayload.items;
        final Iterator iterator = items.iterator();
        String atcUri;
        while (true) {
            if (!iterator.hasNext()) {
                atcUri = null;
                break;
            }
            final ActionItem actionItem = (ActionItem)iterator.next();
            final String queryParameter = Uri.parse(actionItem.url).getQueryParameter("atvatc");
            if (queryParameter != null && queryParameter.equals("1")) {
                atcUri = actionItem.url;
                break;
            }
        }
        if (atcUri != null) {
            try {
                final Intent intent = new Intent().setAction("com.google.android.tv.ads.intent.action.LAUNCH_ATC_MENU").putExtra("extra_atc_uri", atcUri).putExtra("extra_publisher_package", ((Context)this.primary).getPackageName());
                // Index 0 or 2 targets one package and 1 another. Index 3 throws, since only
                // ActivityNotFoundException is caught here, and any other index does nothing.
                final int platform = PlatformTypes.toIndex(ec_2.g((Context)this.primary));
                if (platform != 0) {
                    if (platform == 1) {
                        ((Context)this.primary).startActivity(intent.setPackage("com.google.android.apps.tv.launcherx"));
                        return;
                    }
                    if (platform != 2) {
                        if (platform == 3) {
                            throw new IllegalStateException("AdsControlsManager should only be used on the Android TV platform.");
                        }
                        return;
                    }
                }
                ((Context)this.primary).startActivity(intent.setPackage("com.google.android.tvrecommendations"));
                return;
            }
            catch (ActivityNotFoundException ex) {
                // A missing target activity falls back to the render-error screen.
                this.showRenderError();
                return;
            }
        }
        if (items.isEmpty()) {
            this.showRenderError();
            return;
        }
        TextHelpers.failIfNotNull(this.secondary);
        ((Context)this.primary).startActivity(new Intent().setClassName(((Context)this.primary).getPackageName(), FallbackImageActivity.class.getName()).putExtra("icon_click_fallback_images", actionPayload));
    }

    /**
     * Only a true result records an event; null or false does nothing. The event carries primary
     * as schedule id and a resolution of type replaced that names tertiary as the replacement.
     */
    @Override
    public final void onResult(final Object o) {
        final Boolean replaced = (Boolean)o;
        if (replaced != null && replaced) {
            UALog.d("Pending in-app message replaced.");
            final String scheduleId = (String)this.primary;
            final String replacementId = (String)this.tertiary;
            final ObjectBuilder objectBuilder = new ObjectBuilder();
            objectBuilder.put("type", "replaced");
            objectBuilder.put("replacement_id", replacementId);
            final JsonMap resolution = objectBuilder.build();
            final ReplacementEvent replacementEvent = new ReplacementEvent(scheduleId, "legacy-push");
            final ObjectBuilder resolutionBuilder = new ObjectBuilder();
            resolutionBuilder.putJson("resolution", resolution);
            replacementEvent.resolution = resolutionBuilder.build();
            replacementEvent.record(((ChannelConfig)this.secondary).manager.analytics);
        }
    }

    /**
     * Handles only request code 1 and returns true for it; other codes return false. A first
     * result of 0, PackageManager.PERMISSION_GRANTED, starts the download of primary when
     * RNCWebViewModule.a returns non-null. An empty or denied result shows tertiary as a long
     * toast.
     */
    @Override
    public final boolean onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        if (requestCode != 1) {
            return false;
        }
        if (grantResults.length > 0 && grantResults[0] == 0) {
            if (RNCWebViewModule.a((RNCWebViewModule)this.secondary) != null) {
                ((RNCWebViewModule)this.secondary).downloadFile((String)this.primary);
            }
        }
        else {
            Toast.makeText(((RNCWebViewModule)this.secondary).getCurrentActivity().getApplicationContext(), (CharSequence)this.tertiary, 1).show();
        }
        return true;
    }

    /**
     * Opens the fallback activity with only the render-error flag set.
     */
    public final void showRenderError() {
        ((Context)this.primary).startActivity(new Intent().setClassName(((Context)this.primary).getPackageName(), FallbackImageActivity.class.getName()).putExtra("render_error_message", true));
    }

    /**
     * Treats 200 to 203 as success and parses the body. A parse failure or any other status is
     * logged with primary's URL and yields null, so callers must handle null.
     */
    public final JSONObject parseSettingsResponse(final HttpResponse httpResponse) {
        final ServiceRegistry logSink = (ServiceRegistry)this.secondary;
        final int code = httpResponse.code;
        logSink.logVerbose("Settings response code was: " + code);
        JSONObject jsonObject = null;
        final boolean success = code == 200 || code == 201 || code == 202 || code == 203;
        if (success) {
            final String body = httpResponse.body;
            try {
                jsonObject = new JSONObject(body);
            }
            catch (Exception ex) {
                ((ServiceRegistry)this.secondary).logWarning("Failed to parse settings JSON from " + (String)this.primary, ex);
                ((ServiceRegistry)this.secondary).logWarning("Settings response " + body, null);
            }
        }
        else {
            ((ServiceRegistry)this.secondary).logError(TextHelpers.newBuilderWithIntAndString("Settings request failed; (status: ", code, ") from ").append((String)this.primary).toString(), null);
        }
        return jsonObject;
    }

    /**
     * Creates the root and the named subfolder if needed; a failed mkdirs is only logged, and the
     * File is still returned. On API 26 and up, with a storage manager and an existing folder,
     * StorageCompat sets its cache behavior. An IOException there is logged too.
     */
    public final File createAssetDirectory(final String s) {
        if (!((File)this.primary).exists() && !((File)this.primary).mkdirs()) {
            UALog.e("Failed to create asset storage directory.");
        }
        final File file = new File((File)this.primary, s);
        if (!file.exists() && !file.mkdirs()) {
            UALog.e("Failed to create assets directory.");
        }
        if ((StorageManager)this.tertiary != null && Build.VERSION.SDK_INT >= 26 && file.exists()) {
            try {
                StorageCompat.setCacheBehavior((StorageManager)this.tertiary, file);
            }
            catch (IOException ex) {
                UALog.e(ex, "Failed to set cache behavior on directory: %s", file.getAbsoluteFile());
            }
        }
        return file;
    }

    /**
     * createAssetDirectory runs first, so the folder exists on disk before o4_2.k receives it. The
     * cache entry is then dropped under the same lock that getOrCreateAsset takes.
     */
    public final void deleteAssetDirectory(final String s) {
        synchronized ((Map)this.secondary) {
            o4_2.k(this.createAssetDirectory(s));
            ((Map)this.secondary).remove(s);
        }
    }

}
