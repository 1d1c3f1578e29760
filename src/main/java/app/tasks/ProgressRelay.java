/*
 * Keeps one process-wide listener in a volatile static field, so a listener set on one thread is
 * visible to others.
 */
package app.tasks;

import progress.ProgressListener;

/**
 * Where the download bodies that RetryInterceptor builds report their progress: the listener that
 * the host sets; with none set, progress is read but not told.
 */
public final class ProgressRelay {
    public static volatile ProgressListener listener;

    private ProgressRelay() {
    }
}
