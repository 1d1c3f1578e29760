package tasks;

/** Stand-in for the Play services TaskCompletionSource under another renamed name: an alias of TaskCompletionSource. */
public class TaskSource<T> extends TaskCompletionSource<T> {
}
