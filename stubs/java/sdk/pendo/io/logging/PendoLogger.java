/** Stand-in for the guide SDK's logger: error lines to the platform log under the SDK's tag. */
package sdk.pendo.io.logging;

import android.util.Log;

public final class PendoLogger {
    private static final String TAG = "Pendo";

    private PendoLogger() {
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }

    public static void e(Throwable error) {
        Log.e(TAG, String.valueOf(error.getMessage()), error);
    }

    public static void e(Throwable error, String message) {
        Log.e(TAG, message, error);
    }

    public static void e(Throwable error, String message, String where) {
        Log.e(TAG, where + ": " + message, error);
    }
}
