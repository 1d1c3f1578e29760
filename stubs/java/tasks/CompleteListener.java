package tasks;

/** Stand-in for the Play services OnCompleteListener under another renamed name: an alias of CompletionListener. */
public interface CompleteListener<T> extends CompletionListener<T> {
}
