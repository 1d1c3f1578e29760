/** Stand-in for the guides SDK's renamed logger: b() gives the one logger, a(message, priority, error) writes a line to the platform log at that priority (android.util.Log levels). */
package sdk.pendo.io.f3;

import android.util.Log;

public final class h_2 {
    private static final h_2 INSTANCE = new h_2();

    private h_2() {
    }

    public static h_2 b() {
        return INSTANCE;
    }

    public void a(String message, int priority, Throwable error) {
        Log.println(priority, "Pendo", error == null ? message : message + "\n" + Log.getStackTraceString(error));
    }
}
