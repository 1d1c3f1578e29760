package pending;

import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.Executor;

/** Stand-in for the Play services TaskExecutors under its renamed name: the main-thread executor. */
public final class CallbackExecutors {
    public static final Executor DEFAULT = TaskExecutors.MAIN_THREAD;

    private CallbackExecutors() {
    }
}
