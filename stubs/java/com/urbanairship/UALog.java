/** Stand-in for the push SDK's logger: verbose, warning and error lines to the platform log under the SDK's tag; a message given as a function is built only when logged. */
package com.urbanairship;

import android.util.Log;

import kotlin.jvm.functions.Function0;

public final class UALog {
    private static final String TAG = "UALib";

    private UALog() {
    }

    public static void v(Throwable error, Function0<?> message) {
        // Gated by platform isLoggable; the SDK's logger checks its own configured log level.
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
            Log.v(TAG, String.valueOf(message.invoke()), error);
        }
    }

    /** A verbose line formatted with one flag (the notification intent's result). */
    public static void v(String format, Boolean value) {
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
            Log.v(TAG, String.format(java.util.Locale.ROOT, format, value));
        }
    }

    public static void w(String message) {
        Log.w(TAG, message);
    }

    public static void e(Throwable error, Function0<?> message) {
        Log.e(TAG, String.valueOf(message.invoke()), error);
    }
}
