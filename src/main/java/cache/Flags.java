/*
 * On first load of the class, ensures the shared StreamHandler singleton exists and builds a
 * default-enabled NotificationHandler wrapping Boolean.TRUE.
 */
package cache;

import androidx.collection.ArrayMap;

import app.tasks2.NotificationHandler;

import java.util.concurrent.TimeUnit;

public abstract class Flags {
    public static final NotificationHandler DEFAULT_ENABLED;

    static {
        StreamHandler streamHandler;
        // The check and creation happen under the StreamHandler class lock, so concurrent first
        // use yields one instance.
        synchronized (StreamHandler.class) {
            if (StreamHandler.instance == null) {
                StreamHandler.instance = new StreamHandler();
            }
            streamHandler = StreamHandler.instance;
        }
        streamHandler.getClass();
        DEFAULT_ENABLED = new NotificationHandler(Boolean.TRUE);
        new ArrayMap();
        TimeUnit.DAYS.toMillis(7L);
    }
}
