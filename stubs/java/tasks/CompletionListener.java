package tasks;

import com.google.android.gms.tasks.OnCompleteListener;

/** Stand-in for the Play services OnCompleteListener under its renamed name. */
public interface CompletionListener<T> extends OnCompleteListener<T> {
}
