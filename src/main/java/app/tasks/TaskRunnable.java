/*
 * Runs one of six jobs on a worker thread, chosen by a taskKind that each constructor fixes:
 * reading a file, asset or content URI, writing bytes to a file, handling a broadcast intent,
 * pulling page text from a WebView, handing two strings to a measurement object, and parsing
 * campaign data from a referrer and an intent URI. Every constructor packs its arguments into the
 * same five generic fields, whose meaning depends on the kind, and run() casts them back. The file
 * jobs catch exceptions and reject their Promise.
 */
package app.tasks;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableArray;
import com.google.android.gms.internal.ads.bb_2;
import com.google.android.gms.internal.ads.eb_2;
import com.google.android.gms.internal.ads.fc1;
import com.google.android.gms.internal.ads.gb_2;
import com.google.android.gms.internal.measurement.cb_2;
import com.google.android.gms.internal.measurement.fb_2;
import com.google.android.gms.internal.measurement.r9_2;
import com.google.android.gms.internal.measurement.x0_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.firebase.iid.FirebaseInstanceIdReceiver;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import app.analytics.k4_2;
import app.analytics.n3_2;
import app.analytics.v2_2;
import app.analytics.w4_2;

public final class TaskRunnable implements Runnable {

    /**
     * Chooses the arm in run(); 0 to 4 have their own cases, and any other value, including the 5
     * used for referrer handling, goes to the default arm.
     */
    public final int taskKind;

    /**
     * Means transform requested in kind 0, append mode in 1, whether to set the result code in 2,
     * a value passed on in 4, and whether to parse the intent URI in 5.
     */
    public final boolean flag;

    /**
     * Holds the Promise in kinds 0 and 1, the Context in 2, the WebView in 3, the receiver in 4
     * and the intent Uri in 5.
     */
    public final Object target;

    /**
     * Holds the path in kinds 0 and 1, the receiver in 2, the script callback in 3, the first
     * string in 4 and the origin in 5.
     */
    public final Object primary;

    /**
     * Holds the encoding in kind 0, the byte values in 1, the Intent in 2, the bb_2 in 3, the
     * second string in 4 and the referrer in 5.
     */
    public final Object secondary;

    /**
     * Holds the BridgeModule in kinds 0 and 1, the PendingResult in 2, the gb_2 in 3, the service
     * in 4 and the c owner in 5.
     */
    public final Object holder;

    // Slot 2 — captures a received broadcast together with its
    // {@link android.content.BroadcastReceiver.PendingResult}.
    public TaskRunnable(FirebaseInstanceIdReceiver target,
                        android.content.Intent primary,
                        android.content.Context secondary,
                        boolean source,
                        android.content.BroadcastReceiver.PendingResult helper) {
        // Parameter names don't match the fields they fill: the receiver goes into primary, the
        // Intent into secondary and the Context into target, where case 2 reads them back.
        this.taskKind = 2;
        this.primary = target;
        this.secondary = primary;
        this.target = secondary;
        this.flag = source;
        this.holder = helper;
    }

    @Override
    public final void run() {
        switch (this.taskKind) {
            // Slot 0 — reads a file, bundled asset or content URI and
            // resolves its contents in the requested encoding.
            case 0:
            {
                String filepath = (String) this.primary;
                String encoding = (String) this.secondary;
                Promise promise = (Promise) this.target;
                boolean needsTransform = this.flag;
                // A non-null result replaces the path and selects the asset or plain-file branch;
                // null sends the original string to the content resolver as a URI.
                String proxy = PathResolver.resolve(filepath);
                if (proxy != null) {
                    filepath = proxy;
                }
                try {
                    InputStream inputStream;
                    byte[] buffer;
                    int read;
                    if (proxy != null && proxy.startsWith("bundle-assets://")) {
                        String assetPath = filepath.replace("bundle-assets://", "");
                        inputStream = BridgeModule.reactContext.getAssets().open(assetPath);
                        // The stream is read to its end, so the buffer holds the whole asset.
                        buffer = readAll(inputStream);
                        inputStream.close();
                        read = buffer.length;
                    } else if (proxy != null) {
                        File file = new File(filepath);
                        // The buffer is sized from the length on disk, cast to int, and one read
                        // call fills it, which may return fewer bytes.
                        int sz = (int) file.length();
                        buffer = new byte[sz];
                        FileInputStream fileStream = new FileInputStream(file);
                        read = fileStream.read(buffer);
                        fileStream.close();
                    } else {
                        inputStream = BridgeModule.reactContext.getContentResolver().openInputStream(Uri.parse(filepath));
                        buffer = readAll(inputStream);
                        read = buffer.length;
                        inputStream.close();
                    }
                    // Only the plain-file branch can fail here, since the other two set read to
                    // the buffer length; a 100-byte file that yields 60 rejects with Read only 60
                    // bytes of 100.
                    if (read < buffer.length) {
                        int length = buffer.length;
                        promise.reject("EUNSPECIFIED", "Read only " + read + " bytes of " + length);
                        return;
                    }
                    // The exception is caught by the generic handler below and becomes an
                    // EUNSPECIFIED rejection carrying its message.
                    if (needsTransform) {
                        throw new IllegalStateException("Read file with transform was specified but the shared file transformer is not set");
                    }
                    // Names match case-insensitively under the root locale, so BASE64 also picks
                    // the first arm.
                    String lowerCase = encoding.toLowerCase(Locale.ROOT);
                    switch (lowerCase) {
                        case "base64":
                            // Flag 2 is Base64.NO_WRAP, so the text has no line breaks.
                            promise.resolve(Base64.encodeToString(buffer, 2));
                            return;
                        case "ascii":
                            WritableArray data = Arguments.createArray();
                            // Bytes go out as signed values, so 0xFF arrives as -1 rather than
                            // 255.
                            for (byte b : buffer) {
                                data.pushInt(b);
                            }
                            promise.resolve(data);
                            return;
                        case "utf8":
                            // Decodes with the platform default charset; unknown encoding names
                            // get the same decoding in the default arm.
                            promise.resolve(new String(buffer));
                            return;
                        default:
                            promise.resolve(new String(buffer));
                            return;
                    }
                } catch (FileNotFoundException error) {
                    String message = error.getLocalizedMessage();
                    // A directory is told apart from a missing file only by EISDIR in the
                    // exception text; anything else becomes ENOENT.
                    if (message.contains("EISDIR")) {
                        promise.reject("EISDIR", "Expecting a file but '" + filepath + "' is a directory; " + message);
                    } else {
                        promise.reject("ENOENT", "No such file '" + filepath + "'; " + message);
                    }
                } catch (Exception error) {
                    promise.reject("EUNSPECIFIED", error.getLocalizedMessage());
                }
            }
            return;

            // Slot 1 — writes the given bytes to a file, creating the file
            // and its parent directory when missing, then resolves the
            // byte count.
            case 1:
            {
                String inputPath = (String) this.primary;
                ReadableArray nums = (ReadableArray) this.secondary;
                Promise promise = (Promise) this.target;
                boolean appendFile = this.flag;
                try {
                    File file = new File(inputPath);
                    boolean exists = file.exists();
                    File parentFile = file.getParentFile();
                    // Continues when the file exists, has no parent, or its parent exists or can
                    // be made; the second exists() accepts a parent that mkdirs reported failing
                    // on but that exists afterwards.
                    if (exists || (parentFile == null || parentFile.exists() || parentFile.mkdirs() || parentFile.exists())) {
                        // A missing file must be created first; createNewFile returning false ends
                        // in an ENOENT rejection.
                        if (!exists && !file.createNewFile()) {
                            promise.reject("ENOENT", "File '" + inputPath + "' does not exist and could not be created");
                        } else {
                            // The flag picks append or truncate; the finally block closes the
                            // stream even when building or writing the buffer throws.
                            FileOutputStream os = new FileOutputStream(file, appendFile);
                            try {
                                byte[] buffer = new byte[nums.size()];
                                for (int i = 0; i < nums.size(); i++) {
                                    // The cast keeps the low 8 bits, so 255 and -1 both write 0xFF
                                    // and 256 writes 0x00.
                                    buffer[i] = (byte) nums.getInt(i);
                                }
                                os.write(buffer);
                            } finally {
                                os.close();
                            }
                            promise.resolve(nums.size());
                        }
                    } else {
                        promise.reject("ENOTDIR", "Failed to create parent directory of '" + inputPath + "'");
                    }
                } catch (FileNotFoundException error) {
                    promise.reject("ENOENT", "File '" + inputPath + "' does not exist and could not be created");
                } catch (Exception error) {
                    promise.reject("EUNSPECIFIED", error.getLocalizedMessage());
                }
            }
            return;

            case 2:
            // Slot 2 — handles the captured broadcast and always finishes
            // the pending result.
            {
                FirebaseInstanceIdReceiver receiver = (FirebaseInstanceIdReceiver) this.primary;
                android.content.Intent intent = (android.content.Intent) this.secondary;
                android.content.Context context = (android.content.Context) this.target;
                android.content.BroadcastReceiver.PendingResult pending =
                    (android.content.BroadcastReceiver.PendingResult) this.holder;
                try {
                    android.content.Intent extractedIntent = null;
                    // A wrapped Intent found in this extra is handed to c; otherwise b receives
                    // the context and the outer Intent.
                    Parcelable wrapped = intent.getParcelableExtra("wrapped_intent");
                    if (wrapped instanceof android.content.Intent) {
                        extractedIntent = (android.content.Intent) wrapped;
                    }
                    int result = extractedIntent != null
                        ? FirebaseInstanceIdReceiver.c(extractedIntent)
                        : FirebaseInstanceIdReceiver.b(context, intent);
                    // The result code is set only when flag is true.
                    if (this.flag) {
                        pending.setResultCode(result);
                    }
                } finally {
                    pending.finish();
                }
            }
            return;

            // Slot 3 — reads the page's visible text through JavaScript when
            // it is enabled; a failure reports an empty result.
            case 3:
                // With JavaScript disabled nothing is evaluated and the callback is never called.
                if (((WebView) this.target).getSettings().getJavaScriptEnabled()) {
                    // The script returns an object holding the body's innerText to the eb_2
                    // callback built in the constructor; if evaluation throws, that callback
                    // receives an empty string instead.
                    try {
                        ((WebView) this.target).evaluateJavascript(
                                "(function() { return  {text:document.body.innerText}})();",
                                (ValueCallback) this.primary);
                    } catch (Throwable ignored) {
                        ((eb_2) ((ValueCallback) this.primary)).a("");
                    }
                }
            return;
            case 4:
            {
                // The n3_2 comes from the service's field f; i and q run on it before G(false)
                // yields the session, and all of these values plus the receiver go into an fc1
                // handed to u.
                n3_2 measurement = ((AppMeasurementDynamiteService) this.holder).f.n();
                x0_2 receiver = (x0_2) this.target;
                String primaryText = (String) this.primary;
                String secondaryText = (String) this.secondary;
                boolean enabled = this.flag;
                measurement.i();
                measurement.q();
                k4_2 eventSession = measurement.G(false);
                measurement.u(new fc1(measurement, primaryText, secondaryText, eventSession, enabled, receiver));
            }
            return;
            default:
            {
                com.google.ads.interactivemedia.v3.impl.c owner = (com.google.ads.interactivemedia.v3.impl.c) this.holder;
                boolean checkIntent = this.flag;
                Uri intentUri = (Uri) this.target;
                String origin = (String) this.primary;
                String referrer = (String) this.secondary;
                v2_2 measurement = (v2_2) owner.s;
                measurement.i();
                Bundle bundle = null;
                try {
                    w4_2 parser = measurement.h();
                    cb_2 featureFlags = cb_2.s;
                    ((fb_2) featureFlags.get()).getClass();
                    // These two settings widen the referrer filter, gclidEnabled adding sfmc_id
                    // and durleEnabled adding gbraid, and both are passed to the parser.
                    boolean gclidEnabled = measurement.e().v(null, qd.w_2.y0);
                    r9_2.a();
                    boolean durleEnabled = measurement.e().v(null, qd.w_2.S0);
                    // A non-empty referrer is parsed only when it names a known campaign key;
                    // otherwise a message is logged and bundle stays null.
                    if (!TextUtils.isEmpty(referrer)) {
                        if (referrer.contains("gclid") || (durleEnabled && referrer.contains("gbraid"))
                                || referrer.contains("utm_campaign") || referrer.contains("utm_source")
                                || referrer.contains("utm_medium") || referrer.contains("utm_id")
                                || referrer.contains("dclid") || referrer.contains("srsltid")
                                || (gclidEnabled && referrer.contains("sfmc_id"))) {
                            // The referrer becomes the query string of a fixed search URL so the
                            // parser can read it as a Uri; a resulting bundle is tagged
                            // _cis=referrer.
                            bundle = parser.v(gclidEnabled, Uri.parse("https://google.com/search?".concat(referrer)), durleEnabled);
                            if (bundle != null) {
                                bundle.putString("_cis", "referrer");
                            }
                        } else {
                            parser.zzj().B0.d("Activity created with data 'referrer' without required params");
                        }
                    }
                    // The intent URI is parsed with freshly read settings, tagged _cis=intent and
                    // recorded under _cmp with the origin, whether or not a referrer was given.
                    if (checkIntent) {
                        w4_2 intentParser = measurement.h();
                        ((fb_2) featureFlags.get()).getClass();
                        boolean intentGclidEnabled = measurement.e().v(null, qd.w_2.y0);
                        r9_2.a();
                        boolean intentDurleEnabled = measurement.e().v(null, qd.w_2.S0);
                        Bundle intentBundle = intentParser.v(intentGclidEnabled, intentUri, intentDurleEnabled);
                        if (intentBundle != null) {
                            intentBundle.putString("_cis", "intent");
                            // When the intent lacks gclid but the referrer bundle has one, say
                            // abc, the intent bundle gets _cer=gclid=abc.
                            if (!intentBundle.containsKey("gclid") && bundle != null && bundle.containsKey("gclid")) {
                                intentBundle.putString("_cer", String.format("gclid=%s", new Object[]{bundle.getString("gclid")}));
                            }
                            measurement.S(origin, "_cmp", intentBundle);
                            measurement.C0.i(intentBundle, origin);
                        }
                    }
                    // Everything after this concerns the referrer, so an empty one stops here once
                    // any intent data is recorded.
                    if (TextUtils.isEmpty(referrer)) {
                        return;
                    }
                    measurement.zzj().B0.c(referrer, "Activity created with referrer");
                    // With the j0 setting off, the raw referrer is stored under _ldl only if it
                    // has gclid and at least one of the five utm keys checked below.
                    if (!measurement.e().v(null, qd.w_2.j0)) {
                        // For example gclid=x&utm_source=y passes, while utm_source=y alone or
                        // gclid=x alone logs the missing-params message and stops.
                        if (!referrer.contains("gclid") || (!referrer.contains("utm_campaign") && !referrer.contains("utm_source") && !referrer.contains("utm_medium") && !referrer.contains("utm_term") && !referrer.contains("utm_content"))) {
                            measurement.zzj().B0.d("Activity created with data 'referrer' without required params");
                            return;
                        }
                        if (!TextUtils.isEmpty(referrer)) {
                            measurement.F("auto", "_ldl", referrer, true);
                        }
                        return;
                    }
                    // With j0 on, the bundle built from the referrer is recorded instead, and _ldl
                    // is then set to null either way.
                    if (bundle != null) {
                        measurement.S(origin, "_cmp", bundle);
                        measurement.C0.i(bundle, origin);
                    } else {
                        measurement.zzj().B0.c(referrer, "Referrer does not contain valid parameters");
                    }
                    measurement.F("auto", "_ldl", null, true);
                } catch (RuntimeException e) {
                    // Any RuntimeException from parsing or recording is logged through u0 instead
                    // of escaping run().
                    measurement.zzj().u0.c(e, "Throwable caught in handleReferrerForOnActivityCreated");
                }
            }
            return;
        }
    }

    // Slot 0 or 1 — file read or write, chosen by the last argument.
    public TaskRunnable(BridgeModule target, String primary, Object secondary, boolean source, Promise helper, int n) {
        // The last argument picks the arm: 0 reads, taking secondary as an encoding string, and 1
        // writes, taking it as a ReadableArray of byte values.
        this.taskKind = n;
        this.holder = target;
        this.primary = primary;
        this.secondary = secondary;
        this.flag = source;
        this.target = helper;
    }

    /**
     * There is no case 5, so this kind always runs through the default arm.
     */
    public TaskRunnable(com.google.ads.interactivemedia.v3.impl.c target, boolean source, Uri primary, String secondary, String helper) {
        this.taskKind = 5;
        this.flag = source;
        this.target = primary;
        this.primary = secondary;
        this.secondary = helper;
        this.holder = target;
    }
    public TaskRunnable(gb_2 target, bb_2 primary, WebView secondary, boolean source) {
        this.taskKind = 3;
        this.holder = target;
        this.secondary = primary;
        this.target = secondary;
        this.flag = source;
        // This callback wraps the runnable and serves both as the ValueCallback for
        // evaluateJavascript and as the receiver of an empty string on failure.
        this.primary = new eb_2(this);
    }
    public TaskRunnable(AppMeasurementDynamiteService service, x0_2 receiver, String primaryText, String secondaryText, boolean enabled) {
        this.taskKind = 4;
        this.target = receiver;
        this.primary = primaryText;
        this.secondary = secondaryText;
        this.flag = enabled;
        this.holder = service;
    }

    /**
     * Reads 8 KB chunks until read returns -1, so 20000 bytes arrive as 8192, 8192 and 3616; the
     * caller closes the stream.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) != -1) {
            out.write(chunk, 0, n);
        }
        return out.toByteArray();
    }
}
