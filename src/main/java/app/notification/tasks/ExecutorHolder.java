/*
 * Cached pool: threads are made as tasks need them, idle ones are reused, and the pool has no
 * upper size bound.
 */
package app.notification.tasks;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The executor that the notification tasks run on (queries, result callbacks): one cached pool,
 * made once.
 */
public final class ExecutorHolder {
    public static final ExecutorService executor = Executors.newCachedThreadPool();

    private ExecutorHolder() {
    }
}
