package tasks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/**
 * Stand-in for the Play services Continuation under its renamed name, whose implementations take
 * the renamed PendingTask: the served then(Task) hands on to then(PendingTask).
 */
public interface TaskProvider<T, R> extends Continuation<T, R> {
    R then(PendingTask<T> task) throws Exception;

    @Override
    default R then(Task<T> task) throws Exception {
        return then(PendingTask.of(task));
    }
}
