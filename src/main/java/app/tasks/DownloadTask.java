/*
 * Carries one download's fixed settings in final fields set once by the constructor. It also has
 * one mutable flag, networkError, which starts false and is set later by the interceptor that
 * handles the request.
 */
package app.tasks;

/**
 * One download request: its task id, how its progress is counted, the size of the whole file and
 * what to report; RetryInterceptor marks it when the network failed.
 */
public final class DownloadTask {
    public final String taskId;
    /** Code of the progress mode (1 plain, 2 range, as the unboxed enum counts). */
    public final int progressMode;
    /** Size of the whole file; a range download's body holds only its rest. */
    public final long totalSize;
    public final Options options;
    /** Set when the request failed on a socket error or timeout. */
    public boolean networkError;

    public DownloadTask(String taskId, int progressMode, long totalSize, Options options) {
        this.taskId = taskId;
        this.progressMode = progressMode;
        this.totalSize = totalSize;
        this.options = options;
    }

    /** Which progress the task reports. */
    public static final class Options {
        /**
         * Boxed Boolean, so either flag may be null as well as true or false, and readers must
         * handle all three.
         */
        public final Boolean reportProgress;
        public final Boolean reportRangeProgress;

        public Options(Boolean reportProgress, Boolean reportRangeProgress) {
            this.reportProgress = reportProgress;
            this.reportRangeProgress = reportRangeProgress;
        }
    }
}
