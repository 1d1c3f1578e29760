package tasks;

/**
 * Stand-in for the Play services TaskCompletionSource under its renamed name: completes the
 * TaskImpl in its task field, which hands on to a served TaskCompletionSource.
 */
public class TaskCompletionSource<T> {
    /**
     * Unlike Play services, no constructor here takes a CancellationToken.
     */
    public final TaskImpl<T> task = new TaskImpl<>();

    public TaskImpl<T> getTask() {
        return task;
    }

    public void setResult(T result) {
        task.setResult(result);
    }

    public void setException(Exception e) {
        task.setException(e);
    }

    public boolean trySetResult(T result) {
        return task.trySetResult(result);
    }

    public boolean trySetException(Exception e) {
        return task.trySetException(e);
    }
}
