package tasks;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in for the Play services Continuation under another renamed name, whose method is run: the
 * served then(Task) hands on to run(Task).
 */
public interface Continuation<T, R> extends com.google.android.gms.tasks.Continuation<T, R> {
    R run(Task<T> task) throws Exception;

    @Override
    default R then(Task<T> task) throws Exception {
        return run(task);
    }
}
