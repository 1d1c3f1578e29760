/** Stand-in for the analytics SDK's internal logger: its channels (config, debug, error), each writing "message: value" lines to the platform log. */
package analytics;

import android.util.Log;

public class MeasurementLogger {
    public final LogChannel configLog = new LogChannel(Log.INFO);
    public final LogChannel debug = new LogChannel(Log.DEBUG);
    public final LogChannel errorLog = new LogChannel(Log.ERROR);

    public static final class LogChannel {
        private final int priority;

        LogChannel(int priority) {
            this.priority = priority;
        }

        public void log(Object value, String message) {
            Log.println(priority, "FA", message + ": " + value);
        }

        public void withValue(Object value, String message) {
            log(value, message);
        }
    }
}
