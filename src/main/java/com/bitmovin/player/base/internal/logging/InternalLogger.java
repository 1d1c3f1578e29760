/*
 * A static-only debug logger that writes to logcat under one fixed tag; the public, mutable
 * logLevel gates every call.
 */
package com.bitmovin.player.base.internal.logging;

import android.util.Log;

/** The player's own debug log: messages go to logcat when {@link #logLevel} lets debug messages through. */
public final class InternalLogger {

    private static final String TAG = "InternalLogger";

    /** The lowest android.util.Log priority that is written; debug messages need DEBUG or lower. */
    public static int logLevel = Log.ASSERT;

    private InternalLogger() {
    }

    /** Writes a debug message. */
    public static void log(String message) {
        // Log.DEBUG is 3 and the default Log.ASSERT is 7, so nothing is written until logLevel is
        // set to 3 or to Log.VERBOSE, which is 2.
        if (logLevel <= Log.DEBUG) {
            Log.d(TAG, message);
        }
    }

    /** Writes a debug message; same as {@link #log(String)}. */
    public static void debug(String message) {
        log(message);
    }
}
