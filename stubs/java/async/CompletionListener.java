package async;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import tasks.PendingTask;

/**
 * Stand-in for the Play services OnCompleteListener under a renamed name whose implementations
 * take the renamed PendingTask: the served onComplete(Task) hands on to onComplete(PendingTask).
 */
public interface CompletionListener<T> extends OnCompleteListener<T> {
    void onComplete(PendingTask<T> task);

    @Override
    default void onComplete(Task<T> task) {
        onComplete(PendingTask.of(task));
    }
}
