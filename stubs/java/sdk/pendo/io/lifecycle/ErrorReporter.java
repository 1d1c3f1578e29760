/** Stand-in for the guide SDK's activity tracker under the renamed name ErrorReporter: the activity in front (set as activities resume). */
package sdk.pendo.io.lifecycle;

import android.app.Activity;
import java.lang.ref.WeakReference;

public final class ErrorReporter {
    private static final ErrorReporter INSTANCE = new ErrorReporter();
    private volatile WeakReference<Activity> current = new WeakReference<>(null);

    private ErrorReporter() {
    }

    public static ErrorReporter getInstance() {
        return INSTANCE;
    }

    public Activity getCurrentActivity() {
        return current.get();
    }

    public void setCurrentActivity(Activity activity) {
        current = new WeakReference<>(activity);
    }
}
