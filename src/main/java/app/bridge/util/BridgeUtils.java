/*
 * Static helpers for a React Native bridge. They turn a text Layout into per-line metric maps and
 * convert auth Credentials to and from maps, with expiry in whole seconds. They emit
 * didCompleteNetworkResponse device events and search drawable wrappers and containers.
 * Device-feature checks are cached in static Boolean fields: null means not yet queried, and each
 * field is filled once on first call and reused afterwards, whatever Context is passed. Parcel
 * helpers write a 1 or 0 presence flag before a nullable Parcelable, and readParcelable expects
 * exactly that layout.
 */
package app.bridge.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Layout;
import android.text.Spannable;
import android.text.TextPaint;
import android.util.DisplayMetrics;

import com.auth0.android.result.Credentials;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;

import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.util.Date;
import java.util.Objects;
import java.util.concurrent.ScheduledExecutorService;

import app.analytics.SentinelState;
import app.media.video.TypeTag;
import drawable.DrawableContainer;
import drawable.DrawableWrapperBase;
import drawable.InnerDrawable;
import platform.PlatformChecks;

public abstract class BridgeUtils {
    public static Boolean hasCnGoogleFeature;
    public static Boolean cachedFeatureFlag;
    public static Boolean cachedPlatformFlag;
    public static Boolean cachedDeviceFlag;
    public static Boolean hasGoogleServicesUpdater;
    public static Boolean isWatchDevice;
    public static Boolean hasTvFeature;
    public static final SentinelState NULL_STATE = new SentinelState("NULL", 14);
    public static ScheduledExecutorService scheduler;
    public static final SentinelState UNINITIALIZED_STATE = new SentinelState("UNINITIALIZED", 14);
    public static final SentinelState DONE_STATE = new SentinelState("DONE", 14);

    public static byte[] getAsciiBytes(String input) {
        try {
            return input.getBytes("ASCII");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("ASCII not found!", e);
        }
    }

    /**
     * Returns one map per layout line, with all lengths divided by display density to give dp.
     * capHeight and xHeight come from the bounds of "T" and "x" and are the same on every line.
     */
    public static WritableArray createTextLineMetrics(Spannable spannable, Layout layout, TextPaint textPaint, ReactContext reactContext) {
        Context context = reactContext;
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        WritableArray createArray = Arguments.createArray();
        // Measure at 100x size for better precision, then scale back down.
        TextPaint textPaint2 = new TextPaint(textPaint);
        textPaint2.setTextSize(textPaint2.getTextSize() * 100.0f);
        Rect rect = new Rect();
        textPaint2.getTextBounds("T", 0, 1, rect);
        // Example: a "T" 1400 px tall on the enlarged paint with density 2 gives 1400 / 100 / 2 =
        // 7.0.
        double height = ((float) rect.height()) / 100.0f / displayMetrics.density;
        Rect rect2 = new Rect();
        textPaint2.getTextBounds("x", 0, 1, rect2);
        double height2 = ((float) rect2.height()) / 100.0f / displayMetrics.density;
        int lineIndex = 0;
        while (lineIndex < layout.getLineCount()) {
            // The length check keeps charAt from being called with index -1 on empty text. Lines
            // ending in a newline (char 10) report getLineMax, and all other lines report
            // getLineWidth.
            float lineMax = (spannable.length() <= 0 || spannable.charAt(layout.getLineEnd(lineIndex) - 1) != 10) ? layout.getLineWidth(lineIndex) : layout.getLineMax(lineIndex);
            Rect rect3 = new Rect();
            layout.getLineBounds(lineIndex, rect3);
            WritableMap createMap = Arguments.createMap();
            createMap.putDouble("x", (double) (layout.getLineLeft(lineIndex) / displayMetrics.density));
            createMap.putDouble("y", (double) (((float) rect3.top) / displayMetrics.density));
            createMap.putDouble("width", (double) (lineMax / displayMetrics.density));
            createMap.putDouble("height", (double) (((float) rect3.height()) / displayMetrics.density));
            createMap.putDouble("descender", (double) (((float) layout.getLineDescent(lineIndex)) / displayMetrics.density));
            // getLineAscent is negative above the baseline, so it is negated to give a positive
            // ascender.
            createMap.putDouble("ascender", (double) (((float) (-layout.getLineAscent(lineIndex))) / displayMetrics.density));
            createMap.putDouble("baseline", (double) (((float) layout.getLineBaseline(lineIndex)) / displayMetrics.density));
            createMap.putDouble("capHeight", height);
            createMap.putDouble("xHeight", height2);
            // The line text runs from getLineStart to getLineEnd, so it keeps any trailing
            // newline.
            createMap.putString("text", spannable.subSequence(layout.getLineStart(lineIndex), layout.getLineEnd(lineIndex)).toString());
            createArray.pushMap(createMap);
            lineIndex++;
        }
        return createArray;
    }

    public static Credentials credentialsFromMap(ReadableMap readableMap) {
        // expiresAt is read as seconds and multiplied into milliseconds after dropping the
        // fraction: 1000.9 becomes 1000 and then 1,000,000 ms.
        return new Credentials(readableMap.getString("idToken"), readableMap.getString("accessToken"), readableMap.getString("tokenType"), readableMap.getString("refreshToken"), new Date(Double.valueOf(readableMap.getDouble("expiresAt")).longValue() * 1000), readableMap.getString("scope"));
    }

    public static WritableNativeMap credentialsToMap(Credentials credentials) {
        WritableNativeMap writableNativeMap = new WritableNativeMap();
        writableNativeMap.putString("accessToken", credentials.getAccessToken());
        // Integer division drops leftover milliseconds: 1,500,999 ms is sent as 1500, which
        // matches the seconds unit credentialsFromMap reads back.
        writableNativeMap.putDouble("expiresAt", (double) (credentials.getExpiresAt().getTime() / 1000));
        writableNativeMap.putString("idToken", credentials.getIdToken());
        writableNativeMap.putString("scope", credentials.getScope());
        writableNativeMap.putString("refreshToken", credentials.getRefreshToken());
        writableNativeMap.putString("tokenType", credentials.getType());
        return writableNativeMap;
    }

    public static TypeTag createTypeTag(Object obj) {
        // The tag carries the class's simple name, so obj must be non-null.
        return new TypeTag(obj.getClass().getSimpleName(), 0);
    }

    /**
     * Depth-first search for the first InnerDrawable. Wrappers are unwrapped recursively and
     * container layers are tried in index order. Null input and any other drawable type yield
     * null.
     */
    public static InnerDrawable findWrappedDrawable(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof InnerDrawable) {
            return (InnerDrawable) drawable;
        }
        if (drawable instanceof DrawableWrapperBase) {
            return findWrappedDrawable(((DrawableWrapperBase) drawable).getWrappedDrawable());
        }
        if (!(drawable instanceof DrawableContainer)) {
            return null;
        }
        DrawableContainer drawableContainer = (DrawableContainer) drawable;
        for (int index = 0; index < drawableContainer.layers.length; index++) {
            InnerDrawable findWrappedDrawable = findWrappedDrawable(drawableContainer.getLayer(index));
            if (findWrappedDrawable != null) {
                return findWrappedDrawable;
            }
        }
        return null;
    }

    public static boolean hasCnGoogleFeature(Context context) {
        if (hasCnGoogleFeature == null) {
            hasCnGoogleFeature = Boolean.valueOf(context.getPackageManager().hasSystemFeature("cn.google"));
        }
        return hasCnGoogleFeature.booleanValue();
    }

    public static boolean hasGoogleServices(Context context) {
        if (hasGoogleServicesUpdater == null) {
            PackageManager packageManager = context.getPackageManager();
            // Both system features must be present for the cached value to be true.
            hasGoogleServicesUpdater = Boolean.valueOf(packageManager.hasSystemFeature("com.google.android.feature.services_updater") && packageManager.hasSystemFeature("cn.google.services"));
        }
        return hasGoogleServicesUpdater.booleanValue();
    }

    public static boolean isWatch(Context context) {
        PackageManager packageManager = context.getPackageManager();
        if (isWatchDevice == null) {
            isWatchDevice = Boolean.valueOf(packageManager.hasSystemFeature("android.hardware.type.watch"));
        }
        return isWatchDevice.booleanValue();
    }

    /**
     * True for a watch below API 24. Otherwise it needs the cn.google feature and returns false
     * when PlatformChecks reports a recent platform that is not the latest. For example, cn.google
     * present and isRecentPlatform false gives true.
     */
    public static boolean isAndroidWearLegacy(Context context) {
        if (isWatch(context) && Build.VERSION.SDK_INT < 24) {
            return true;
        }
        if (!hasCnGoogleFeature(context) || (PlatformChecks.isRecentPlatform() && !PlatformChecks.isLatestPlatform())) {
            return false;
        }
        return true;
    }

    public static void emitNetworkResponseIOException(ReactApplicationContext reactApplicationContext, int requestId, String message, Throwable error) {
        WritableArray createArray = Arguments.createArray();
        createArray.pushInt(requestId);
        createArray.pushString(message);
        // Only an error whose exact class is SocketTimeoutException adds the trailing true flag,
        // because subclasses fail the class equality test. The event array is then [requestId,
        // message, true], and otherwise [requestId, message].
        if (error != null && error.getClass() == SocketTimeoutException.class) {
            createArray.pushBoolean(true);
        }
        // With a null context the array is built but nothing is emitted.
        if (reactApplicationContext != null) {
            reactApplicationContext.emitDeviceEvent("didCompleteNetworkResponse", createArray);
        }
    }

    public static void emitNetworkResponseNull(ReactApplicationContext reactApplicationContext, int requestId) {
        WritableArray createArray = Arguments.createArray();
        createArray.pushInt(requestId);
        // The explicit null in the second slot is the payload of this response event.
        createArray.pushNull();
        if (reactApplicationContext != null) {
            reactApplicationContext.emitDeviceEvent("didCompleteNetworkResponse", createArray);
        }
    }

    public static boolean regionMatches(byte[] data, int offset, byte[] prefix) {
        Objects.requireNonNull(prefix);
        // A prefix that would run past the end fails early: data length 4, offset 2 and prefix
        // length 3 give 5 > 4, so the result is false.
        if (prefix.length + offset > data.length) {
            return false;
        }
        for (int index = 0; index < prefix.length; index++) {
            if (data[offset + index] != prefix[index]) {
                return false;
            }
        }
        return true;
    }

    public static <T> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        // A zero presence flag means writeParcelable stored null, and no body follows.
        if (parcel.readInt() != 0) {
            return creator.createFromParcel(parcel);
        }
        return null;
    }

    // Offsetting before truncation floors values above -16384.
    public static int roundFloatToInt(float value) {
        // Example: -2.5 becomes 16381.5, truncates to 16381 and returns -3, while 2.5 returns 2.
        return ((int) (((double) value) + 16384.0d)) - 16384;
    }

    public static boolean objectsEqual(Object first, Object second) {
        // Null-safe equality: two nulls are equal, and a null first argument is equal only to
        // null.
        return first == second || (first != null && first.equals(second));
    }

    // Murmur3 hash mixing step.
    public static int mixHashCode(int value) {
        // The long multiply followed by the int cast gives the same 32-bit wraparound product as
        // an int multiply, before the 15-bit rotation and the second constant.
        return (int) (Integer.rotateLeft((int) (((long) value) * -862048943), 15) * 461845907);
    }

    // Murmur3 hash mixing step.
    public static int smearHash(int value) {
        // Performs the same computation as mixHashCode.
        return (int) (Integer.rotateLeft((int) (((long) value) * -862048943), 15) * 461845907);
    }

    public static void writeParcelable(Parcel parcel, Parcelable parcelable, int flags) {
        // The flag 1 is written before the body so that readParcelable knows a value follows.
        if (parcelable != null) {
            parcel.writeInt(1);
            parcelable.writeToParcel(parcel, flags);
            return;
        }
        parcel.writeInt(0);
    }
}
