package tasks;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stand-in for the Play services Task implementation under its renamed name: a PendingTask that can
 * be completed from here. A new one hands on to a real TaskCompletionSource (with a cancellation
 * token for trySetCanceled); one made from a served Task only views it.
 */
public class TaskImpl<T> extends PendingTask<T> {
    private final TaskCompletionSource<T> source;
    private final CancellationTokenSource cancellation;

    public TaskImpl() {
        this(new CancellationTokenSource());
    }

    private TaskImpl(CancellationTokenSource cancellation) {
        this(new TaskCompletionSource<>(cancellation.getToken()), cancellation);
    }

    private TaskImpl(TaskCompletionSource<T> source, CancellationTokenSource cancellation) {
        super(source.getTask());
        this.source = source;
        this.cancellation = cancellation;
    }

    /** A view of a served task; it cannot be completed from here. */
    public TaskImpl(Task<T> task) {
        super(task);
        this.source = null;
        this.cancellation = null;
    }

    private TaskCompletionSource<T> source() {
        if (source == null) {
            throw new IllegalStateException("task is completed by its own source");
        }
        return source;
    }

    public void setResult(T result) {
        source().setResult(result);
    }

    public void setException(Exception e) {
        source().setException(e);
    }

    public boolean trySetResult(T result) {
        return source().trySetResult(result);
    }

    public boolean trySetException(Exception e) {
        return source().trySetException(e);
    }

    /**
     * Cancels the token of the served source when the task is still open; the served task turns
     * canceled when the main thread runs the token's listener, unless a result comes first.
     */
    public boolean trySetCanceled() {
        source();
        if (isComplete()) {
            return false;
        }
        cancellation.cancel();
        return true;
    }
}
