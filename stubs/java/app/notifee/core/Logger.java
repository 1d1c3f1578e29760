/** Stand-in for the local-notifications library's logger: info and error lines to the platform log under the library's tag and the caller's component. */
package app.notifee.core;

import android.util.Log;

public final class Logger {
    private static final String TAG = "NOTIFEE";

    private Logger() {
    }

    public static void i(String component, String message) {
        Log.i(TAG, "(" + component + "): " + message);
    }

    public static void e(String component, String message) {
        Log.e(TAG, "(" + component + "): " + message);
    }

    public static void e(String component, String message, Exception exception) {
        Log.e(TAG, "(" + component + "): " + message, exception);
    }
}
